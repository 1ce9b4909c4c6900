/*
 * Receives load results for one of three interstitial slots on a BBVActivity, picked by kind. On
 * success it stores the ad, records the load time, resets the shared retry counter and attaches an
 * InterstitialShowCallback for the same slot. On failure it clears the slot and retries. The retry
 * runs at once, or after AppState.adRetryDelay through ActionRunnable codes 17, 18 and 19.
 */
package app.vpn.servers;

import bbv.avdev.teldelix.BBVActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import core.AppState;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    /**
     * Values 0 and 1 select the first two slots; any other value selects the third.
     */
    public final int kind;
    public final BBVActivity activity;

    public InterstitialLoadCallback(BBVActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        int k = this.kind;

        if (k == 0) {
            activity.adZero = null;
            activity.adZeroLoadedAt = 0;
            activity.adZeroRequestedAt = 0;
            // All three slots share adRetryCount, so a failure on any slot adds to the same count.
            activity.adRetryCount = activity.adRetryCount + 1;
            // Slots 0 and 1 retry with no limit; a delay of 0 or less means reloading at once.
            if (AppState.adRetryDelay > 0) {
                activity.uiHandler.postDelayed(new ActionRunnable(activity, 17), AppState.adRetryDelay);
            } else {
                activity.loadAdZero();
            }
        } else if (k == 1) {
            activity.adOne = null;
            activity.adOneLoadedAt = 0;
            activity.adOneRequestedAt = 0;
            activity.adRetryCount = activity.adRetryCount + 1;
            if (AppState.adRetryDelay > 0) {
                activity.uiHandler.postDelayed(new ActionRunnable(activity, 18), AppState.adRetryDelay);
            } else {
                BBVActivity.loadAdOne(activity);
            }
        } else {
            activity.adTwo = null;
            activity.adTwoLoadedAt = 0;
            activity.adTwoRequestedAt = 0;
            activity.adRetryCount = activity.adRetryCount + 1;
            // Only the third slot stops retrying, once adRetryCount reaches maxAdLoadAttempts.
            // With a limit of 3, the third failure in a row returns here.
            if (activity.adRetryCount >= AppState.maxAdLoadAttempts) {
                return;
            }
            if (AppState.adRetryDelay > 0) {
                // Code 19 has no case of its own in ActionRunnable, so its default branch loads
                // the third ad.
                activity.uiHandler.postDelayed(new ActionRunnable(activity, 19), AppState.adRetryDelay);
            } else {
                BBVActivity.loadAdTwo(activity);
            }
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd NLS) {
        int k = this.kind;
        InterstitialAd ad = NLS;

        if (k == 0) {
            // Clearing the request time ends the pending request, and a success resets the retry
            // count shared by all slots.
            activity.adZeroRequestedAt = 0;
            activity.adZero = ad;
            activity.adRetryCount = 0;
            activity.adZeroLoadedAt = System.currentTimeMillis();
            // The show callback gets this load callback, through which it reaches the activity,
            // along with the same kind.
            activity.adZero.setFullScreenContentCallback(new InterstitialShowCallback(this, 0));
        } else if (k == 1) {
            activity.adOneRequestedAt = 0;
            activity.adOne = ad;
            activity.adRetryCount = 0;
            activity.adOneLoadedAt = System.currentTimeMillis();
            activity.adOne.setFullScreenContentCallback(new InterstitialShowCallback(this, 1));
        } else {
            activity.adTwoRequestedAt = 0;
            activity.adTwo = ad;
            activity.adRetryCount = 0;
            activity.adTwoLoadedAt = System.currentTimeMillis();
            activity.adTwo.setFullScreenContentCallback(new InterstitialShowCallback(this, 2));
        }
    }
}
