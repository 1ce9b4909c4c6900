package app.vpn.servers;

import android.widget.Toast;

import bbv.avdev.teldelix.BBVActivity;
import bbv.avdev.teldelix.R;

import state.AppState;

public final class ConnectionTimeoutTask implements Runnable {

    public final BBVActivity activity;
    public final long sessionId;

    public ConnectionTimeoutTask(BBVActivity activity, long sessionId) {
        this.activity = activity;
        this.sessionId = sessionId;
    }

    @Override
    public void run () {
        final int j = BBVActivity.initToken;
        activity.getClass();
        if (AppState.connecting && AppState.connectionId == sessionId) {
            activity.connectionState = 3;
            activity.reconnectCount = 0;
            activity.updateConnectionViews();
            Toast.makeText(activity, activity.getString(R.string.connection_timeout_error_msg), Toast.LENGTH_SHORT).show();
        }
    }

}
