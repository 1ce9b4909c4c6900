/*
 * Receives billing, consent, in-app review and app update results for a BBVActivity and turns them
 * into activity and AppState changes. Purchase results reset the subscription flags, set them
 * again for matching purchases, and hand UI follow-up to ActionRunnable codes 8, 9 and 12 on the
 * main thread. For consent, a form is loaded when one is available and shown when its status calls
 * for it. Review and update results store the ReviewInfo or start an update flow. Each request
 * gets its own instance, which holds only the activity.
 */
package app.vpn.servers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Handler;

import app.teldelix.internal.ComponentDispatcher;

import bbv.avdev.teldelix.BBVActivity;

import billing.AcknowledgeListener;
import billing.BillingResponse;
import billing.PurchasesResponseListener;
import billing.PurchasesUpdatedListener;

import com.android.billingclient.api.Purchase;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import consent.ConsentFormLoadListener;
import consent.ConsentInfoListener;
import consent.ConsentPrompt;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import core.AppState;

public final class BillingCallbacks implements ConsentFormLoadListener, OnSuccessListener, OnCompleteListener, ConsentInfoListener,
        PurchasesUpdatedListener, AcknowledgeListener, PurchasesResponseListener {
    public final BBVActivity activity;
    public BillingCallbacks(BBVActivity activity) {
        this.activity = activity;
    }


    /**
     * Response code 0 marks the activity as subscribed; any other code leaves the flag as it was.
     */
    public void onBillingConnected(BillingResponse r) {
        int i = BBVActivity.DEFAULT_CODE;
        activity.getClass();
        if (r.responseCode == 0) {
            activity.subscribed = true;
        }
    }

    /**
     * Posts case 8 to the UI thread first, which clears the subscription flags. On success it then
     * posts one JobRunnable per purchase and finally case 9, all in posting order. An error code
     * or null list stops after case 8.
     */
    public void onPurchasesUpdated(BillingResponse billingresult, List purchases) {
        final int i = BBVActivity.DEFAULT_CODE;
        activity.runOnUiThread(new ActionRunnable(activity, 8));
        if (billingresult.responseCode == 0 && purchases != null) {
            final LinkedList queue = AppState.eventQueue;
            for (final Iterator<Purchase> iterator = purchases.iterator(), remaining = iterator; remaining.hasNext();) {
                activity.runOnUiThread(new jobs.JobRunnable(4, activity, remaining.next()));
            }
            activity.runOnUiThread(new ActionRunnable(activity, 9));
        }
    }

    /**
     * Works out subscription state again from a finished purchase query. adsResetPending records
     * whether the user counted as subscribed before the reset, so case 12 can restart ads. The
     * flags are then set to a baseline of ready, not subscribed and no error.
     */
    public void onPurchaseQueryFinished(BillingResponse goner, List purchases) {
        final int i = BBVActivity.DEFAULT_CODE;
        AppState.adsResetPending = false;
        if ((bbv.avdev.teldelix.BBVActivity.isSubscribed() && activity.subscribed)) {
            AppState.adsResetPending = true;
        }
        AppState.subscriptionActive = false;
        AppState.billingReady = true;
        AppState.billingError = false;
        activity.subscribed = false;
        // With code 0 the list is iterated without a null check, so it must be non-null. Every
        // purchase is handled. One whose purchaseState is not 4 and whose packageName is
        // bbv.avdev.teldelix marks the subscription active and stamps premiumCheckedAt. A missing
        // purchaseState reads as 1 and passes. With any other code the baseline stays and
        // billingError is set.
        if (goner.responseCode == 0) {
            final Iterator iterator2 = purchases.iterator();

            while(iterator2.hasNext()) {
                final Purchase purchase = (Purchase)iterator2.next();
                activity.handlePurchase(purchase);
                final JSONObject originalJsonObject = purchase.c;
                if (originalJsonObject.optInt("purchaseState", 1) != 4) {
                    String sku = originalJsonObject.optString("packageName");
                    if (sku.equals("bbv.avdev.teldelix")) {
                        AppState.subscriptionActive = true;
                        AppState.billingReady = true;
                        AppState.billingError = false;
                        AppState.premiumCheckedAt = System.currentTimeMillis();
                    }
                }
            }
        } else {
            AppState.billingError = true;
        }
        // The handler is made on demand on the main looper, so case 12 runs on the UI thread
        // whichever thread delivered this callback.
        if (activity.uiHandler == null) {
            activity.uiHandler = new Handler(activity.getMainLooper());
        }

        activity.uiHandler.post(new ActionRunnable(activity, 12));
    }

    @Override
    public void onComplete(final Task task) {
        int i = BBVActivity.DEFAULT_CODE;
        activity.getClass();
        // Only a successful review request stores ReviewInfo; a failure keeps the earlier value.
        if (task.isSuccessful()) {
            activity.reviewInfo = (ReviewInfo) task.getResult();
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentPrompt consentForm) {
        activity.consentInfoHolder = consentForm;
        // The form is always kept on the activity, but it is shown at once only when the consent
        // status is 2.
        if (activity.consentInformation.getConsentStatus() == 2) {
            activity.consentInfoHolder.show(activity.self, new ConsentFormDismissListener());
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // A new BillingCallbacks receives the loaded form in onConsentFormLoadSuccess.
        if (activity.consentInformation.isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(activity.appContext, new BillingCallbacks(activity), new ComponentDispatcher(10));
        }
    }

    @Override
    public void onSuccess(Object result) {
        final int i = BBVActivity.DEFAULT_CODE;
        update.UpdateInfo info = (update.UpdateInfo) result;
        int availability = info.availability;
        PendingIntent intent = info.updateIntent;
        if (availability == 2) {
            // flags is always 3 here, so the missing-properties branch is never taken; checkFlags
            // below works the same way.
            byte flags = (byte) ((byte) (0 | 1) | 2);
            if (flags != 3) {
                StringBuilder missing = new StringBuilder();
                if ((flags & 1) == 0) {
                    missing.append(" appUpdateType");
                }

                if ((flags & 2) == 0) {
                    missing.append(" allowAssetPackDeletion");
                }

                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }

            if ((intent != null ? intent : null) != null) {
                try {
                    update.UpdateManager updManager = activity.updateManager;
                    Activity act = activity.self;
                    byte checkFlags = (byte) ((byte) (0 | 1) | 2);
                    if (checkFlags != 3) {
                        StringBuilder missing = new StringBuilder();
                        if ((checkFlags & 1) == 0) {
                            missing.append(" appUpdateType");
                        }

                        if ((checkFlags & 2) == 0) {
                            missing.append(" allowAssetPackDeletion");
                        }

                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }

                    updManager.getClass();
                    if (act != null && (intent != null ? intent : null) != null && !info.consumed) {
                        info.consumed = true;
                        act.startIntentSenderForResult((intent == null ? null : intent).getIntentSender(), 123, null, 0, 0, 0, null);
                        return;
                    }
                } catch (IntentSender.SendIntentException e) {
                    LinkedList queue = AppState.eventQueue;
                }
            }
        }
    }
}
