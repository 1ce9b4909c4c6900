// Stand-in for the Play Billing library's timeout runnable: a purchase query that took too long answers a timeout and no purchases.
package tasks;

import billing.BillingConnection;
import billing.PurchasesResponseListener;

import com.google.android.gms.internal.play_billing.zzbt;

public class TaskRunnable implements Runnable {
    public final int kind;
    public final BillingConnection client;
    public final PurchasesResponseListener listener;

    public TaskRunnable(int kind, BillingConnection client, PurchasesResponseListener listener) {
        this.kind = kind;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchaseQueryFinished(client.timeoutResult(), zzbt.zzk());
    }
}
