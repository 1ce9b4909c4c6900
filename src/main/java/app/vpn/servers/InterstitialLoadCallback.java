package app.vpn.servers;

import bbv.avdev.teldelix.BBVActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import state.AppState;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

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
            activity.interstitialAd0 = null;
            activity.interstitialLoadedAt0 = 0;
            activity.interstitialRequestedAt0 = 0;
            activity.adLoadFailures = activity.adLoadFailures + 1;
            if (AppState.adRetryDelay > 0) {
                activity.handler.postDelayed(new ActionRunnable(activity, 17), AppState.adRetryDelay);
            } else {
                BBVActivity.loadInterstitial0(activity);
            }
        } else if (k == 1) {
            activity.interstitialAd1 = null;
            activity.interstitialLoadedAt1 = 0;
            activity.interstitialRequestedAt1 = 0;
            activity.adLoadFailures = activity.adLoadFailures + 1;
            if (AppState.adRetryDelay > 0) {
                activity.handler.postDelayed(new ActionRunnable(activity, 18), AppState.adRetryDelay);
            } else {
                BBVActivity.loadInterstitial1(activity);
            }
        } else {
            activity.interstitialAd2 = null;
            activity.interstitialLoadedAt2 = 0;
            activity.interstitialRequestedAt2 = 0;
            activity.adLoadFailures = activity.adLoadFailures + 1;
            if (activity.adLoadFailures >= AppState.maxAdLoadAttempts) {
                return;
            }
            if (AppState.adRetryDelay > 0) {
                activity.handler.postDelayed(new ActionRunnable(activity, 19), AppState.adRetryDelay);
            } else {
                activity.loadInterstitial2();
            }
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd NLS) {
        int k = this.kind;
        InterstitialAd ad = NLS;

        if (k == 0) {
            activity.interstitialRequestedAt0 = 0;
            activity.interstitialAd0 = ad;
            activity.adLoadFailures = 0;
            activity.interstitialLoadedAt0 = System.currentTimeMillis();
            activity.interstitialAd0.setFullScreenContentCallback(new InterstitialShowCallback(this, 0));
        } else if (k == 1) {
            activity.interstitialRequestedAt1 = 0;
            activity.interstitialAd1 = ad;
            activity.adLoadFailures = 0;
            activity.interstitialLoadedAt1 = System.currentTimeMillis();
            activity.interstitialAd1.setFullScreenContentCallback(new InterstitialShowCallback(this, 1));
        } else {
            activity.interstitialRequestedAt2 = 0;
            activity.interstitialAd2 = ad;
            activity.adLoadFailures = 0;
            activity.interstitialLoadedAt2 = System.currentTimeMillis();
            activity.interstitialAd2.setFullScreenContentCallback(new InterstitialShowCallback(this, 2));
        }
    }
}
