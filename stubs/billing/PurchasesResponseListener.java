// Stand-in for the Play Billing library's PurchasesResponseListener (answer to a purchase query).
package billing;

import java.util.List;

public interface PurchasesResponseListener {
    void onPurchaseQueryFinished(BillingResponse result, List purchases);
}
