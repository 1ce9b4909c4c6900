// Stand-in for WorkManager's ProcessUtils.isDefaultProcess: true only in the app's default process.
package utils;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;

public class ProcessUtils {
    public static Boolean isDefaultProcess(Context context, Configuration configuration) {
        // Ignores the Configuration's default process name, which WorkManager compares against
        // when set.
        return context.getPackageName().equals(Application.getProcessName());
    }
}
