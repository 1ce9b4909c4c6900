// Stand-in for the Play Billing library's QueryProductDetailsParams.Builder: the products to query.
package productlist;

import com.google.android.gms.internal.play_billing.zzbt;

import java.util.List;

public class ProductListBuilder {
    public final int kind;
    public final boolean flag;
    public List products;

    public ProductListBuilder(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public void setProducts(List list) {
        if (list == null || list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        products = zzbt.zzj(list);
    }
}
