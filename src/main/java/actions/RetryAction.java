/*
 * Runnable that calls BBVActivity.attemptConnect with the retry count and stop flag fixed at
 * construction, so a connect attempt can be posted to run later.
 */
package actions;

import bbv.avdev.teldelix.BBVActivity;

public final class RetryAction implements Runnable {
    public final BBVActivity activity;
    public final boolean stop;
    public final int retryCount;

    public RetryAction(BBVActivity activity, boolean stop, int retryCount) {
        this.activity = activity;
        this.stop = stop;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        activity.attemptConnect(retryCount, stop);
    }
}
