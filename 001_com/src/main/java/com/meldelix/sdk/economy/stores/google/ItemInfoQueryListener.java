package com.meldelix.sdk.economy.stores.google;

import com.meldelix.sdk.economy.localstorage.LocalStorage;
import com.meldelix.sdk.economy.model.Price;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of asking Google Play for the details of the catalog's real-money items: the localized
 * prices found are written into the catalog.
 */
class ItemInfoQueryListener implements IabHelper.QueryInventoryFinishedListener {

    final GooglePlayStoreFront storeFront;

    final List<String> skus;

    ItemInfoQueryListener(GooglePlayStoreFront storeFront, List<String> skus) {
        this.storeFront = storeFront;
        this.skus = skus;
    }

    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        if (result.isFailure()) {
            EconomyLog.w(GooglePlayStoreFront.getLogTag(), "fetchItemInfo failed: " + result.getMessage());
            // On failure the catalog's prices are not touched at all.
            return;
        }
        Map<String, Price> prices = new HashMap<String, Price>();
        for (String sku : skus) {
            SkuDetails details = inventory.getSkuDetails(sku);
            // Skus without details are left out of the map.
            if (details != null) {
                // Micros to units: 4990000 micros gives 4.99. The store's formatted price string
                // is kept alongside.
                prices.put(sku, new Price(details.getPriceAmountMicros() / 1000000.0, details.getPriceCurrencyCode(), true, details.getPrice()));
            }
        }
        LocalStorage.getInstance().updatePricesFromPaymentProvider(prices);
    }
}
