// Stand-in for a shrunk Play Billing builder: product / product-details params builder, and (with a runnable) the connection listener that runs it once billing is set up.
package builders;

import android.content.Context;

import billing.BillingResponse;
import billing.ProductEntry;
import billing.StateListener;

public class ParamsBuilder implements StateListener {
    public final Runnable onConnected;
    public Object primary;
    public String secondary;

    public ParamsBuilder(Context context, Runnable onConnected, int kind, boolean flag) {
        this.onConnected = onConnected;
    }

    public ParamsBuilder(int kind, boolean flag) {
        this(null, null, kind, flag);
    }

    public ProductEntry build() {
        return new ProductEntry((String) primary, secondary);
    }

    @Override
    public void onBillingSetupFinished(BillingResponse result) {
        if (result.responseCode == 0) {
            onConnected.run();
        }
    }
}
