// Stand-in for the Play Billing library's ProductDetails.PricingPhase.
package store;

public class ItemEntry {
    public final String price;

    public ItemEntry(String price) {
        this.price = price;
    }
}
