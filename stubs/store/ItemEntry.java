// Stand-in for the Play Billing library's ProductDetails.PricingPhase.
package store;

public class ItemEntry {
}
