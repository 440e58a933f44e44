package com.meldelix.sdk.economy.stores.google;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's details of one product: its localized price as shown and as amount and currency.
 */
public class SkuDetails {

    final String sku;

    final String price;

    final long priceAmountMicros;

    final String priceCurrencyCode;

    public SkuDetails(String json) throws JSONException {
        // Malformed JSON throws JSONException; a missing key gives an empty string from optString,
        // not null.
        JSONObject o = new JSONObject(json);
        sku = o.optString("productId");
        price = o.optString("price");
        // Millionths of a unit: 1990000 is 1.99 in priceCurrencyCode. A missing value gives 0.
        priceAmountMicros = o.optLong("price_amount_micros");
        priceCurrencyCode = o.optString("price_currency_code");
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }
}
