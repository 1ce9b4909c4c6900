// Stand-in for the Play Billing library's AcknowledgePurchaseResponseListener.
package billing;

public interface AcknowledgeListener {
    void onBillingConnected(BillingResponse result);
}
