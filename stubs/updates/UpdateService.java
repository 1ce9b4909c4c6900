// Stand-in for Play Core's AppUpdateService: answers update info; no update unless a test sets availableUpdate.
package updates;

import android.app.PendingIntent;

import playcore.PlayLogger;
import playcore.UpdatePlatform;

import update.UpdateInfo;

public class UpdateService {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");

    // Set only by tests: the intent of an available update (null = no update available)
    public static PendingIntent availableUpdate;

    public UpdatePlatform platform = new UpdatePlatform();

    public UpdateInfo requestUpdateInfo(String packageName) {
        return new UpdateInfo(availableUpdate);
    }
}
