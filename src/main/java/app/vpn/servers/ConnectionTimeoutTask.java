/*
 * Ends a connection attempt that took too long. When run, it disconnects and shows a timeout
 * toast, but only if a connection is still in progress for the session it was made for.
 */
package app.vpn.servers;

import android.widget.Toast;

import bbv.avdev.teldelix.BBVActivity;
import bbv.avdev.teldelix.R;

import core.AppState;

public final class ConnectionTimeoutTask implements Runnable {

    public final BBVActivity activity;
    public final long sessionId;

    public ConnectionTimeoutTask(BBVActivity activity, long sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public void run () {
        final int j = BBVActivity.DEFAULT_CODE;
        activity.getClass();
        // Because connectStartTime must equal sessionId, a timer left from an earlier attempt does
        // nothing once a newer attempt has started. currentAction and attemptsLeft are set before
        // disconnectVpn is called.
        if (AppState.connecting && AppState.connectStartTime == sessionId) {
            activity.currentAction = 3;
            activity.attemptsLeft = 0;
            activity.disconnectVpn();
            Toast.makeText(activity, activity.getString(R.string.connection_timeout_error_msg), Toast.LENGTH_SHORT).show();
        }
    }

}
