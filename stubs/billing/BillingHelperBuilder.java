// Stand-in for the Play Billing library's BillingClient.Builder.
package billing;

import android.content.Context;

/**
 * build ignores pendingPurchases, which the real builder requires.
 */
public class BillingHelperBuilder {
    public final Context context;
    public PurchasesUpdatedListener purchasesListener;
    public StateListener stateCallback;
    public boolean pendingPurchases;

    public BillingHelperBuilder(Context context) {
        this.context = context;
    }

    public BillingHelper build() {
        return new BillingHelper(context, purchasesListener, stateCallback);
    }
}
