// Stand-in for the Play Billing library's QueryProductDetailsResult: the products found.
package work;

import java.util.List;

public class QueryResult {
    public final List items;

    public QueryResult(List items) {
        this.items = items;
    }
}
