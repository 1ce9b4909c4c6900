// Stand-in for WorkManager's DefaultRunnableScheduler: the main-looper Handler delayed work is posted to.
package utils;

import android.os.Handler;
import android.os.Looper;

public class DelayedWorkScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
