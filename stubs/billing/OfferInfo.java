// Stand-in for the Play Billing library's ProductDetails.SubscriptionOfferDetails.
package billing;

import store.ItemEntry;

/**
 * Starts with exactly one pricing phase.
 */
public class OfferInfo {
    public final String id, offerToken;
    public final PricingPhases entries = new PricingPhases();

    public OfferInfo(String id, String offerToken) {
        this.id = id;
        this.offerToken = offerToken;
        entries.items.add(new ItemEntry());
    }
}
