// Stand-in for the Play Billing library's ProductDetails: one product with its offers and formatted price.
package billing;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfo {
    public final String id, price;
    public final JSONObject json = new JSONObject();
    public final ArrayList<OfferInfo> offers = new ArrayList<>();
    // the same list under the name ComponentDispatcher reads
    public final ArrayList<OfferInfo> groups = offers;

    public ProductInfo(String id, String type, String price, String packageName) {
        this.id = id;
        this.price = price;
        try {
            json.put("productId", id).put("type", type).put("packageName", packageName).put("price", price);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // Here in-app products have offers; Play Billing gives null.
        offers.add(new OfferInfo(id + "-base", "offer:" + packageName + ":" + id));
    }

    public OfferInfo firstOffer() {
        return offers.get(0);
    }
}
