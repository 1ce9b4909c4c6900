/*
 * Runs one of a fixed set of UI, billing and ad actions on a BBVActivity, picked by an integer
 * code given at construction. Callers post instances to the UI thread or a Handler, so each run
 * touches the activity's views, menu and flags from there. State is shared through public activity
 * fields and static AppState flags. Several cases chain into others, for example case 5 posting
 * case 10 and a purchase query ending in case 12.
 */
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

import core.AppState;

public final class ActionRunnable implements Runnable {

    /**
     * Activity whose public fields and methods every case reads or changes.
     */
    public final BBVActivity activity;
    /**
     * Selects the branch in run; any value no case matches, such as 19, falls to the default and
     * loads the third interstitial.
     */
    public final int actionId;

    public ActionRunnable(BBVActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void run () {
        switch (actionId) {
            case 0:
                // Case 0 shows the disconnected view, sets uiLocked and disables the import,
                // export, delete and send menu items. The menu is still null before it is created,
                // hence the check. Case 13 reverses the layout swap and the lock.
                activity.disconnectedLayout.setVisibility(View.VISIBLE);
                activity.connectedLayout.setVisibility(View.INVISIBLE);
                activity.uiLocked = true;
                if (activity.optionsMenu != null) {
                    activity.optionsMenu.findItem(R.id.menu_import).setEnabled(false);
                    activity.optionsMenu.findItem(R.id.menu_export).setEnabled(false);
                    activity.optionsMenu.findItem(R.id.menu_delete).setEnabled(false);
                    activity.optionsMenu.findItem(R.id.menu_send).setEnabled(false);
                }
                return;
            case 1:
                // Cases 1, 2 and 16 show an interstitial that is already loaded, so the matching
                // ad field must be non-null when they are posted.
                activity.adOne.show(activity.self);
                return;
            case 2:
                activity.adTwo.show(activity.self);
                return;
            case 3:
                int i = BBVActivity.DEFAULT_CODE;
                // Case 3 refreshes products, then starts an asynchronous purchase query with a
                // 30000 ms timeout; the BillingCallbacks instance gets the result in
                // onPurchaseQueryFinished.
                activity.queryProducts();
                final BillingCallbacks callbacks = new BillingCallbacks(activity);
                final BillingConnection billingClient = activity.billingClient;
                billingClient.getClass();
                // A null from runAsync means the query did not start. The timeout result is then
                // logged and passed straight to the callback, so onPurchaseQueryFinished and its
                // follow-up case 12 also run on this path.
                if (BillingConnection.runAsync(new PurchaseQueryTask(billingClient, callbacks), 30000L, new tasks.TaskRunnable(16, billingClient, callbacks), billingClient.callbackHandler(), billingClient.backgroundExecutor()) == null) {
                    final BillingResponse f = billingClient.timeoutResult();
                    billingClient.logFailure(9, f, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                    callbacks.onPurchaseQueryFinished(f, zzbt.zzk());
                }
                return;
            case 4:
                activity.initAds();
                return;
            case 5:
                int j = BBVActivity.DEFAULT_CODE;
                // Case 5 starts Mobile Ads initialization with a listener that mutes ads, then
                // posts case 10 to the UI thread without waiting for initialization to finish.
                MobileAds.initialize(activity, new MobileAdsInitListener());
                activity.runOnUiThread(new ActionRunnable(activity, 10));
                return;
            case 6:
                int l = BBVActivity.DEFAULT_CODE;
                try {
                    // Case 6 sets up billing and ads; any exception is printed and swallowed, so a
                    // failure here does not end the run.
                    activity.initBilling(false);
                    activity.initAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 7:
                int k = BBVActivity.DEFAULT_CODE;
                // Case 7 acts only if billing has not already reported ready. It marks billing
                // ready but failed with no subscription, refreshes buttons and server choice,
                // offers an ad to non-subscribers and schedules the next step. Case 15 does the
                // same without this guard and without clearing activity.subscribed.
                if (!AppState.billingReady) {
                    AppState.billingReady = true;
                    AppState.subscriptionActive = false;
                    AppState.billingError = true;
                    activity.subscribed = false;
                    activity.updateButtons();
                    activity.selectServer();
                    // The ad is skipped only when both the static check and the activity flag
                    // report a subscription.
                    if (!BBVActivity.isSubscribed() || !activity.subscribed) {
                        activity.tryShowAd(false);
                    }
                    activity.scheduleNext(false);
                }
                return;
            case 8:
                int m = BBVActivity.DEFAULT_CODE;
                // Case 8 clears both subscription flags; onPurchasesUpdated posts it before the
                // purchases are handled.
                AppState.subscriptionActive = false;
                activity.subscribed = false;
                return;
            case 9:
                int n = BBVActivity.DEFAULT_CODE;
                // Case 9 runs after purchase updates are processed and refreshes UI, buttons and
                // server choice before scheduling the next step.
                activity.refreshUi();
                activity.updateButtons();
                activity.selectServer();
                activity.scheduleNext(false);
                return;
            case 10:
                int o = BBVActivity.DEFAULT_CODE;
                // Case 10 records that the ad SDK is initialized and no longer loading, then loads
                // the third interstitial.
                activity.adsInitialized = true;
                activity.adsLoading = false;
                BBVActivity.loadAdTwo(activity);
                return;
            case 11:
                int p = BBVActivity.DEFAULT_CODE;
                activity.attemptConnect(1, true);
                return;
            case 12:
                int q = BBVActivity.DEFAULT_CODE;
                // Case 12 follows a purchase query. If onPurchaseQueryFinished set adsResetPending
                // because the user counted as subscribed before the query, the ad state is zeroed
                // so initAds starts fresh. The flag is cleared first so the reset happens once.
                activity.updateButtons();
                activity.selectServer();
                if (AppState.adsResetPending) {
                    AppState.adsResetPending = false;
                    activity.adsInitialized = false;
                    activity.adsLoading = false;
                    activity.adsInitTime = 0;
                }
                activity.initAds();
                activity.scheduleNext(false);
                return;
            case 13:
                activity.uiLocked = false;
                activity.retryPending = false;
                activity.updateButtons();
                activity.connectedLayout.setVisibility(View.VISIBLE);
                activity.disconnectedLayout.setVisibility(View.INVISIBLE);
                return;
            case 14:
                activity.startConnectionCheck();
                return;
            case 15:
                int r = BBVActivity.DEFAULT_CODE;
                AppState.billingReady = true;
                AppState.subscriptionActive = false;
                AppState.billingError = true;
                activity.updateButtons();
                activity.selectServer();
                if (!BBVActivity.isSubscribed() || !activity.subscribed) {
                    activity.tryShowAd(false);
                }
                activity.scheduleNext(false);
                return;
            case 16:
                activity.adZero.show(activity.self);
                return;
            case 17:
                // Cases 17 and 18 are the delayed retries that InterstitialLoadCallback posts
                // after a failed load of the first or second ad.
                activity.loadAdZero();
                return;
            case 18:
                BBVActivity.loadAdOne(activity);
                return;
            default:
                int s = BBVActivity.DEFAULT_CODE;
                BBVActivity.loadAdTwo(activity);
        }
    }

}
