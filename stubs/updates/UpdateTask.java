// Stand-in for Play Core's update-info request: asks the service, completes the Task with the UpdateInfo or fails it.
package updates;

import com.google.android.gms.tasks.TaskCompletionSource;

import playcore.UpdatePlatform;

public class UpdateTask implements Runnable {
    public final UpdateService service;
    public final UpdatePlatform platform;
    public final String packageName;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;
    public final UpdateTask inner;

    public UpdateTask(UpdateService service, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        this.service = service;
        this.platform = null;
        this.packageName = packageName;
        this.source = source;
        this.result = result;
        this.inner = null;
    }

    public UpdateTask(UpdatePlatform platform, TaskCompletionSource source, TaskCompletionSource result, UpdateTask inner) {
        this.service = null;
        this.platform = platform;
        this.packageName = null;
        this.source = source;
        this.result = result;
        this.inner = inner;
    }

    @Override
    public void run() {
        if (inner != null) {
            inner.run();
            return;
        }
        try {
            UpdateService.logger.info("onRequestInfo(%s)", packageName);
            result.setResult(service.requestUpdateInfo(packageName));
        } catch (RuntimeException e) {
            if (!source.getTask().isComplete()) {
                source.setException(e);
            }
        }
    }
}
