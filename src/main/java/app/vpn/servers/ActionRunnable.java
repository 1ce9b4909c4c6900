package app.vpn.servers;

import android.view.View;

import bbv.avdev.teldelix.BBVActivity;
import bbv.avdev.teldelix.R;

import billing.BillingConnection;
import billing.BillingResponse;
import billing.PurchaseQueryTask;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.play_billing.zzbt;
import com.google.android.gms.internal.play_billing.zzie;

import state.AppState;

public final class ActionRunnable implements Runnable {

    public final BBVActivity activity;
    public final int actionId;

    public ActionRunnable(BBVActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void run () {
        switch (actionId) {
            case 0:
                activity.progressView.setVisibility(View.VISIBLE);
                activity.contentView.setVisibility(View.INVISIBLE);
                activity.busy = true;
                if (activity.optionsMenu != null) {
                    activity.optionsMenu.findItem(R.id.menu_import).setEnabled(false);
                    activity.optionsMenu.findItem(R.id.menu_export).setEnabled(false);
                    activity.optionsMenu.findItem(R.id.menu_delete).setEnabled(false);
                    activity.optionsMenu.findItem(R.id.menu_send).setEnabled(false);
                }
                return;
            case 1:
                activity.interstitialAd1.show(activity.hostActivity);
                return;
            case 2:
                activity.interstitialAd2.show(activity.hostActivity);
                return;
            case 3:
                int i = BBVActivity.initToken;
                activity.startPurchaseQuery();
                final BillingCallbacks callbacks = new BillingCallbacks(activity);
                final BillingConnection billingClient = activity.billingClient;
                billingClient.getClass();
                if (BillingConnection.runAsync(new PurchaseQueryTask(billingClient, callbacks), 30000L, new tasks.TaskRunnable(16, billingClient, callbacks), billingClient.callbackHandler(), billingClient.backgroundExecutor()) == null) {
                    final BillingResponse f = billingClient.timeoutResult();
                    billingClient.logFailure(9, f, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                    callbacks.onPurchaseQueryFinished(f, zzbt.zzk());
                }
                return;
            case 4:
                activity.refreshAds();
                return;
            case 5:
                int j = BBVActivity.initToken;
                MobileAds.initialize(activity, new MobileAdsInitListener());
                activity.runOnUiThread(new ActionRunnable(activity, 10));
                return;
            case 6:
                int l = BBVActivity.initToken;
                try {
                    activity.setupAds(false);
                    activity.refreshAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 7:
                int k = BBVActivity.initToken;
                if (!AppState.billingChecked) {
                    AppState.billingChecked = true;
                    AppState.premium = false;
                    AppState.billingFailed = true;
                    activity.billingReady = false;
                    activity.updateViews();
                    activity.updateStatus();
                    if (!BBVActivity.hasNetwork() || !activity.billingReady) {
                        activity.refreshControls(false);
                    }
                    activity.refreshMenu(false);
                }
                return;
            case 8:
                int m = BBVActivity.initToken;
                AppState.premium = false;
                activity.billingReady = false;
                return;
            case 9:
                int n = BBVActivity.initToken;
                activity.onPurchasesChanged();
                activity.updateViews();
                activity.updateStatus();
                activity.refreshMenu(false);
                return;
            case 10:
                int o = BBVActivity.initToken;
                activity.adsInitialized = true;
                activity.adRequestPending = false;
                activity.loadInterstitial2();
                return;
            case 11:
                int p = BBVActivity.initToken;
                activity.selectPage(1, true);
                return;
            case 12:
                int q = BBVActivity.initToken;
                activity.updateViews();
                activity.updateStatus();
                if (AppState.adsResetPending) {
                    AppState.adsResetPending = false;
                    activity.adsInitialized = false;
                    activity.adRequestPending = false;
                    activity.lastAdRequestTime = 0;
                }
                activity.refreshAds();
                activity.refreshMenu(false);
                return;
            case 13:
                activity.busy = false;
                activity.actionPending = false;
                activity.updateViews();
                activity.contentView.setVisibility(View.VISIBLE);
                activity.progressView.setVisibility(View.INVISIBLE);
                return;
            case 14:
                activity.runPendingAction();
                return;
            case 15:
                int r = BBVActivity.initToken;
                AppState.billingChecked = true;
                AppState.premium = false;
                AppState.billingFailed = true;
                activity.updateViews();
                activity.updateStatus();
                if (!BBVActivity.hasNetwork() || !activity.billingReady) {
                    activity.refreshControls(false);
                }
                activity.refreshMenu(false);
                return;
            case 16:
                activity.interstitialAd0.show(activity.hostActivity);
                return;
            case 17:
                BBVActivity.loadInterstitial0(activity);
                return;
            case 18:
                BBVActivity.loadInterstitial1(activity);
                return;
            default:
                int s = BBVActivity.initToken;
                activity.loadInterstitial2();
        }
    }

}
