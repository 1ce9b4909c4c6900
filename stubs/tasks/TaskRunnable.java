// Stand-in for the Play Billing library's timeout runnable; the stand-in's purchase queries never time out.
package tasks;

import billing.BillingConnection;
import billing.PurchasesResponseListener;

public class TaskRunnable implements Runnable {
    public TaskRunnable(int kind, BillingConnection client, PurchasesResponseListener listener) {
    }

    @Override
    public void run() {
    }
}
