// Stand-in for the Play Billing library's BillingClientStateListener.
package billing;

public interface StateListener {
    void onBillingSetupFinished(BillingResponse result);
}
