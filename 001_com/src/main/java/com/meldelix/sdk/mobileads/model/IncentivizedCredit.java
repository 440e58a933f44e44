/*
 * Holds the data for one incentivized credit ad: a slot name, a signed reward claim and a signed
 * provider payload, plus an impression id, a surface name and a notification count. An instance is
 * built either from its separate values or from a JSON string that toJson wrote earlier. The Json
 * interface holds the keys that both the writer and the reader use. The provider payload pair, the
 * impression id, the surface name and the counter can change after construction. The
 * validation-in-progress flag lives only in memory.
 */
package com.meldelix.sdk.mobileads.model;

import android.text.TextUtils;

import com.meldelix.sdk.mobileads.json.JSONObjectBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A utility entity for holding all the information required for incentivized smart credit ads.
 */
public class IncentivizedCredit {

    private final String mAdSlotName;
    private final String mRewardClaim;
    private final String mRewardClaimSignature;
    private String mProviderPayload;
    private String mProviderSignature;
    private String mImpressionId;
    private String mSurfaceName;
    /**
     * Written to JSON and read back, so the count survives a round trip through toJsonString.
     */
    private int mNotificationCount = 0;
    /**
     * Not part of the JSON form, so an instance rebuilt from a string always starts with this set
     * to false.
     */
    private boolean mExpValidationReqInProgress = false;

    public IncentivizedCredit(final String adSlotName, final String rewardClaim, final String rewardClaimSignature, final String providerPayload, final String providerSignature) {
        mAdSlotName = adSlotName;
        mRewardClaim = rewardClaim;
        mRewardClaimSignature = rewardClaimSignature;
        mProviderPayload = providerPayload;
        mProviderSignature = providerSignature;
    }

    /**
     * Convenience constructor for deserializing a credit object previously serialized with a {@link #toJson()}
     * call.
     */
    public IncentivizedCredit(final String jsonString) throws JSONException {
        this(jsonString, null, null);
    }

    public IncentivizedCredit(final String jsonString, String name, String impression) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        // A key missing from the JSON gives an empty string here rather than null.
        mRewardClaim = json.optString(Json.REWARD_CLAIM);
        mRewardClaimSignature = json.optString(Json.REWARD_CLAIM_SIGNATURE);
        mProviderPayload = json.optString(Json.PROVIDER_PAYLOAD);
        mProviderSignature = json.optString(Json.PROVIDER_PAYLOAD_SIGNATURE);
        // A non-empty argument wins over the stored value. For example, name "slotA" is used even
        // if the JSON has "name": "old". A null or empty argument falls back to the JSON key.
        mAdSlotName = TextUtils.isEmpty(name) ? json.optString(Json.SLOT_NAME) : name;
        mImpressionId = TextUtils.isEmpty(impression) ? json.optString(Json.IMPRESSION_ID) : impression;
        // optInt gives 0 when the key is absent.
        mNotificationCount = json.optInt(Json.NOTIFICATION_COUNT);
        // An empty or absent surface name becomes null, which matches toJson leaving the key out
        // when the value is empty.
        mSurfaceName = TextUtils.isEmpty(json.optString(Json.SURFACE_NAME)) ? null : json.optString(Json.SURFACE_NAME);
    }

    public String getAdSlotName() {
        return mAdSlotName;
    }

    public String getImpressionId() {
        return mImpressionId;
    }

    public int getNotificationCount() {
        return mNotificationCount;
    }

    public String getProviderPayload() {
        return mProviderPayload;
    }

    public String getProviderPayloadSignature() {
        return mProviderSignature;
    }

    public String getRewardClaim() {
        return mRewardClaim;
    }

    public String getRewardClaimSignature() {
        return mRewardClaimSignature;
    }

    public String getSurfaceName() {
        return mSurfaceName;
    }

    /**
     * Only these five values are required. The impression id and the surface name may be null.
     */
    public boolean hasRequiredFields() {
        return mAdSlotName != null && mRewardClaim != null && mRewardClaimSignature != null
                && mProviderPayload != null && mProviderSignature != null;
    }

    /**
     * Pre-increment returns the new value. A count of 2 becomes 3, and 3 is returned.
     */
    public int incrementNotificationCount() {
        return ++mNotificationCount;
    }

    public boolean isExpValidationReqInProgress() {
        return mExpValidationReqInProgress;
    }

    public void setExpValidationReqInProgress(boolean status) {
        mExpValidationReqInProgress = status;
    }

    public void setImpressionId(String impressionId) {
        mImpressionId = impressionId;
    }

    public void setNotificationCount(int notificationCount) {
        mNotificationCount = notificationCount;
    }

    public void setSurfaceName(String name) {
        mSurfaceName = name;
    }

    /**
     * Creates a JSON representation of this credit object that can be reconstructed by passing the JSON
     * string to {@link #IncentivizedCredit(String)} constructor.
     */
    public JSONObject toJson() {
        final JSONObjectBuilder builder = new JSONObjectBuilder();
        builder.put(Json.REWARD_CLAIM, getRewardClaim());
        builder.put(Json.REWARD_CLAIM_SIGNATURE, getRewardClaimSignature());
        builder.put(Json.PROVIDER_PAYLOAD, getProviderPayload());
        builder.put(Json.PROVIDER_PAYLOAD_SIGNATURE, getProviderPayloadSignature());
        builder.put(Json.SLOT_NAME, getAdSlotName());
        builder.put(Json.IMPRESSION_ID, getImpressionId());
        builder.put(Json.NOTIFICATION_COUNT, getNotificationCount());
        // When the surface name is null or empty the key is left out, and the constructor turns
        // the missing key back into null.
        if (!TextUtils.isEmpty(getSurfaceName())) {
            builder.put(Json.SURFACE_NAME, getSurfaceName());
        }
        return builder.getJSONObject();
    }

    /**
     * Creates a JSON string representation of this credit object that can be reconstructed by passing the
     * JSON string to {@link #IncentivizedCredit(String)} constructor.
     */
    public String toJsonString() {
        return toJson().toString();
    }

    /**
     * Replaces the provider payload and its signature in this credit object.
     */
    public void updateProviderPayload(String payload, String signature) {
        // Payload and signature are replaced together so the signature keeps matching the payload
        // it was issued for.
        mProviderPayload = payload;
        mProviderSignature = signature;
    }

    /** JSON keys specific to this entity. */
    public interface Json {
        /**
         * The same keys are used by toJson and the JSON constructor. Changing one breaks the
         * reading of strings stored under the old key.
         */
        String REWARD_CLAIM = "w2eRewardClaim";
        String REWARD_CLAIM_SIGNATURE = "w2eRewardClaimSignature";
        String PROVIDER_PAYLOAD = "w2eProviderPayload";
        String PROVIDER_PAYLOAD_SIGNATURE = "w2eProviderPayloadSignature";
        String SLOT_NAME = "name";
        String IMPRESSION_ID = "impressionId";
        String NOTIFICATION_COUNT = "notificationCount";
        String SURFACE_NAME = "surfaceName";
    }

}
