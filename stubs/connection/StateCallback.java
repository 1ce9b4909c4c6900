// Stand-in for a shrunk Play Billing connection listener: remembers the last setup result.
package connection;

import billing.BillingResponse;
import billing.StateListener;

public class StateCallback implements StateListener {
    public final int kind;
    public BillingResponse result;

    public StateCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResponse result) {
        this.result = result;
    }
}
