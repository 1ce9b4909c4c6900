// Stand-in for Play Core's AppUpdateManager implementation: the app context and its update service.
package updates;

import android.content.Context;

import update.UpdateManager;

public class UpdateChecker implements UpdateManager {
    public final Context context;
    public final UpdateService service;

    public UpdateChecker(Context context, UpdateService service) {
        this.context = context;
        this.service = service;
    }
}
