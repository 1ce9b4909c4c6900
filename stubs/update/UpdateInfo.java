// Stand-in for Play Core's AppUpdateInfo: whether an update is available and the intent that starts it.
package update;

import android.app.PendingIntent;

public class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    public final int availability;
    public final PendingIntent updateIntent;
    public boolean consumed;

    public UpdateInfo(PendingIntent updateIntent) {
        this.updateIntent = updateIntent;
        // Only 1 or 2 here; Play Core also reports 0 (unknown) and 3 (update in progress).
        this.availability = updateIntent != null ? UPDATE_AVAILABLE : UPDATE_NOT_AVAILABLE;
    }
}
