// Stand-in for the Play Billing library's ConsumeResponseListener.
package billing;

public interface ConsumeListener {
    void onConsumeResponse(BillingResponse result, String purchaseToken);
}
