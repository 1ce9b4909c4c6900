// Stand-in for the Play Billing library's ProductDetailsResponseListener.
package callbacks;

import billing.BillingResponse;

import work.QueryResult;

public interface ResultCallback {
    void populateCaches(BillingResponse result, QueryResult response);
}
