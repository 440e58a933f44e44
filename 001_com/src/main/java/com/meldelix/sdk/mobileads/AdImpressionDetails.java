package com.meldelix.sdk.mobileads;

import android.util.Log;

import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.Date;

import org.json.JSONObject;

/**
 * Simple container class to hold all of the details associated with a given
 * ad impression.
 */
public class AdImpressionDetails {
    /** logging tag **/
    public static final String LOG_TAG = "AdImpressionDetails";

    /** Key for impression id registered with marketplace **/
    private static final String KEY_IMPRESSION_ID = "impressionId";

    /** Key for the ad slot name. **/
    private static final String KEY_SLOT_NAME = "slotName";

    /** Key for the ad slot type. **/
    private static final String KEY_SLOT_TYPE = "slotType";

    /** Key for the creative content type **/
    private static final String KEY_CREATIVE_TYPE = "creativeType";

    /** Key for ad network line item id from marketplace **/
    private static final String KEY_LINE_ITEM_ID = "lineItemId";

    /** Key for ad network creative id from marketplace **/
    private static final String KEY_CREATIVE_ID = "creativeId";

    /** Key for ad network id from marketplace **/
    private static final String KEY_PROVIDER_ID = "providerId";

    /** Key for ad network type, ie which network responded with this ad **/
    private static final String KEY_NETWORK = "network";

    /** Time when this ad load attempt happened **/
    private static final String KEY_ATTEMPT_DATE = "attemptDate";

    /** Marketplace ad group id **/
    private static final String KEY_AD_GROUP_ID = "adGroupId";

    /** Marketplace ad unit id **/
    private static final String KEY_AD_UNIT_ID = "adUnitId";

    /** Ad slot name **/
    private String mSlotName;

    /** Ad slot type **/
    private LineItem.AdSlotType mSlotType;

    private String mCreativeType;

    /** Record ids related to the impression source ad **/
    private String mImpressionId;
    private long mLineItemId;
    private long mCreativeId;
    private String mProviderId;
    private String mNetwork;
    private Date mAttemptDate;

    /** Marketplace ad slot details at the time of the ad impression **/
    private String mAdGroupId;
    private String mAdUnitId;

    /**
     * A null line item leaves every field unset, so toJSONObject() then fails on the slot type and
     * returns an empty object.
     */
    public AdImpressionDetails(LineItem lineItem, String network, String adGroupId, String adUnitId) {
        if (lineItem == null) {
            return;
        }
        mImpressionId = lineItem.getImpressionId();
        mSlotName = lineItem.getAdSlotName();
        mSlotType = lineItem.getAdSlotType();
        // The creative type is stored as its string form, which also matches how the JSON
        // constructor reads it back.
        Enum<?> adCreativeType = lineItem.getAdCreativeType();
        if (adCreativeType != null) {
            mCreativeType = adCreativeType.toString();
        }
        mLineItemId = lineItem.getLineItemId();
        mCreativeId = lineItem.getCreativeId();
        mProviderId = lineItem.getProviderId();
        mNetwork = network;
        // The attempt time is when this object is created, not when the line item was loaded.
        mAttemptDate = new Date();

        mAdGroupId = adGroupId;
        mAdUnitId = adUnitId;
    }

    /**
     * Convenience constructor to build one of these from JSON
     * @param impressionDetailsString JSON string representation of an
     * AdImpressionDetails object.
     */
    public AdImpressionDetails(String impressionDetailsString) {
        // If parsing fails, fields set before the failure are kept and the rest stay unset; no
        // exception reaches the caller.
        try {
            JSONObject jsonObject = new JSONObject(impressionDetailsString);
            mImpressionId = jsonObject.optString(KEY_IMPRESSION_ID, null);
            mSlotName = jsonObject.optString(KEY_SLOT_NAME, null);
            // A missing slot type defaults to Interstitial; an unknown name throws, which leaves
            // the fields after this one unset.
            mSlotType = LineItem.AdSlotType.valueOf(jsonObject.optString(KEY_SLOT_TYPE, LineItem.AdSlotType.Interstitial.toString()));
            mCreativeType = jsonObject.optString(KEY_CREATIVE_TYPE, null);
            // Missing ids read as 0.
            mLineItemId = jsonObject.optLong(KEY_LINE_ITEM_ID);
            mCreativeId = jsonObject.optLong(KEY_CREATIVE_ID);
            mProviderId = jsonObject.optString(KEY_PROVIDER_ID, null);
            mNetwork = jsonObject.optString(KEY_NETWORK, null);

            // A missing attempt date reads as 0, that is, the start of the Unix epoch.
            mAttemptDate = new Date(jsonObject.optLong(KEY_ATTEMPT_DATE));
            mAdGroupId = jsonObject.optString(KEY_AD_GROUP_ID, null);
            mAdUnitId = jsonObject.optString(KEY_AD_UNIT_ID, null);
        }
        catch(Exception e) {
            Log.e(LOG_TAG, new StringBuilder().append("Could not construct AdImpressionDetails from JSON string: ").append(e.getLocalizedMessage()).toString());
        }
    }

    public String getAdGroupId() {
        return mAdGroupId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public Date getAttemptDate() {
        return mAttemptDate;
    }

    public long getCreativeId() {
        return mCreativeId;
    }

    /** The ad network creative id as text; null while unset. */
    public String getNetworkCreativeId() {
        return mCreativeId != 0 ? String.valueOf(mCreativeId) : null;
    }

    public String getCreativeType() {
        return mCreativeType;
    }

    public String getImpressionId() {
        return mImpressionId;
    }

    public long getLineItemId() {
        return mLineItemId;
    }

    public String getNetwork() {
        return mNetwork;
    }

    public String getProviderId() {
        return mProviderId;
    }

    public String getSlotName() {
        return mSlotName;
    }

    public LineItem.AdSlotType getSlotType() {
        return mSlotType;
    }

    /**
     * Converts the ad impression details to a JSON object.
     *
     * @return AdImpressionDetails as a JSON object
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_IMPRESSION_ID, mImpressionId);
            jsonObject.put(KEY_SLOT_NAME, mSlotName);
            // Throws if mSlotType is null; the catch then returns the object filled only up to
            // this point.
            jsonObject.put(KEY_SLOT_TYPE, mSlotType.toString());
            jsonObject.put(KEY_CREATIVE_TYPE, mCreativeType);
            jsonObject.put(KEY_CREATIVE_ID, mCreativeId);
            jsonObject.put(KEY_LINE_ITEM_ID, mLineItemId);
            jsonObject.put(KEY_PROVIDER_ID, mProviderId);
            jsonObject.put(KEY_NETWORK, mNetwork);

            // Stored as epoch milliseconds so the JSON constructor can rebuild the same Date.
            jsonObject.put(KEY_ATTEMPT_DATE, mAttemptDate.getTime());
            jsonObject.put(KEY_AD_GROUP_ID, mAdGroupId);
            jsonObject.put(KEY_AD_UNIT_ID, mAdUnitId);
        }
        catch(Exception e) {
            Log.e(LOG_TAG, new StringBuilder().append("Error creating JSON from AdImpressionDetails: ").append(e.getLocalizedMessage()).toString());
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        // String.valueOf keeps this from throwing on a null result.
        return String.valueOf(toJSONObject());
    }
}
