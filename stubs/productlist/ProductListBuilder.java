// Stand-in for the Play Billing library's QueryProductDetailsParams.Builder: the products to query.
package productlist;

import com.google.android.gms.internal.play_billing.zzbt;

import java.util.List;

public class ProductListBuilder {
    public List products;

    public ProductListBuilder(int kind, boolean flag) {
    }

    public void setProducts(List list) {
        products = zzbt.zzj(list);
    }
}
