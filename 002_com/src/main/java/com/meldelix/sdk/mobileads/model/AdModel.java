/*
 * Parses one ad slot from an ad-server JSON response into a flat model of slot settings, one line
 * item and that line item's first creative, and answers read-only queries about it. Parsing runs
 * in a fixed order: slot fields first, then reward eligibility from the first creative, then
 * incentivization credit and reward, then line item, creative and the creative's slot overrides.
 * The order matters because each step reads flags or values an earlier step set. The public
 * constructor takes only the first line item, while getAdsWithRequestId builds one model per line
 * item. The nested enums map server type keys to constants, and the nested interfaces hold the
 * JSON key names.
 */
package com.meldelix.sdk.mobileads.model;

import com.meldelix.sdk.mobileads.expression.Expression;
import com.meldelix.sdk.mobileads.expression.ExpressionSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdModel {

    /**
     * Toast duration used when the slot JSON has no toastDuration array or its first entry lacks a
     * value.
     */
    private final static int DEFAULT_TOAST_DURATION = 5;
    // Key of the congratulatory message in the watch-to-earn localization map
    private final static String W2E_CONGRATS_MESSAGE_KEY = "congratsMsg";
    /**
     * Rotation cap used when the slot JSON has no rotationCap.
     */
    private static final int DEFAULT_ROTATION_CAP = 0;

    // AdSlot specific attributes
    private String mRequestId;
    private String mSlotName;
    /**
     * Zero until parsed; shouldRotate treats 0 or less as no rotation.
     */
    private int mRotationInterval = 0;
    private boolean mClickThroughEnabled;
    private int mRotationCap;
    private int mHeight;
    private int mWidth;
    private int mPrestitialLoadInterval;
    private int mCloseDelay;
    private AdSlotType mType;
    private String mIncentivizedActivityId;
    private IncentivizedReward mIncentivizedReward;
    private IncentivizedCredit mIncentivizedCredit;
    /**
     * First object of the w2eLocalizationMaps array; getWatchToEarnLocalizedValue reads from it,
     * and createWatchToEarnLocalizationMap copies it into mIncentivizedLocalizationMap.
     */
    private JSONObject mIncentivizedLocalizationJsonObject;
    private Map<String, String> mIncentivizedLocalizationMap;
    private boolean mInternalFeaturesAccess;
    // LineItem specific attributes
    private int mLineItemId;
    private String mImpressionId;
    private String mTargetGameName;
    private long mTargetGameId;
    private Expression mClientTargeting;
    /**
     * Filled in place from the line item's first localizationMaps object; the getter returns this
     * same map, not a copy.
     */
    private final Map<String, String> mLineItemLocalizationMap = new HashMap<>();

    /**
     * Filled by parseCreative from the first creative's contents, in JSON order; getAdContents
     * returns this live list.
     */
    private final ArrayList<AdContent> mAdContents = new ArrayList<>();
    private final ArrayList<String> mTrackingUrls = new ArrayList<>();
    private int mToastDuration;
    private boolean mCloseAdOnClickthrough;

    private int mCreativeId;
    private AdCreativeType mCreativeType;

    private String mRedirectURL;
    private String mLaunchUrl;
    private String mProviderId;
    private int mLoadTimeout;
    private int mDuration;
    /**
     * Set from the first creative's incentivized flag; together with an Incentivized slot type it
     * decides isIncentivized.
     */
    private boolean mRewardCreative = false;


    /**
     * Builds a model from the slot JSON and its first line item only; getAdsWithRequestId covers
     * every line item.
     */
    public AdModel(JSONObject jsonObject, String requestId, int defaultRotationInterval, int defaultPrestitialLoadInterval) throws JSONException {
        this(jsonObject, requestId, defaultRotationInterval, defaultPrestitialLoadInterval, true);
    }

    /**
     * With assignLineItem false only slot-level fields are parsed, and the line item, creative and
     * incentivization fields are left to the caller. A null object leaves every field at its Java
     * default, so the toast duration is then 0, not 5. A missing name, height or width throws
     * JSONException.
     */
    private AdModel(JSONObject jsonObject, String requestId, int defaultRotationInterval, int defaultPrestitialLoadInterval, boolean assignLineItem) throws JSONException {
        if(jsonObject != null) {
            mRequestId = requestId;
            mSlotName = jsonObject.getString(AdSlotJson.NAME);
            mHeight = jsonObject.getInt(AdSlotJson.HEIGHT);
            mWidth = jsonObject.getInt(AdSlotJson.WIDTH);
            // A rotation interval of 0 means the ad will not rotate

            mRotationInterval = jsonObject.optInt(AdSlotJson.ROTATION_INTERVAL, defaultRotationInterval);
            mPrestitialLoadInterval = jsonObject.optInt(AdSlotJson.PRESTITIAL_LOAD_INTERVAL, defaultPrestitialLoadInterval);

            mRotationCap = jsonObject.optInt(AdSlotJson.ROTATION_CAP, DEFAULT_ROTATION_CAP);
            // optString yields an empty string when type is absent, which matches no key, so mType
            // becomes null.
            mType = AdSlotType.getByKey(jsonObject.optString(AdSlotJson.TYPE));
            // -1 marks a missing close delay or load timeout, and setOverridesIfPresent keeps it
            // as the fallback.
            mCloseDelay = jsonObject.optInt(AdSlotJson.INTERSTITIAL_CLOSE_DELAY,-1);
            mLoadTimeout = jsonObject.optInt(AdSlotJson.LOAD_TIMEOUT,-1);

            // Click-through comes wrapped as an array whose first object holds value, e.g.
            // [{"value":true}]; an absent or empty array, or a missing value, leaves it false.
            final JSONArray clickThroughArray = jsonObject.optJSONArray(AdSlotJson.CLICK_THROUGH_ENABLED);
            if(clickThroughArray != null && clickThroughArray.length() > 0) {
                JSONObject clickThroughObj = clickThroughArray.getJSONObject(0);
                mClickThroughEnabled =  clickThroughObj.optBoolean(AdSlotJson.VALUE, mClickThroughEnabled);
            }else {
                mClickThroughEnabled = false;
            }

            // Same wrapped form as click-through: [{"value":10}] gives 10, while an absent array
            // or a missing value gives DEFAULT_TOAST_DURATION.
            final JSONArray toastDurationArray = jsonObject.optJSONArray(AdSlotJson.TOAST_DURATION);
            if(toastDurationArray != null && toastDurationArray.length() > 0) {
                JSONObject toastDurationObject = toastDurationArray.getJSONObject(0);
                this.mToastDuration = toastDurationObject.optInt(AdSlotJson.VALUE, DEFAULT_TOAST_DURATION);
            }else {
                this.mToastDuration = DEFAULT_TOAST_DURATION;
            }

            if (assignLineItem) {
                JSONArray lineItems = jsonObject.optJSONArray(AdSlotJson.LINE_ITEMS);
                if (lineItems != null && lineItems.length() > 0) {
                    // Only the first line item is used here; this constructor ignores the rest.
                    JSONObject lineItem = lineItems.getJSONObject(0);
                    // Reward eligibility must be parsed first, since parseIncentivization tests
                    // isIncentivized, which reads mRewardCreative.
                    parseRewardEligibility(this, lineItem);
                    parseIncentivization(this, jsonObject);
                    parseLineItemAndCreatives(this, lineItem);
                }
            }
        }
    }

    /**
     * Returns one model per entry of lineItems, in array order, each with the same slot-level
     * fields but its own line item and creative. An absent or empty array gives an empty list.
     */
    public static List<AdModel> getAdsWithRequestId(JSONObject jsonObject, String requestId, int defaultRotationInterval, int defaultPrestitialRefreshInterval) throws JSONException {
        List<AdModel> lineItemsResponse = new ArrayList<>();

        JSONArray lineItems = jsonObject.optJSONArray(AdSlotJson.LINE_ITEMS);
        if (lineItems != null) {
            for (int lineItemIndex = 0; lineItemIndex < lineItems.length(); lineItemIndex++) {
                // Each model is built fresh from the slot JSON with assignLineItem false, so no
                // line item fields carry over between entries.
                AdModel adSlotResponse = new AdModel(jsonObject, requestId, defaultRotationInterval, defaultPrestitialRefreshInterval, false);
                JSONObject lineItem = lineItems.getJSONObject(lineItemIndex);
                parseRewardEligibility(adSlotResponse, lineItem);
                parseIncentivization(adSlotResponse, jsonObject);
                // Unlike the single-model constructor, this path also reads the slot-level
                // w2eLocalizationMaps; creative overrides parsed next can replace it.
                parseLocalizationMap(adSlotResponse, jsonObject);
                parseLineItemAndCreatives(adSlotResponse, lineItem);
                lineItemsResponse.add(adSlotResponse);
            }
        }
        return lineItemsResponse;
    }

    /**
     * Stores the first object of w2eLocalizationMaps and a string map built from it. When the
     * array or its first object is missing, the existing localization fields stay unchanged.
     */
    private static void parseLocalizationMap(AdModel adSlotResponse, JSONObject jsonObject) {
        if (jsonObject.optJSONArray(AdSlotJson.W2E_LOCALIZATION_MAP) != null && jsonObject.optJSONArray(AdSlotJson.W2E_LOCALIZATION_MAP).optJSONObject(0) != null) {
            adSlotResponse.mIncentivizedLocalizationJsonObject = jsonObject.optJSONArray(AdSlotJson.W2E_LOCALIZATION_MAP).optJSONObject(0);
            adSlotResponse.mIncentivizedLocalizationMap = adSlotResponse.createWatchToEarnLocalizationMap();
        }
    }

    /**
     * Reads the incentivized flag of the first creative; a missing creatives array throws
     * JSONException, and an empty one leaves the flag unchanged.
     */
    private static void parseRewardEligibility(AdModel adSlotResponse, JSONObject lineItem) throws JSONException {
        if (lineItem == null) {
            throw new JSONException("line item json is null");
        }
        JSONArray creativesArray = lineItem.getJSONArray(LineItemJson.CREATIVES);
        if (creativesArray != null && creativesArray.length() > 0) {
            JSONObject creativeJson = creativesArray.getJSONObject(0);
            adSlotResponse.mRewardCreative = creativeJson.optBoolean(CreativeJson.INCENTIVIZED, false);
        }
    }

    /**
     * Only incentivized models get a credit, activity id and reward; the claim, signature and
     * payload strings default to empty when absent. The credit is built before the impression id
     * is known, and parseLineItemAndCreatives adds it afterwards.
     */
    private static void parseIncentivization(AdModel adSlotResponse, JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            throw new JSONException("json response is null");
        }

        if (adSlotResponse.isIncentivized()) {
            adSlotResponse.mIncentivizedCredit = new IncentivizedCredit(
                    adSlotResponse.mSlotName,
                    jsonObject.optString(AdSlotJson.W2E_REWARD_CLAIM),
                    jsonObject.optString(AdSlotJson.W2E_REWARD_CLAIM_SIGNATURE),
                    jsonObject.optString(AdSlotJson.W2E_PROVIDER_PAYLOAD),
                    jsonObject.optString(AdSlotJson.W2E_PROVIDER_PAYLOAD_SIGNATURE));
            adSlotResponse.mIncentivizedActivityId = jsonObject.optString(AdSlotJson.W2E_ACTIVITY_ID);

            // Only the first reward object is used, and its type and value are read as strings.
            if ((jsonObject.optJSONArray(AdSlotJson.W2E_REWARD) != null) && (jsonObject.optJSONArray(AdSlotJson.W2E_REWARD).getJSONObject(0) != null)) {
                JSONObject rewardObj = jsonObject.optJSONArray(AdSlotJson.W2E_REWARD).getJSONObject(0);
                adSlotResponse.mIncentivizedReward = new IncentivizedReward(rewardObj.optString(IncentivizedRewardJson.TYPE), rewardObj.optString(IncentivizedRewardJson.VALUE));
            }
        }
    }

    /**
     * Fills the line item fields, copies the line item localization map, parses the first creative
     * and applies its slot overrides, then stamps the impression id on whatever credit exists. id
     * and impressionId are required; targeting, game name and game id are optional.
     */
    private static void parseLineItemAndCreatives(AdModel adSlotResponse, JSONObject lineItem) throws JSONException {
        adSlotResponse.mLineItemId = lineItem.getInt(LineItemJson.ID);
        adSlotResponse.mImpressionId  = lineItem.getString(LineItemJson.IMPRESSION_ID);
        adSlotResponse.mClientTargeting = ExpressionSerializer.fromJson(lineItem.optJSONObject(LineItemJson.CLIENT_TARGETING));
        adSlotResponse.mTargetGameName  = lineItem.optString(LineItemJson.TARGET_GAME_NAME);
        // optLong gives 0 when targetGameId is absent.
        adSlotResponse.mTargetGameId  = lineItem.optLong(LineItemJson.TARGET_GAME_ID);

        // Keys of the first localizationMaps object are copied one by one; a repeated key
        // overwrites the earlier value in the map.
        if(lineItem.optJSONArray(LineItemJson.LOCALIZATION_MAP) != null && lineItem.getJSONArray(LineItemJson.LOCALIZATION_MAP).getJSONObject(0) != null) {
            JSONObject localizationMapObj = lineItem.getJSONArray(LineItemJson.LOCALIZATION_MAP).getJSONObject(0);
            final Iterator keys = localizationMapObj.keys();
            while(keys.hasNext()) {
                final String key = (String) keys.next();
                adSlotResponse.mLineItemLocalizationMap.put(key, localizationMapObj.getString(key));
            }
        }


        final JSONArray creativesArray = lineItem.getJSONArray(LineItemJson.CREATIVES);
        if(creativesArray != null && creativesArray.length() > 0) {
            final JSONObject creativeJson = creativesArray.getJSONObject(0);
            adSlotResponse.parseCreative(creativeJson);
            // Overrides are applied after the creative is parsed, so they change slot values the
            // constructor already set.
            JSONObject adSlotOverridesObject = DatabaseModel.getJSONObject(creativeJson.optString(CreativeJson.AD_SLOT_OVERRIDES),CreativeJson.AD_SLOT_OVERRIDES);
            adSlotResponse.setOverridesIfPresent(adSlotOverridesObject);
        }

        // Done last because setOverridesIfPresent may have replaced the credit, so stamping now
        // also covers the replacement.
        if (adSlotResponse.mIncentivizedCredit != null) {
            adSlotResponse.mIncentivizedCredit.setImpressionId(adSlotResponse.mImpressionId);
        }
    }

    /**
     * Reads the creative id and type, both required, plus optional fields. An unknown type key
     * gives a null creative type. Contents and tracking URLs are appended to the existing lists.
     */
    private void parseCreative(final JSONObject creativeJson) throws JSONException {
        if(creativeJson == null) {
            throw new JSONException("creative json is null");
        }
        mCreativeId = creativeJson.getInt(CreativeJson.ID);
        String creativeType = creativeJson.getString(CreativeJson.TYPE);
        mCreativeType = AdCreativeType.getByKey(creativeType);
        // null when redirect is absent, unlike the other optional strings here, which default to
        // empty.
        mRedirectURL = creativeJson.optString(CreativeJson.REDIRECT, null);
        // -1 marks a missing duration.
        mDuration = creativeJson.optInt(CreativeJson.DURATION, -1);
        // An absent providerId gives an empty string, which getProviderId turns into null.
        mProviderId = creativeJson.optString(CreativeJson.PROVIDER_ID);
        mInternalFeaturesAccess = creativeJson.optBoolean(CreativeJson.INTERNAL_FEATURES_ACCESS, false);
        mCloseAdOnClickthrough = creativeJson.optBoolean(CreativeJson.CLOSE_AD_ON_CLICKTHROUGH,false);
        mLaunchUrl = creativeJson.optString(CreativeJson.LAUNCH_URL);

        final JSONArray contentsJson = creativeJson.optJSONArray(CreativeJson.CONTENTS);
        if (contentsJson != null) {
            int numberOfContents = contentsJson.length();
            for (int i = 0; i < numberOfContents; i++) {
                AdContent content = new AdContent(contentsJson.getJSONObject(i));
                mAdContents.add(content);
            }
        }
        final JSONArray trackingJson = creativeJson.optJSONArray(CreativeJson.TRACKING_URLS);
        if (trackingJson != null) {
            int numberOfTrackingUrls = trackingJson.length();
            for (int i = 0; i < numberOfTrackingUrls; i++) {
                mTrackingUrls.add(trackingJson.getString(i));
            }
        }
    }

    @Deprecated
    public void setAdSlotType(AdSlotType adSlotType) {
        mType = adSlotType;
    }

    /**
     * Applies creative-level overrides on top of the slot values, each falling back to the current
     * value, so absent keys change nothing. A null argument makes the JSONObject parse of an empty
     * string throw, so the method returns with no change. The toString round trip parses the
     * overrides into a separate object.
     */
    public void setOverridesIfPresent(JSONObject adSlotOverridesObject){

        JSONObject overrides = null;
        try {
            String adSlotOverridesString = "";
            if(adSlotOverridesObject != null) {
                adSlotOverridesString = adSlotOverridesObject.toString();
            }
            overrides = new JSONObject(adSlotOverridesString);
        } catch (JSONException e) {
            return;
        }

        mHeight = overrides.optInt(AdSlotJson.HEIGHT, getHeight());
        mWidth = overrides.optInt(AdSlotJson.WIDTH, getWidth());
        // Overrides use the plural keys rotationIntervals and rotationCaps, in either wrapped or
        // plain form, not the singular slot keys.
        mRotationInterval = optIntFromOverrides(overrides, AdSlotJson.ROTATION_INTERVALS, getRotationInterval());
        mRotationCap = optIntFromOverrides(overrides, AdSlotJson.ROTATION_CAPS, getRotationCap());
        // The current type's key is the fallback; an unresolved slot type falls back to null.
        mType = AdSlotType.getByKey(overrides.optString(AdSlotJson.TYPE, getAdSlotType() != null ? getAdSlotType().getKey() : null));
        mCloseDelay = overrides.optInt(AdSlotJson.INTERSTITIAL_CLOSE_DELAY, getInterstitialCloseDelay());
        mLoadTimeout = overrides.optInt(AdSlotJson.LOAD_TIMEOUT, getLoadTimeout());
        // The overrides' localization map replaces the slot-level one only when the overrides
        // carry one.
        parseLocalizationMap(this, adSlotOverridesObject);

        // A missing value keeps the current setting, so only an explicit true or false changes it.
        if(overrides.optJSONArray(AdSlotJson.CLICK_THROUGH_ENABLED) != null && overrides.optJSONArray(AdSlotJson.CLICK_THROUGH_ENABLED).optJSONObject(0) != null) {
            JSONObject adSlotOverrideClickThroughEnabled = overrides.optJSONArray(AdSlotJson.CLICK_THROUGH_ENABLED).optJSONObject(0);
            mClickThroughEnabled = adSlotOverrideClickThroughEnabled.optBoolean(AdSlotJson.VALUE, mClickThroughEnabled);
        }

        if(adSlotOverridesObject.optJSONArray(AdSlotJson.TOAST_DURATION) != null && adSlotOverridesObject.optJSONArray(AdSlotJson.TOAST_DURATION).optJSONObject(0) != null) {
            JSONObject rc = adSlotOverridesObject.optJSONArray(AdSlotJson.TOAST_DURATION).optJSONObject(0);
            mToastDuration = rc.optInt(AdSlotJson.VALUE, mToastDuration);
        }
        // The current credit supplies the fallbacks; the slot type may just have changed here,
        // which can make a model incentivized with no credit yet, so an empty one is used then.
        if (isIncentivized()) {
            if (mIncentivizedCredit == null) {
                mIncentivizedCredit = new IncentivizedCredit(mSlotName, "", "", "", "");
            }
            mIncentivizedCredit = new IncentivizedCredit(
                    mSlotName,
                    overrides.optString(AdSlotJson.W2E_REWARD_CLAIM, getIncentivizedCredit().getRewardClaim()),
                    overrides.optString(AdSlotJson.W2E_REWARD_CLAIM_SIGNATURE, getIncentivizedCredit().getRewardClaimSignature()),
                    overrides.optString(AdSlotJson.W2E_PROVIDER_PAYLOAD, getIncentivizedCredit().getProviderPayload()),
                    overrides.optString(AdSlotJson.W2E_PROVIDER_PAYLOAD_SIGNATURE, getIncentivizedCredit().getProviderPayloadSignature()));
            // Each credit field, the activity id and the reward fall back to current values, so
            // overrides can change any subset of them.
            mIncentivizedActivityId = overrides.optString(AdSlotJson.W2E_ACTIVITY_ID, getW2EActivityId());

            // The reward is replaced only when the overrides carry a w2eRewards array with an
            // object first.
            if ((overrides.optJSONArray(AdSlotJson.W2E_REWARD) != null) && (overrides.optJSONArray(AdSlotJson.W2E_REWARD).optJSONObject(0) != null)) {
                JSONObject rewardObj = overrides.optJSONArray(AdSlotJson.W2E_REWARD).optJSONObject(0);
                mIncentivizedReward = new IncentivizedReward(rewardObj.optString(IncentivizedRewardJson.TYPE), rewardObj.optString(IncentivizedRewardJson.VALUE));
            }
        }
    }

    /**
     * Reads an int override given either wrapped, like {"rotationIntervals":[{"value":30}]} giving
     * 30, or plain, like {"rotationIntervals":45} giving 45. An absent key, or an array whose
     * first entry lacks value, yields defaultVal.
     */
    private int optIntFromOverrides(JSONObject overrides, String key, int defaultVal){
        JSONArray rotationIntervalsObject = overrides.optJSONArray(key);
        if(rotationIntervalsObject != null && rotationIntervalsObject.length() > 0) {
            JSONObject rc = rotationIntervalsObject.optJSONObject(0);
            if(rc != null && rc.has(AdSlotJson.VALUE)) {
                return rc.optInt(AdSlotJson.VALUE,defaultVal);
            }
        }
        return overrides.optInt(key,defaultVal);
    }

    public String getLaunchURL() {
        return mLaunchUrl;
    }

    public Map<String,String> getLineItemLocalizationMap() { return mLineItemLocalizationMap; }

    public String getTargetGameName() {
        return mTargetGameName;
    }

    public long getTargetGameId() { return mTargetGameId; }

    public String getRequestId() {
        return mRequestId;
    }

    public String getAdSlotName() {
        return mSlotName;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getRotationInterval() {
        return mRotationInterval;
    }

    /**
     * Any interval of 0 or below, including the unparsed default, means no rotation.
     */
    public boolean shouldRotate() {
        return mRotationInterval > 0;
    }

    public int getRotationCap() {
        return mRotationCap;
    }

    public int getInterstitialCloseDelay() { return mCloseDelay;}

    public int getPrestitialLoadInterval() {
        return mPrestitialLoadInterval;
    }

    public int getLoadTimeout() { return mLoadTimeout;}

    public AdSlotType getAdSlotType() {
        return mType;
    }

    public long getLineItemId() {
        return mLineItemId;
    }

    public String getImpressionId() {
        return mImpressionId;
    }

    public long getCreativeId() {
        return mCreativeId;
    }

    public AdCreativeType getAdCreativeType() {
        return mCreativeType;
    }

    public String getRedirectURL() {
        return mRedirectURL;
    }

    public long getDuration() {
        return mDuration;
    }

    /**
     * Maps the empty string that optString gives for a missing providerId to null.
     */
    public String getProviderId() {
        return mProviderId != null && mProviderId.length() > 0 ? mProviderId : null;
    }

    public List<AdContent> getAdContents() {
        return this.mAdContents;
    }

    public List<String> getTrackingUrls() {
        return this.mTrackingUrls;
    }

    public boolean hasAdContent() {
        return getAdContents() != null && getAdContents().size() > 0;
    }

    /**
     * null when the creative had no contents.
     */
    public AdContent getFirstAdContent() {
        return hasAdContent() ? getAdContents().get(0) : null;
    }

    public Expression getClientTargeting() {
       return mClientTargeting;
    }

    public boolean hasClientTargeting(){
       return getClientTargeting() != null;
    }

    public IncentivizedReward getIncentivizedReward() {
        return mIncentivizedReward;
    }

    /**
     * Looks the key up in the raw localization JSON; null when no map was parsed or the key is
     * absent.
     */
    public String getWatchToEarnLocalizedValue(String key) {
        return mIncentivizedLocalizationJsonObject != null ? mIncentivizedLocalizationJsonObject.optString(key, null) : null;
    }

    /**
     * Snapshot of the localization JSON as a string map, or null when no JSON is stored; later
     * changes to the JSON do not show in it.
     */
    private Map<String, String> createWatchToEarnLocalizationMap() {
        if (mIncentivizedLocalizationJsonObject == null) return null;
        Map<String, String> localizationMap = new HashMap<>();
        Iterator<String> iter = mIncentivizedLocalizationJsonObject.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            localizationMap.put(key, getWatchToEarnLocalizedValue(key));
        }
        return localizationMap;
    }

    public Map<String, String> getWatchToEarnLocalizationMap() {
        return mIncentivizedLocalizationMap;
    }

    public JSONObject getWatchToEarnLocalizationMapJson()  {
        return mIncentivizedLocalizationJsonObject;
    }

    public IncentivizedCredit getIncentivizedCredit() {
        return mIncentivizedCredit;
    }

    public String getW2EActivityId() {
        return mIncentivizedActivityId;
    }

    /**
     * True if the first creative is flagged incentivized or the slot type is watch2earn; either
     * one alone is enough.
     */
    public boolean isIncentivized() {
        return mRewardCreative || mType == AdSlotType.Incentivized;
    }

    public int getToastDuration() {
        return mToastDuration;
    }

    /**
     * Looks up congratsMsg in the map built from the watch-to-earn localization JSON.
     */
    public String getIncentivizedCongratsMsg() {
        return mIncentivizedLocalizationMap.get(W2E_CONGRATS_MESSAGE_KEY);
    }

    public boolean hasInternalFeaturesAccess() {
        return mInternalFeaturesAccess;
    }

    public boolean isClickThroughEnabled() {return mClickThroughEnabled; }

    public boolean shouldCloseOnClickthrough() {return mCloseAdOnClickthrough; }

    /**
     * Creative types keyed by the server's type strings.
     */
    public enum AdCreativeType {
        Image("IMAGE"),
        Video("VIDEO"),
        Rich("RICH"),
        ThirdParty("THIRDPARTY"),
        Configuration("ZAC_CONFIGURATION"),
        OfferWall("OFFERWALL");

        private String mKey;
        AdCreativeType(String key) {
            mKey = key;
        }
        public String getKey() { return mKey; }

        /**
         * Linear, case-sensitive match on the key; an unknown or null key returns null.
         */
        public static AdCreativeType getByKey(String key) {
            AdCreativeType creativeType = null;
            for(AdCreativeType value : AdCreativeType.values()) {
                if(value.getKey().equals(key)) {
                    creativeType = value;
                    break;
                }
            }
            return creativeType;
        }
    }

    public enum AdSlotType {
        Banner("banner"),
        Incentivized("watch2earn"),
        Interstitial("interstitial"),
        Prestitial("prestitial"),
        Configuration("zacConfiguration"),
        XPromoNewsTab("xnewstab"),
        XPromoTicker("xticker"),
        XPromoChiclet("xchiclets");

        private final String mKey ;
        AdSlotType(String key) {
            this.mKey = key;
        }
        public String getKey() { return mKey; }

        /**
         * Linear, case-sensitive match, e.g. watch2earn gives Incentivized while Watch2Earn gives
         * null; a null key also returns null.
         */
        public static AdSlotType getByKey(String key) {
            AdSlotType slotType = null;
            for(AdSlotType value : AdSlotType.values()) {
                if(value.getKey().equals(key)) {
                    slotType = value;
                    break;
                }
            }
            return slotType;
        }
    }

    /**
     * Models are equal when creative id, creative type and slot name match; request, line item and
     * impression ids are ignored, so two line items that share a creative on one slot compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(o == null) return false;
        if(getClass() != o.getClass()) return false;

        AdModel adSlotResponse = (AdModel) o;

        if(mCreativeId != adSlotResponse.mCreativeId) return false;
        if(mCreativeType != adSlotResponse.mCreativeType) return false;
        if(mSlotName == null) {
            if(adSlotResponse.mSlotName != null) return false;
        } else if(!mSlotName.equals(adSlotResponse.mSlotName)) return false;
        return true;
    }

    /**
     * Hashes the same three fields as equals, keeping the two consistent; e.g. creative id 7 with
     * null type and name gives 31*1+7=38, then 38*31=1178, then 1178*31=36518.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + mCreativeId;
        result = prime * result
                + ((mCreativeType == null) ? 0 : mCreativeType.hashCode());
        result = prime * result
                + ((mSlotName != null) ? mSlotName.hashCode() : 0);
        return result;
    }

    /**
     * Keys read from the slot JSON and from creative adSlotOverrides; the plural
     * ROTATION_INTERVALS and ROTATION_CAPS are read only from overrides.
     */
    public interface AdSlotJson {
        String NAME = "name";
        String HEIGHT = "height";
        String WIDTH = "width";
        String ROTATION_INTERVAL = "rotationInterval";
        String ROTATION_CAP = "rotationCap";
        String TYPE = "type";
        String INTERSTITIAL_CLOSE_DELAY = "interstitialCloseDelay";
        String PRESTITIAL_LOAD_INTERVAL = "prestitialLoadInterval";
        String LOAD_TIMEOUT = "loadTimeout";
        String CLICK_THROUGH_ENABLED = "clickThroughEnabled";
        String VALUE = "value";
        String LINE_ITEMS = "lineItems";
        String W2E_REWARD = "w2eRewards";
        String W2E_REWARD_CLAIM = "w2eRewardClaim";
        String W2E_REWARD_CLAIM_SIGNATURE = "w2eRewardClaimSignature";
        String W2E_PROVIDER_PAYLOAD = "w2eProviderPayload";
        String W2E_PROVIDER_PAYLOAD_SIGNATURE = "w2eProviderPayloadSignature";
        String W2E_ACTIVITY_ID = "w2eActivityId";
        String W2E_LOCALIZATION_MAP = "w2eLocalizationMaps";
        String ROTATION_INTERVALS = "rotationIntervals";
        String ROTATION_CAPS = "rotationCaps";
        String TOAST_DURATION = "toastDuration";
    }

    /**
     * Key names inside the watch-to-earn localization object; CONGRATS_MSG equals the key that
     * getIncentivizedCongratsMsg looks up.
     */
    public interface W2ELocalizationMapJson {
        String CONFIRM_DISMISS_MSG = "confirmDismissMessage";
        String CONFIRM_DISMISS_RESUME_BUTTON = "confirmDismissResumeButton";
        String CONFIRM_DISMISS_STOP_BUTTON = "confirmDismissStopButton";
        String CONGRATS_MSG = "congratsMsg";

    }

    /**
     * Keys read from each line item object.
     */
    private interface LineItemJson {
        String ID = "id";
        String IMPRESSION_ID = "impressionId";
        String CLIENT_TARGETING = "clientTargeting";
        String TARGET_GAME_NAME = "targetGameName";
        String TARGET_GAME_ID = "targetGameId";
        String LOCALIZATION_MAP = "localizationMaps";
        String CREATIVES = "creatives";
    }

    /**
     * Keys read from a creative object.
     */
    private interface CreativeJson {
        String ID = "id";
        String TYPE = "type";
        String AD_SLOT_OVERRIDES = "adSlotOverrides";
        String CONTENTS = "contents";
        String REDIRECT = "redirect";
        String DURATION = "duration";
        String PROVIDER_ID = "providerId";
        String INTERNAL_FEATURES_ACCESS  = "internalFeaturesAccess";
        String TRACKING_URLS = "trackingURLs";
        String LAUNCH_URL = "launchUrl";

        String INCENTIVIZED = "incentivized";
        String CLOSE_AD_ON_CLICKTHROUGH = "closeAdOnClickthrough";
    }

    private interface IncentivizedRewardJson {
        String TYPE = "type";
        String VALUE = "value";
    }
}
