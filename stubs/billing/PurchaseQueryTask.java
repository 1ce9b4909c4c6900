// Stand-in for the Play Billing library's background purchase query: asks the client for the owned purchases.
package billing;

import java.util.concurrent.Callable;

public class PurchaseQueryTask implements Callable {
    public final BillingConnection client;
    public final PurchasesResponseListener listener;

    public PurchaseQueryTask(BillingConnection client, PurchasesResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Object call() {
        client.queryPurchases(listener);
        return null;
    }
}
