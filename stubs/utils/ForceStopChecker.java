// Stand-in for WorkManager's ProcessUtils.isDefaultProcess: true only in the app's default process.
package utils;

import android.app.Application;
import android.content.Context;

import androidx.work.b_2;

public class ForceStopChecker {
    public static Boolean check(Context context, b_2 configuration) {
        return context.getPackageName().equals(Application.getProcessName());
    }
}
