/*
 * Holds one billing Purchase so it can be posted to the UI thread, where run passes it to
 * BBVActivity.handlePurchase. kind is stored but never read.
 */
package jobs;

import bbv.avdev.teldelix.BBVActivity;

import com.android.billingclient.api.Purchase;

/**
 * Hands one purchase to the activity on the UI thread.
 */
public final class JobRunnable implements Runnable {
    public final int kind;
    public final BBVActivity activity;
    public final Purchase purchase;

    public JobRunnable(int kind, BBVActivity activity, Purchase purchase) {
        this.kind = kind;
        this.activity = activity;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        activity.handlePurchase(purchase);
    }
}
