// Stand-in for the Play Billing library's BillingFlowParams.SubscriptionUpdateParams: the replacement mode.
package sku;

public class SkuInfo {
    public final int mode;

    public SkuInfo(int mode) {
        this.mode = mode;
    }
}
