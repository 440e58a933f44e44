package com.meldelix.sdk.economy.stores.google;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchases owned by the user and the store details of the queried products.
 */
public class Inventory {

    final Map<String, SkuDetails> skuMap = new HashMap<String, SkuDetails>();

    final Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    public SkuDetails getSkuDetails(String sku) {
        // Null for a sku the query returned no details for.
        return skuMap.get(sku);
    }

    public List<Purchase> getAllPurchases() {
        // A copy, so changing the list leaves the inventory untouched. The order follows the
        // HashMap, not purchase time.
        return new ArrayList<Purchase>(purchaseMap.values());
    }
}
