// Stand-in for Play Core's context module: holds the application context.
package builders;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
