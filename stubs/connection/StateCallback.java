// Stand-in for a shrunk Play Billing connection listener.
package connection;

import billing.BillingResponse;
import billing.StateListener;

public class StateCallback implements StateListener {
    public StateCallback(int kind) {
    }

    @Override
    public void onBillingSetupFinished(BillingResponse result) {
    }
}
