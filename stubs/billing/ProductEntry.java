// Stand-in for the Play Billing library's QueryProductDetailsParams.Product: a product id and type.
package billing;

public class ProductEntry {
    public final String productId, productType;

    public ProductEntry(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
