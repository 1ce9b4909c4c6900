// Stand-in for the Play Billing library's BillingFlowParams.ProductDetailsParams: the product to buy and its offer token.
package billing;

import builders.ParamsBuilder;

public class ProductInfoParams {
    public final ProductInfo productInfo;
    public final String offerToken;

    public ProductInfoParams(ParamsBuilder builder) {
        this.productInfo = (ProductInfo) builder.primary;
        this.offerToken = builder.secondary;
    }
}
