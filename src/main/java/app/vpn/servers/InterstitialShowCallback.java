package app.vpn.servers;

import bbv.avdev.teldelix.BBVActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import state.AppState;

public final class InterstitialShowCallback extends FullScreenContentCallback {

    public final int kind;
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

        if (k == 0) {
            ((InterstitialLoadCallback)cb).activity.adLoadFailures = 0;
            AppState.fullScreenAdShowing = false;
            ((InterstitialLoadCallback)cb).activity.refreshControls(false);
        } else if (k == 1) {
            AppState.fullScreenAdShowing = false;
            final InterstitialLoadCallback cb3 = (InterstitialLoadCallback)cb;
            int i = BBVActivity.initToken;
            cb3.activity.refreshControls(false);
        } else {
            AppState.fullScreenAdShowing = false;
            InterstitialLoadCallback cb2 = (InterstitialLoadCallback)cb;
            int i = BBVActivity.initToken;
            cb2.activity.refreshControls(false);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        int k = this.kind;
        InterstitialAdLoadCallback cb = this.callback;

        if (k == 0) {
            ((InterstitialLoadCallback)cb).activity.interstitialAd0 = null;
            ((InterstitialLoadCallback)cb).activity.interstitialRequestedAt0 = 0;
            ((InterstitialLoadCallback)cb).activity.interstitialLoadedAt0 = 0;
            ((InterstitialLoadCallback)cb).activity.adLoadFailures = 0;
            AppState.fullScreenAdShowing = false;
            ((InterstitialLoadCallback)cb).activity.refreshControls(false);
            ((InterstitialLoadCallback)cb).activity.handler.postDelayed(new actions.ActionTask(this, 9), 500L);
        } else if (k == 1) {
            ((InterstitialLoadCallback)cb).activity.interstitialAd1 = null;
            ((InterstitialLoadCallback)cb).activity.interstitialRequestedAt1 = 0;
            ((InterstitialLoadCallback)cb).activity.interstitialLoadedAt1 = 0;
            ((InterstitialLoadCallback)cb).activity.adLoadFailures = 0;
            AppState.fullScreenAdShowing = false;
            ((InterstitialLoadCallback)cb).activity.refreshControls(false);
            ((InterstitialLoadCallback)cb).activity.handler.postDelayed(new actions.ActionTask(this, 10), 500L);
        } else {
            ((InterstitialLoadCallback)cb).activity.interstitialAd2 = null;
            ((InterstitialLoadCallback)cb).activity.interstitialRequestedAt2 = 0;
            ((InterstitialLoadCallback)cb).activity.interstitialLoadedAt2 = 0;
            ((InterstitialLoadCallback)cb).activity.adLoadFailures = 0;
            AppState.fullScreenAdShowing = false;
            ((InterstitialLoadCallback)cb).activity.refreshControls(false);
            ((InterstitialLoadCallback)cb).activity.handler.postDelayed(new actions.ActionTask(this, 11), 500L);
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

        if (k == 0) {
            AppState.fullScreenAdShowing = true;
            ((InterstitialLoadCallback)cb).activity.interstitialAd0 = null;
            ((InterstitialLoadCallback)cb).activity.interstitialRequestedAt0 = 0;
            ((InterstitialLoadCallback)cb).activity.interstitialLoadedAt0 = 0;
            ((InterstitialLoadCallback)cb).activity.adLoadFailures = 0;
            ((InterstitialLoadCallback)cb).activity.refreshControls(false);
        } else if (k == 1) {
            AppState.fullScreenAdShowing = true;
            ((InterstitialLoadCallback)cb).activity.interstitialAd1 = null;
            ((InterstitialLoadCallback)cb).activity.interstitialRequestedAt1 = 0;
            ((InterstitialLoadCallback)cb).activity.interstitialLoadedAt1 = 0;
            ((InterstitialLoadCallback)cb).activity.adLoadFailures = 0;
            ((InterstitialLoadCallback)cb).activity.refreshControls(false);
        } else {
            AppState.fullScreenAdShowing = true;
            ((InterstitialLoadCallback)cb).activity.interstitialAd2 = null;
            ((InterstitialLoadCallback)cb).activity.interstitialRequestedAt2 = 0;
            ((InterstitialLoadCallback)cb).activity.interstitialLoadedAt2 = 0;
            ((InterstitialLoadCallback)cb).activity.adLoadFailures = 0;
            ((InterstitialLoadCallback)cb).activity.refreshControls(false);
        }
    }
}
