/*
 * Reacts to display events of an interstitial in one of three slots and reaches the activity
 * through the InterstitialLoadCallback it was created with. When an ad shows, its slot is emptied
 * and AppState.fullScreenAdShowing is set. When it is dismissed or fails to show, the flag is
 * cleared. Each of these branches then calls tryShowAd(false), and a failed show also posts an
 * ActionTask 500 ms later. Click and impression events only read kind.
 */
package app.vpn.servers;

import bbv.avdev.teldelix.BBVActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import core.AppState;

public final class InterstitialShowCallback extends FullScreenContentCallback {

    public final int kind;
    /**
     * Typed as the base class, but every handler casts it to InterstitialLoadCallback, so it must
     * be one.
     */
    public final InterstitialAdLoadCallback callback;

    private void onFirstAdClicked() {

    }

    private void onSecondAdClicked() {

    }

    private void onThirdAdClicked() {

    }

    private void onFirstAdImpression() {

    }

    private void onSecondAdImpression() {

    }

    private void onThirdAdImpression() {

    }


    public InterstitialShowCallback(InterstitialAdLoadCallback callback, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        int k = this.kind;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        int k = this.kind;
        InterstitialAdLoadCallback cb = this.callback;

        // Only the first slot also resets the shared retry count when its ad is dismissed.
        if (k == 0) {
            ((InterstitialLoadCallback)cb).activity.adRetryCount = 0;
            AppState.fullScreenAdShowing = false;
            ((InterstitialLoadCallback)cb).activity.tryShowAd(false);
        } else if (k == 1) {
            AppState.fullScreenAdShowing = false;
            final InterstitialLoadCallback cb3 = (InterstitialLoadCallback)cb;
            int i = BBVActivity.DEFAULT_CODE;
            cb3.activity.tryShowAd(false);
        } else {
            AppState.fullScreenAdShowing = false;
            InterstitialLoadCallback cb2 = (InterstitialLoadCallback)cb;
            int i = BBVActivity.DEFAULT_CODE;
            cb2.activity.tryShowAd(false);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        int k = this.kind;
        InterstitialAdLoadCallback cb = this.callback;

        // A failed show empties the slot and zeroes its timestamps and the retry count, then
        // clears the showing flag. After that it posts an ActionTask with code 9, 10 or 11 for
        // slots 0, 1 or other after 500 ms.
        if (k == 0) {
            ((InterstitialLoadCallback)cb).activity.adZero = null;
            ((InterstitialLoadCallback)cb).activity.adZeroRequestedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adZeroLoadedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adRetryCount = 0;
            AppState.fullScreenAdShowing = false;
            ((InterstitialLoadCallback)cb).activity.tryShowAd(false);
            ((InterstitialLoadCallback)cb).activity.uiHandler.postDelayed(new actions.ActionTask(this, 9), 500L);
        } else if (k == 1) {
            ((InterstitialLoadCallback)cb).activity.adOne = null;
            ((InterstitialLoadCallback)cb).activity.adOneRequestedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adOneLoadedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adRetryCount = 0;
            AppState.fullScreenAdShowing = false;
            ((InterstitialLoadCallback)cb).activity.tryShowAd(false);
            ((InterstitialLoadCallback)cb).activity.uiHandler.postDelayed(new actions.ActionTask(this, 10), 500L);
        } else {
            ((InterstitialLoadCallback)cb).activity.adTwo = null;
            ((InterstitialLoadCallback)cb).activity.adTwoRequestedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adTwoLoadedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adRetryCount = 0;
            AppState.fullScreenAdShowing = false;
            ((InterstitialLoadCallback)cb).activity.tryShowAd(false);
            ((InterstitialLoadCallback)cb).activity.uiHandler.postDelayed(new actions.ActionTask(this, 11), 500L);
        }
    }

    @Override
    public void onAdImpression() {
        int k = this.kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        int k = this.kind;
        InterstitialAdLoadCallback cb = this.callback;

        // A shown ad is used up, so the slot is emptied as soon as it appears and its timestamps
        // and the retry count are zeroed. The showing flag is set before tryShowAd, so that call
        // runs with it true.
        if (k == 0) {
            AppState.fullScreenAdShowing = true;
            ((InterstitialLoadCallback)cb).activity.adZero = null;
            ((InterstitialLoadCallback)cb).activity.adZeroRequestedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adZeroLoadedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adRetryCount = 0;
            ((InterstitialLoadCallback)cb).activity.tryShowAd(false);
        } else if (k == 1) {
            AppState.fullScreenAdShowing = true;
            ((InterstitialLoadCallback)cb).activity.adOne = null;
            ((InterstitialLoadCallback)cb).activity.adOneRequestedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adOneLoadedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adRetryCount = 0;
            ((InterstitialLoadCallback)cb).activity.tryShowAd(false);
        } else {
            AppState.fullScreenAdShowing = true;
            ((InterstitialLoadCallback)cb).activity.adTwo = null;
            ((InterstitialLoadCallback)cb).activity.adTwoRequestedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adTwoLoadedAt = 0;
            ((InterstitialLoadCallback)cb).activity.adRetryCount = 0;
            ((InterstitialLoadCallback)cb).activity.tryShowAd(false);
        }
    }
}
