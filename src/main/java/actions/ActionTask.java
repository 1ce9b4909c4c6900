package actions;

import app.vpn.servers.InterstitialLoadCallback;
import app.vpn.servers.InterstitialShowCallback;

/**
 * Goes on with the pending action after an ad could not be shown.
 */
public final class ActionTask implements Runnable {
    public final InterstitialShowCallback callback;
    public final int kind;

    public ActionTask(InterstitialShowCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    /**
     * Continues with attempt 1 and the stop flag set; callback.callback must be an
     * InterstitialLoadCallback or the cast throws.
     */
    @Override
    public void run() {
        ((InterstitialLoadCallback) callback.callback).activity.attemptConnect(1, true);
    }
}
