// Stand-in for the Play Billing library's BillingFlowParams.SubscriptionUpdateParams: the replacement mode.
package sku;

public class SkuInfo {
    public SkuInfo(int mode) {
    }
}
