// Stand-in for the Play Billing library's BillingClient.Builder.
package billing;

import android.content.Context;

public class BillingHelperBuilder {
    public final Context context;
    public PurchasesUpdatedListener purchasesListener;
    public StateListener stateCallback;
    public boolean pendingPurchases;

    public BillingHelperBuilder(Context context) {
        this.context = context;
    }

    public BillingHelper build() {
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if (!pendingPurchases) {
            throw new IllegalArgumentException("Support for pending purchases must be enabled.");
        }
        return new BillingHelper(context, purchasesListener, stateCallback);
    }
}
