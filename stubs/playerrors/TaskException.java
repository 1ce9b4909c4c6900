// Stand-in for Play Core's error exception (InstallException/ReviewException).
package playerrors;

import com.google.android.gms.common.api.Status;

public class TaskException extends Exception {
    /**
     * The code is dropped, unlike Play Core's InstallException, whose getErrorCode returns it.
     */
    public TaskException(int errorCode) {
    }

    public TaskException(Status status) {
    }
}
