// Stand-in for the Play Billing library's QueryProductDetailsParams (plus the app's unset remote-config holder `current`).
package query;

import actions.ServerConfig;

import java.util.List;

import productlist.ProductListBuilder;

public class ProductQuery {
    public static ServerConfig current;

    public final List products;

    public ProductQuery(ProductListBuilder builder) {
        this.products = builder.products;
    }
}
