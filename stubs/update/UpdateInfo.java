// Stand-in for Play Core's AppUpdateInfo: whether an update is available and the intent that starts it.
package update;

import android.app.PendingIntent;

public class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    public final String packageName;
    public final int availability;
    public final PendingIntent updateIntent;
    public boolean consumed;

    public UpdateInfo(String packageName, PendingIntent updateIntent) {
        this.packageName = packageName;
        this.updateIntent = updateIntent;
        this.availability = updateIntent != null ? UPDATE_AVAILABLE : UPDATE_NOT_AVAILABLE;
    }
}
