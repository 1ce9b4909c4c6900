// Stand-in for the Play Billing library's BillingFlowParams.ProductDetailsParams: the product to buy.
package billing;

import builders.ParamsBuilder;

public class ProductInfoParams {
    public final ProductInfo productInfo;

    public ProductInfoParams(ParamsBuilder builder) {
        this.productInfo = (ProductInfo) builder.primary;
    }
}
