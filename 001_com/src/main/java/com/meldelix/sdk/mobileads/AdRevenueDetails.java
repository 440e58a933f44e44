package com.meldelix.sdk.mobileads;

import android.util.Log;

import org.json.JSONObject;

/**
 * Simple container class to hold all of the revenue details associated with a
 * given ad impression.
 */
public class AdRevenueDetails {
    /** logging tag **/
    public static final String LOG_TAG = "AdRevenueDetails";

    /** Key for revenue value **/
    public static final String KEY_REVENUE = "revenue";

    /**
     * Key for the currency type (such as USD, EUR)
     */
    public static final String KEY_CURRENCY_TYPE = "currencyType"; // ISO 4217

    /** Default currency type **/
    public static final String DEFAULT_CURRENCY_TYPE = "USD"; // ISO 4217

    /** Revenue of the ad **/
    private Double mRevenue;

    /** Currency type **/
    private String mCurrencyType; // ISO 4217

    /**
     * A null eCPM leaves both revenue and currency null, and toJSONObject() then leaves both keys
     * out.
     */
    public AdRevenueDetails(Double estimatedEcpm) {
        if (estimatedEcpm == null) {
            return;
        }
        mRevenue = estimatedEcpm;
        // The currency is always USD when a revenue is present.
        mCurrencyType = DEFAULT_CURRENCY_TYPE;
    }

    public String getCurrencyType() {
        return mCurrencyType;
    }

    public Double getRevenue() {
        return mRevenue;
    }

    /**
     * Converts the revenue details to a JSON object.
     *
     * @return AdRevenueDetails as a JSON object
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put removes the key when the value is null, so a missing revenue is left
            // out of the JSON rather than written as null.
            jsonObject.put(KEY_REVENUE, mRevenue);
            jsonObject.put(KEY_CURRENCY_TYPE, mCurrencyType);
        }
        catch (Exception e) {
            Log.w(LOG_TAG, new StringBuilder().append("Error creating JSON from AdRevenueDetails: ").append(e.getLocalizedMessage()).toString());
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return String.valueOf(toJSONObject());
    }
}
