// Stand-in for Play Core's connection to the Play Store update service: runs its requests on a Handler.
package playcore;

import android.os.Handler;
import android.os.Looper;

public class UpdatePlatform {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
