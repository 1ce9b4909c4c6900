package state;

import bbv.avdev.teldelix.BBVActivity;
import bbv.avdev.teldelix.R;

import core.AppState;

/**
 * Shows a state of the tunnel on the main screen: 2 connecting, 5 connected, 6 and 8 not connected;
 * the screen's own flow then takes down the loading view that connect and disconnect put up.
 */
public final class SetStateRunnable implements Runnable {
    public final BBVActivity activity;
    public final int state;
    public final int kind;

    public SetStateRunnable(BBVActivity activity, int state, int kind) {
        this.activity = activity;
        this.state = state;
        this.kind = kind;
    }

    /**
     * Touches views, so it must run on the UI thread.
     */
    @Override
    public void run() {
        // mode is set before updateButtons so the buttons read the new state.
        AppState.mode = state;

        if (state == 5) {
            AppState.connecting = false;
            AppState.lastConnectTime = System.currentTimeMillis();
        } else if (!BBVActivity.isLimitedMode()) {
            AppState.connecting = false;
        }

        activity.updateButtons();

        if (BBVActivity.isLimitedMode() && AppState.selectedServer != null) {
            activity.statusText.setText(AppState.protocol.equals("udp") ? R.string.protocol_udp : R.string.protocol_tcp);
        }

        // Checked after connecting is settled, so the status item shows only when not connecting.
        if (activity.optionsMenu != null) {
            activity.optionsMenu.findItem(R.id.menu_status).setVisible(!AppState.connecting);
        }

        // the screen goes on through its own flow: the loading view gives way, an ad after a disconnect
        activity.scheduleNext(false);
    }
}
