// Stand-in for the Play Billing library's BillingClientImpl: the client the builder makes (all of it is in BillingConnection).
package billing;

import android.content.Context;

public class BillingHelper extends BillingConnection {
    public BillingHelper(Context context, PurchasesUpdatedListener purchasesListener, StateListener stateCallback) {
        super(context, purchasesListener, stateCallback);
    }
}
