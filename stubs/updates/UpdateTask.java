// Stand-in for Play Core's update-info request: asks the service and completes the Task with the UpdateInfo.
package updates;

import com.google.android.gms.tasks.TaskCompletionSource;

import playcore.UpdatePlatform;

public class UpdateTask implements Runnable {
    public final UpdateService service;
    public final String packageName;
    public final TaskCompletionSource result;
    public final UpdateTask inner;

    public UpdateTask(UpdateService service, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this.service = service;
        this.packageName = packageName;
        this.result = result;
        this.inner = null;
    }

    public UpdateTask(UpdatePlatform platform, TaskCompletionSource source, TaskCompletionSource result, UpdateTask inner) {
        this.service = null;
        this.packageName = null;
        this.result = result;
        this.inner = inner;
    }

    @Override
    public void run() {
        if (inner != null) {
            inner.run();
            return;
        }
        UpdateService.logger.info("onRequestInfo(%s)", packageName);
        // Completes at once from availableUpdate; Play Core asks the Play Store service over a
        // bound connection.
        result.setResult(service.requestUpdateInfo(packageName));
    }
}
