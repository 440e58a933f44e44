/*
 * Holds one impression's details together with its revenue, built by MeldelixAdsImpressionTracker
 * for its delegate. The constructor wraps a non-null revenue in AdRevenueDetails. It also stores
 * the revenue under publisher_revenue in a JSONObject kept for the deprecated getImpressionData.
 * toJSONObject builds a fresh object keyed impressionDetails and revenueDetails on each call, and
 * toString prints that object.
 */
package com.meldelix.sdk.mobileads;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONException;
import org.json.JSONObject;

public class MeldelixImpressionData {

    /**
     * Uses the tracker's class name, so this class's log lines appear under the tracker's tag.
     */
    private static final String LOG_TAG = MeldelixAdsImpressionTracker.class.getSimpleName();

    public static final String IMPRESSION_SOURCE_MELDELIX = "meldelix";
    public static final String PUBLISHER_REVENUE = "publisher_revenue";
    public static final String KEY_IMPRESSION_DETAILS = "impressionDetails";
    public static final String KEY_REVENUE_DETAILS = "revenueDetails";
    @NonNull
    private final AdImpressionDetails mAdImpressionDetails;
    @Nullable
    private final AdRevenueDetails mAdRevenueDetails;
    private final JSONObject mImpressionData;

    public MeldelixImpressionData(@NonNull Double publisherRevenue,
                               @NonNull AdImpressionDetails adImpressionDetails) {
        mAdImpressionDetails = adImpressionDetails;
        // A null revenue leaves the revenue details null, and getAdRevenueDetails then returns
        // null.
        mAdRevenueDetails = publisherRevenue != null ? new AdRevenueDetails(publisherRevenue) : null;
        mImpressionData = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null revenue leaves this
            // object empty instead of failing.
            mImpressionData.put(MeldelixImpressionData.PUBLISHER_REVENUE, publisherRevenue);
        } catch (JSONException e) {
            AdLog.w(LOG_TAG, "Unable to put json field:publisher_revenue" + e);
        }
    }

    public @NonNull AdImpressionDetails getAdImpressionDetails() {
        return mAdImpressionDetails;
    }

    public @NonNull AdRevenueDetails getAdRevenueDetails() {
        return mAdRevenueDetails;
    }

    @Deprecated
    public @NonNull JSONObject getImpressionData() {
        return mImpressionData;
    }

    @Deprecated
    public @NonNull String getSource() {
        // Reports the provider id of the stored impression details.
        return mAdImpressionDetails != null ? mAdImpressionDetails.getProviderId() : null;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        // On any failure the error is logged and the partly filled object is returned, so callers
        // always get a non-null JSONObject.
        try {
            json.put(KEY_IMPRESSION_DETAILS, mAdImpressionDetails);
            // When revenue details are null, put removes the key, so revenueDetails is simply
            // absent from the output.
            json.put(KEY_REVENUE_DETAILS, mAdRevenueDetails);
        } catch (Exception exception) {
            Log.w(LOG_TAG, "Error creating JSON from MeldelixImpressionData: "
                    + exception.getLocalizedMessage());
        }
        return json;
    }

    @Override
    public String toString() {
        return String.valueOf(toJSONObject());
    }
}
