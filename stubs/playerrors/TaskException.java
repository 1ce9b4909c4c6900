// Stand-in for Play Core's error exception (InstallException/ReviewException): an error code and its message.
package playerrors;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

public class TaskException extends Exception {
    public final int errorCode;

    public TaskException(int errorCode) {
        super(String.format(Locale.US, "Play Core Error(%d)", errorCode));
        this.errorCode = errorCode;
    }

    public TaskException(Status status) {
        super(status.getStatusMessage());
        this.errorCode = status.getStatusCode();
    }
}
