package com.meldelix.sdk.economy.util;

import com.meldelix.sdk.economy.model.RealMoneyPurchase;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries extra virtual currencies granted with a real money purchase: the amounts travel in the
 * purchase parameters, and the purchase's extra data gets a hash of them so the server can tell
 * they were not changed on the way.
 */
public class AdditionalCurrencyGranter {

    static final String GRANT_KEY = "additional_currency_grant";

    static final String SIGNATURE_KEY = "additional_currency_grant_signature";

    /**
     * Adds the currency amounts (currency code to amount) to the purchase parameters.
     */
    public static void prepareAdjustment(Map<String, String> purchaseParams, Map<String, Long> additionalCurrencyGrant) {
        // Stored as a JSON object string, e.g. {"GOLD":50}; a grant already under this key is
        // replaced.
        purchaseParams.put(GRANT_KEY, new JSONObject(additionalCurrencyGrant).toString());
    }

    /**
     * Signs the additional grant held in the purchase's extra data, if it holds one.
     */
    public static void applySignature(RealMoneyPurchase purchase) {
        JSONObject xData = purchase.getXData();
        // No extra data, or no grant in it, leaves the purchase unsigned.
        if (xData != null && xData.has(GRANT_KEY)) {
            try {
                // Hashes the stored grant string as it is; any later change to it leaves the
                // signature stale.
                xData.put(SIGNATURE_KEY, SignatureGenerator.computeHash(xData.getString(GRANT_KEY)));
            } catch (JSONException e) {
                // A failure is only logged; the purchase goes on without a signature.
                EconomyLog.e(AdditionalCurrencyGranter.class.getSimpleName(), "Could not sign the additional currency grant", e);
            }
        }
    }
}
