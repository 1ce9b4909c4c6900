// Stand-in for the Play Billing library's ProductDetails.PricingPhases: an offer's pricing phases.
package billing;

import java.util.ArrayList;

public class PricingPhases {
    public final ArrayList items = new ArrayList();
}
