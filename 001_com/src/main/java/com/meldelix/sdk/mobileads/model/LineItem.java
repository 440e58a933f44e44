/*
 * Builds ad line items from a server ad-slot JSON response and exposes their slot, line item,
 * creative, targeting and watch-to-earn reward settings. getAdsWithRequestId creates one LineItem
 * per entry of the slot's lineItems array. For each item the constructor copies the slot-wide
 * settings, then reward eligibility, incentivization, localization and finally the line item's own
 * fields and first creative are parsed, in that order. Values in a creative's adSlotOverrides then
 * replace the slot-wide ones, each falling back to what was already set. Missing numeric settings
 * fall back to -1 or fixed defaults, and a type string that matches no constant leaves the
 * matching enum field null.
 */
package com.meldelix.sdk.mobileads.model;

import com.meldelix.sdk.mobileads.expression.Expression;
import com.meldelix.sdk.mobileads.expression.ExpressionSerializer;
import com.meldelix.sdk.mobileads.model.targetingparam.TargetingParamItem;
import com.meldelix.sdk.mobileads.model.targetingparam.TargetingParamSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one parsed line item together with its slot context; two items are equal when creative id,
 * creative type and slot name match.
 */
@SuppressWarnings("ConstantConditions")
public class LineItem {

	/**
	 * Used as the default rotation cap, and as the rotation interval of an item built from null
	 * JSON.
	 */
	private static final int DEFAULT_ROTATION_CAP = 0;
	/**
	 * Toast duration used when neither the slot nor an override gives one.
	 */
	private static final int DEFAULT_TOAST_DURATION = 5;
	/**
	 * Key looked up in the localization map by getIncentivizedCongratsMsg.
	 */
	private static final String W2E_CONGRATS_MESSAGE_KEY = "congratsMsg";

	/**
	 * JSON keys read from the ad-slot object and from a creative's adSlotOverrides object. VALUE
	 * is the key inside the first element of an array-shaped setting, as read by
	 * optIntFromNestedValue and optBooleanFromNestedValue.
	 */
	public static interface AdSlotJson {
		public static final String CLICK_THROUGH_ENABLED = "clickThroughEnabled";
		public static final String INTERSTITIAL_CLOSE_DELAY = "interstitialCloseDelay";
		public static final String LINE_ITEMS = "lineItems";
		public static final String LOAD_TIMEOUT = "loadTimeout";
		public static final String NAME = "name";
		public static final String PRESTITIAL_LOAD_INTERVAL = "prestitialLoadInterval";
		public static final String PROVIDER_TIMEOUT = "providerTimeout";
		public static final String ROTATION_CAP = "rotationCap";
		public static final String ROTATION_CAPS = "rotationCaps";
		public static final String ROTATION_INTERVAL = "rotationInterval";
		public static final String ROTATION_INTERVALS = "rotationIntervals";
		public static final String TOAST_DURATION = "toastDuration";
		public static final String TYPE = "type";
		public static final String VALUE = "value";
		public static final String W2E_ACTIVITY_ID = "w2eActivityId";
		public static final String W2E_LOCALIZATION_MAP = "w2eLocalizationMaps";
		public static final String W2E_REWARD_CLAIM = "w2eRewardClaim";
		public static final String W2E_REWARD_CLAIM_SIGNATURE = "w2eRewardClaimSignature";
		public static final String W2E_PROVIDER_PAYLOAD = "w2eProviderPayload";
		public static final String W2E_PROVIDER_PAYLOAD_SIGNATURE = "w2eProviderPayloadSignature";
		public static final String W2E_REWARD = "w2eRewards";
		public static final String PRECACHE_TTL = "precacheTTL";
	}

	/**
	 * Keys read from each element of the lineItems array by parseLineItemAndCreatives and
	 * parseRewardEligibility.
	 */
	public static interface LineItemJson {
		public static final String CLIENT_TARGETING = "clientTargeting";
		public static final String CPM = "cpm";
		public static final String CREATIVES = "creatives";
		public static final String EVENT_CAP = "eventCap";
		public static final String EVENT_DAILY_CAP = "eventDailyCap";
		public static final String FIRST_PARTY_TARGETING = "1pTargeting";
		public static final String ID = "id";
		public static final String IMPRESSION_CAP = "impressionCap";
		public static final String IMPRESSION_ID = "impressionId";
		public static final String PRIORITY = "priority";
		public static final String THIRD_PARTY_TARGETING = "3pTargeting";
	}

	/**
	 * Keys read from the first object of a line item's creatives array.
	 */
	public static interface CreativeJson {
		public static final String AD_SLOT_OVERRIDES = "adSlotOverrides";
		public static final String CLOSE_AD_ON_CLICKTHROUGH = "closeAdOnClickthrough";
		public static final String CONTENTS = "contents";
		public static final String DURATION = "duration";
		public static final String ID = "id";
		public static final String INCENTIVIZED = "incentivized";
		public static final String INTERNAL_FEATURES_ACCESS = "internalFeaturesAccess";
		public static final String PROVIDER_ID = "providerId";
		public static final String REDIRECT = "redirect";
		public static final String TRACKING_URLS = "trackingURLs";
		public static final String TYPE = "type";
		public static final String USE_THIRD_PARTY_REFRESH_RATE = "useThirdPartyRefreshRate";
	}
	
	/**
	 * Keys of the first object of a w2eRewards array; each is read with optString, so a missing
	 * one becomes an empty string.
	 */
	public static interface IncentivizedRewardJson {
    	public static final String TYPE = "type";
    	public static final String VALUE = "value";
    	public static final String VALIDITY = "validity";
    	public static final String VALIDITYSIGNATURE = "validitySignature";
    }
    
    /**
     * Keys expected in the first object of w2eLocalizationMaps; the parsing code copies every key
     * of that object, not only these.
     */
    public static interface W2ELocalizationMapJson {
    	public static final String CONFIRM_DISMISS_MSG = "confirmDismissMessage";
    	public static final String CONGRATS_MSG = "congratsMsg";
    	public static final String CONFIRM_DISMISS_STOP_BUTTON = "confirmDismissStopButton";
    	public static final String CONFIRM_DISMISS_RESUME_BUTTON = "confirmDismissResumeButton";
    }
    
	/**
	 * Creative types keyed by the creative's type string; parseCreative maps an unknown string to
	 * null.
	 */
	public static enum AdCreativeType {
		Image("IMAGE"),
		Video("VIDEO"),
		Rich("RICH"),
		ThirdParty("THIRDPARTY"),
		Dap("DAP"),
		DapWithFullscreenAd("DAP_WITH_FULLSCREEN_AD"),
		Configuration("ZAC_CONFIGURATION");

		private String mKey;

		private AdCreativeType(String key) {
			mKey = key;
		}

		/**
		 * Linear, case-sensitive scan of all constants; returns null for no match or for a null
		 * key, since equals(null) is false.
		 */
		public static AdCreativeType getByKey(String key) {
			for (AdCreativeType type : AdCreativeType.values()) {
				if (type.getKey().equals(key)) {
					return type;
				}
			}
			return null;
		}

		public String getKey() {
			return mKey;
		}
	}

	/**
	 * Slot types keyed by the slot's type string; Rewarded makes isIncentivized true whatever the
	 * creative's flag says.
	 */
	public static enum AdSlotType {
		Banner("banner"),
		Interstitial("interstitial"),
		Prestitial("prestitial"),
		Rewarded("rewarded"),
		CustomContent("customcontent"),
		DynamicAdPlacement("dynamicAdPlacement"),
		Configuration("zacConfiguration");

		private final String mKey;

		private AdSlotType(String key) {
			mKey = key;
		}

		/**
		 * Same exact-match scan as the creative type lookup, returning null when nothing matches.
		 */
		public static AdSlotType getByKey(String key) {
			for (AdSlotType type : AdSlotType.values()) {
				if (type.getKey().equals(key)) {
					return type;
				}
			}
			return null;
		}

		public String getKey() {
			return mKey;
		}
	}

	/**
	 * Subtypes of CONTENT-class ad contents, used by getSubTypeAdCreativeType to pick Rich for
	 * html and Image for the three image formats.
	 */
	public static enum DAPContentType {
		PNG("png"),
		JPEG("jpeg"),
		GIF("gif"),
		HTML("html");

		private final String mJsonValue;

		private DAPContentType(String jsonValue) {
			mJsonValue = jsonValue;
		}

		/**
		 * Returns null when no constant's JSON value equals key.
		 */
		public static DAPContentType getByKey(String key) {
			for (DAPContentType type : DAPContentType.values()) {
				if (type.getKey().equals(key)) {
					return type;
				}
			}
			return null;
		}

		public String getKey() {
			return mJsonValue;
		}
	}

	// Line Item
	private int mLineItemId;
	/**
	 * Request id passed to getAdsWithRequestId; overrideRequestIdAndResetAttemptedLoad replaces it
	 * together with mImpressionId.
	 */
	private String mRequestId;
	/**
	 * Read from the line item JSON and also copied into the incentivized credit once parsing ends.
	 */
	private String mImpressionId;
	private Expression mClientTargeting;
	private int mPriority;
	private long mImpressionCap;
	private long mEventCap;
	private long mEventDailyCap;
	private double mCPM;
	/**
	 * Set by onAttemptedLoad and cleared by resetAttemptedLoad; parsing never sets it.
	 */
	private boolean mHasAttemptedLoad;
	// Creatives
	private int mCreativeId;
	private AdCreativeType mCreativeType;
	private String mProviderId;
	/**
	 * Filled by parseCreative in array order; final, so the list created in the constructor is the
	 * one getAdContents returns.
	 */
	private final ArrayList<AdContent> mAdContents;
	private String mRedirectURL;
	private final ArrayList<String> mTrackingUrls;
	private int mDuration;
	private boolean mUseThirdPartyRefreshRate;
	private boolean mInternalFeaturesAccess;
	private boolean mCloseAdOnClickthrough;
	/**
	 * True when the first creative's incentivized flag is set; combined with a Rewarded slot type
	 * in isIncentivized.
	 */
	private boolean mRewardCreative = false;
	// Ad Slot
	private AdSlotType mType;
	private int mLoadTimeout;
	private int mRotationInterval;
	private int mPrestitialLoadInterval;
	private int mRotationCap;
	private String mSlotName;
	private boolean mClickThroughEnabled;
	private int mProviderTimeout;
	private int mToastDuration;
	private int mCloseDelay;
	// w2e attributes
	private IncentivizedCredit mIncentivizedCredit;
	private String mIncentivizedActivityId;
	private IncentivizedReward mIncentivizedReward;
	/**
	 * First object of w2eLocalizationMaps from the slot or an override;
	 * mIncentivizedLocalizationMap is rebuilt from it right after each assignment.
	 */
	private JSONObject mIncentivizedLocalizationJsonObject;
	private Map<String, String> mIncentivizedLocalizationMap;
	
	/**
	 * Both targeting maps are keyed by bidder and read by getTargetingParams.
	 */
	private Map<String, TargetingParamItem> mFirstPartyTargetingParam;
	private Map<String, TargetingParamItem> mThirdPartyTargetingParam;
	
	private int mPrecacheTTL;

	/**
	 * Reads only slot-wide settings from the ad-slot object; line item and creative fields stay at
	 * Java defaults until parseLineItemAndCreatives runs. With null JSON it returns right after
	 * creating the lists, leaving the slot name and type null and the rotation interval 0. A
	 * missing name throws JSONException.
	 */
	public LineItem(JSONObject jsonObject, String requestId) throws JSONException {
		mAdContents = new ArrayList<AdContent>();
		mTrackingUrls = new ArrayList<String>();
		mRotationInterval = DEFAULT_ROTATION_CAP;
		mRewardCreative = false;

		if (jsonObject == null) {
			return;
		}

		mRequestId = requestId;

		mSlotName = jsonObject.getString(AdSlotJson.NAME);
		// -1 marks a setting the slot did not give; the same holds for the prestitial interval,
		// close delay, load timeout, provider timeout and precache TTL below.
		mRotationInterval = jsonObject.optInt(AdSlotJson.ROTATION_INTERVAL, -1);
		mPrestitialLoadInterval = jsonObject.optInt(AdSlotJson.PRESTITIAL_LOAD_INTERVAL, -1);
		mRotationCap = jsonObject.optInt(AdSlotJson.ROTATION_CAP, DEFAULT_ROTATION_CAP);
		mType = AdSlotType.getByKey(jsonObject.optString(AdSlotJson.TYPE));
		mCloseDelay = jsonObject.optInt(AdSlotJson.INTERSTITIAL_CLOSE_DELAY, -1);
		mLoadTimeout = jsonObject.optInt(AdSlotJson.LOAD_TIMEOUT, -1);
		mProviderTimeout = optIntFromNestedValue(jsonObject, AdSlotJson.PROVIDER_TIMEOUT, -1);
		mToastDuration = optIntFromNestedValue(jsonObject, AdSlotJson.TOAST_DURATION, DEFAULT_TOAST_DURATION);
		// mClickThroughEnabled is still false here, so false is the default when the key is
		// absent.
		mClickThroughEnabled = optBooleanFromNestedValue(jsonObject, AdSlotJson.CLICK_THROUGH_ENABLED, mClickThroughEnabled);
		mPrecacheTTL = optIntFromNestedValue(jsonObject, AdSlotJson.PRECACHE_TTL, -1);
	}

	/**
	 * Returns the first element of the array under name when it is an object, else null; a plain
	 * number or boolean under name gives null because optJSONArray only returns arrays.
	 */
	private static JSONObject getFirstTargetingObject(JSONObject jsonObject, String name) {
		JSONArray jsonArray = jsonObject.optJSONArray(name);
		if (jsonArray != null && jsonArray.length() > 0) {
			return jsonArray.optJSONObject(0);
		}

		return null;
	}

	/**
	 * Boolean form of optIntFromNestedValue: a value key in the first array object wins, otherwise
	 * the plain value under name or defaultValue is used.
	 */
	private static boolean optBooleanFromNestedValue(JSONObject jsonObject, String name, boolean defaultValue) {
		JSONObject targetingObj = getFirstTargetingObject(jsonObject, name);
		if (targetingObj != null && targetingObj.has(AdSlotJson.VALUE)) {
			return targetingObj.optBoolean(AdSlotJson.VALUE, defaultValue);
		} else {
			return jsonObject.optBoolean(name, defaultValue);
		}
	}

	/**
	 * Accepts a setting either as a plain value or as an array whose first object holds it under
	 * value. For example {"providerTimeout":[{"value":3000}]} and {"providerTimeout":3000} both
	 * give 3000. An absent key or a non-numeric value gives defaultValue, as does an array whose
	 * first object lacks value, since optInt on an array falls back too.
	 */
	private static int optIntFromNestedValue(JSONObject jsonObject, String name, int defaultValue) {
		JSONObject targetingObj = getFirstTargetingObject(jsonObject, name);
		if (targetingObj != null && targetingObj.has(AdSlotJson.VALUE)) {
			return targetingObj.optInt(AdSlotJson.VALUE, defaultValue);
		} else {
			return jsonObject.optInt(name, defaultValue);
		}
	}

	/**
	 * Copies one creative's fields onto this item. A missing id or type throws JSONException,
	 * while an unknown type string leaves mCreativeType null. A missing providerId becomes an
	 * empty string, which getProviderId reports as null. Contents and tracking URLs are appended
	 * to the lists, and a contents entry that is not an object throws.
	 */
	private void parseCreative(JSONObject jsonObject) throws JSONException {
		if (jsonObject == null) {
			throw new JSONException("creative json is null");
		}

		mCreativeId = jsonObject.getInt(CreativeJson.ID);
		mCreativeType = AdCreativeType.getByKey(jsonObject.getString(CreativeJson.TYPE));
		// The null fallback keeps a missing redirect as null rather than an empty string.
		mRedirectURL = jsonObject.optString(CreativeJson.REDIRECT, null);
		mDuration = jsonObject.optInt(CreativeJson.DURATION, -1);
		mProviderId = jsonObject.optString(CreativeJson.PROVIDER_ID);
		mInternalFeaturesAccess = jsonObject.optBoolean(CreativeJson.INTERNAL_FEATURES_ACCESS, false);
		mCloseAdOnClickthrough = jsonObject.optBoolean(CreativeJson.CLOSE_AD_ON_CLICKTHROUGH, false);
		mUseThirdPartyRefreshRate = jsonObject.optBoolean(CreativeJson.USE_THIRD_PARTY_REFRESH_RATE, false);

		JSONArray adContentsArray = jsonObject.optJSONArray(CreativeJson.CONTENTS);

		if (adContentsArray != null) {
			for (int i = 0, length = adContentsArray.length(); i < length; ++i) {
				AdContent adContent = new AdContent(adContentsArray.getJSONObject(i));
				mAdContents.add(adContent);
			}
		}

		final JSONArray trackingUrlsArray = jsonObject.optJSONArray(CreativeJson.TRACKING_URLS);

		if (trackingUrlsArray != null) {
			for (int i = 0, length = trackingUrlsArray.length(); i < length; ++i) {
				mTrackingUrls.add(trackingUrlsArray.getString(i));
			}
		}
	}

	/**
	 * Needs mRewardCreative and mType already set, because isIncentivized decides whether anything
	 * is read. When it is true, a credit is built from the slot name and the four claim and
	 * payload strings, each empty if absent. The activity id, first reward and localization map
	 * are also taken from the slot object. The credit's impression id is filled in later by
	 * parseLineItemAndCreatives.
	 */
	private static void parseIncentivization(LineItem lineItem, JSONObject jsonResponse) throws JSONException {
		if (jsonResponse == null) {
			throw new JSONException("json response is null");
		}

		if (lineItem.isIncentivized()) {
			lineItem.mIncentivizedCredit = new IncentivizedCredit(lineItem.mSlotName, jsonResponse.optString(AdSlotJson.W2E_REWARD_CLAIM), jsonResponse.optString(AdSlotJson.W2E_REWARD_CLAIM_SIGNATURE), jsonResponse.optString(AdSlotJson.W2E_PROVIDER_PAYLOAD), jsonResponse.optString(AdSlotJson.W2E_PROVIDER_PAYLOAD_SIGNATURE));
			lineItem.mIncentivizedActivityId = jsonResponse.optString(AdSlotJson.W2E_ACTIVITY_ID);

			// A missing or empty w2eRewards array, or one whose first element is not an object,
			// is skipped.
			if (jsonResponse.optJSONArray(AdSlotJson.W2E_REWARD) != null && jsonResponse.optJSONArray(AdSlotJson.W2E_REWARD).optJSONObject(0) != null) {
				JSONObject rewardsJSON = jsonResponse.optJSONArray(AdSlotJson.W2E_REWARD).getJSONObject(0);
				lineItem.mIncentivizedReward = new IncentivizedReward(rewardsJSON.optString(IncentivizedRewardJson.TYPE), rewardsJSON.optString(IncentivizedRewardJson.VALUE), rewardsJSON.optString(IncentivizedRewardJson.VALIDITY), rewardsJSON.optString(IncentivizedRewardJson.VALIDITYSIGNATURE));
			}

			// The check uses opt lookups, so a missing or empty w2eLocalizationMaps array is
			// skipped.
			if (jsonResponse.optJSONArray(AdSlotJson.W2E_LOCALIZATION_MAP) != null && jsonResponse.optJSONArray(AdSlotJson.W2E_LOCALIZATION_MAP).optJSONObject(0) != null) {
				lineItem.mIncentivizedLocalizationJsonObject = jsonResponse.getJSONArray(AdSlotJson.W2E_LOCALIZATION_MAP).getJSONObject(0);
				lineItem.mIncentivizedLocalizationMap = lineItem.createWatchToEarnLocalizationMap();
			}
		}
	}

	/**
	 * A missing id, impressionId, priority or creatives key throws JSONException; absent caps
	 * default to 0 and CPM to 0.0. Only the first creative is parsed, and its adSlotOverrides are
	 * applied after it, so overrides see the slot values already in place.
	 */
	private static void parseLineItemAndCreatives(final LineItem lineItem, final JSONObject lineItemJson) throws JSONException {
		lineItem.mLineItemId = lineItemJson.getInt(LineItemJson.ID);
		lineItem.mImpressionId = lineItemJson.getString(LineItemJson.IMPRESSION_ID);
		lineItem.mClientTargeting = ExpressionSerializer.fromJson(lineItemJson.optJSONObject(LineItemJson.CLIENT_TARGETING));
		lineItem.mThirdPartyTargetingParam =  new TargetingParamSerializer().fromJSON(lineItemJson.optJSONObject(LineItemJson.THIRD_PARTY_TARGETING));
		lineItem.mFirstPartyTargetingParam = new TargetingParamSerializer().fromJSON(lineItemJson.optJSONObject(LineItemJson.FIRST_PARTY_TARGETING));
		lineItem.mImpressionCap = lineItemJson.optLong(LineItemJson.IMPRESSION_CAP, 0);
		lineItem.mEventCap = lineItemJson.optLong(LineItemJson.EVENT_CAP, 0);
		lineItem.mEventDailyCap = lineItemJson.optLong(LineItemJson.EVENT_DAILY_CAP, 0);
		lineItem.mPriority = lineItemJson.getInt(LineItemJson.PRIORITY);
		lineItem.mCPM = lineItemJson.optDouble(LineItemJson.CPM, 0.0);

		JSONArray creatives = lineItemJson.getJSONArray(LineItemJson.CREATIVES);

		if (creatives != null && creatives.length() > 0) {
			JSONObject creativeObject = creatives.getJSONObject(0);
			lineItem.parseCreative(creativeObject);
			lineItem.setOverridesIfPresent(creativeObject.optJSONObject(CreativeJson.AD_SLOT_OVERRIDES));
		}

		// The credit is built before impressionId is read, so the id is attached here; this also
		// covers a credit rebuilt by setOverridesIfPresent just above.
		if (lineItem.mIncentivizedCredit != null) {
			lineItem.mIncentivizedCredit.setImpressionId(lineItem.mImpressionId);
		}
	}

	/**
	 * Runs for every item, rewarded or not, and for override objects. A missing or empty array, or
	 * a first element that is not an object, leaves any earlier map in place.
	 */
	private static void parseLocalizationMap(final LineItem lineItem, final JSONObject jsonResponse) {
		if (jsonResponse.optJSONArray(AdSlotJson.W2E_LOCALIZATION_MAP) != null && jsonResponse.optJSONArray(AdSlotJson.W2E_LOCALIZATION_MAP).optJSONObject(0) != null) {
			lineItem.mIncentivizedLocalizationJsonObject = jsonResponse.optJSONArray(AdSlotJson.W2E_LOCALIZATION_MAP).optJSONObject(0);
			lineItem.mIncentivizedLocalizationMap = lineItem.createWatchToEarnLocalizationMap();
		}
	}

	/**
	 * Only the first creative's incentivized flag counts; a missing creatives key throws, and an
	 * empty array leaves mRewardCreative false.
	 */
	private static void parseRewardEligibility(final LineItem lineItem, final JSONObject lineItemJson) throws JSONException {
		if (lineItemJson == null) {
			throw new JSONException("line item json is null");
		}

		JSONArray creatives = lineItemJson.getJSONArray(LineItemJson.CREATIVES);

		if (creatives != null && creatives.length() > 0) {
			JSONObject creativeObject = creatives.getJSONObject(0);
			lineItem.mRewardCreative = creativeObject.optBoolean(CreativeJson.INCENTIVIZED, false);
		}
	}

	/**
	 * Copies every key of the localization object through getWatchToEarnLocalizedValue, giving a
	 * fresh map on each call; returns null when no object was parsed.
	 */
	private Map<String, String> createWatchToEarnLocalizationMap() {
		if (mIncentivizedLocalizationJsonObject == null) {
			return null;
		}
		HashMap<String, String> jsonAsHashMap = new HashMap<String, String>();
		Iterator<String> keysIterator = mIncentivizedLocalizationJsonObject.keys();

		while (keysIterator.hasNext()) {
			String key = keysIterator.next();
			jsonAsHashMap.put(key, getWatchToEarnLocalizedValue(key));
		}

		return jsonAsHashMap;
	}

	/**
	 * Returns an empty list when lineItems is absent or not an array. Each item is built from the
	 * whole slot object, so slot settings repeat per item. The step order matters: reward
	 * eligibility sets mRewardCreative before parseIncentivization tests isIncentivized, and the
	 * credit must exist before parseLineItemAndCreatives attaches the impression id. Any
	 * JSONException stops the loop and discards the items built so far.
	 */
	public static List<LineItem> getAdsWithRequestId(JSONObject jsonObject, final String requestId) throws JSONException {
		ArrayList<LineItem> returnList = new ArrayList<LineItem>();
		JSONArray jsonArray = jsonObject.optJSONArray(AdSlotJson.LINE_ITEMS);

		if (jsonArray != null) {
			for (int i = 0; i < jsonArray.length(); ++i) {
				LineItem item = new LineItem(jsonObject, requestId);

				// Get JSON object for getting reward eligibility. Fill the W2E json into the reward item.
				JSONObject lineItemJson1 = jsonArray.getJSONObject(i);
				parseRewardEligibility(item, lineItemJson1);
				parseIncentivization(item, jsonObject);

				// Reads the same slot-level array as parseIncentivization did, so non-rewarded
				// items also get a localization map.
				parseLocalizationMap(item, jsonObject);

				JSONObject lineItemJson = jsonArray.getJSONObject(i);
				parseLineItemAndCreatives(item, lineItemJson);

				returnList.add(item);
			}
		}

		return returnList;
	}
	
	/**
	 * Returns the key-value pairs of the TargetingParamItem stored under bidder, or null when the
	 * map or the entry is missing.
	 */
	private Map<String, String> getCustomTargetingKeyValuePairs(Map<String, TargetingParamItem> customTargetingMap , String bidder){
		Map<String, TargetingParamItem> customTargetingParam = customTargetingMap;
		
		if (customTargetingParam == null){
			return null;
		}
		
		TargetingParamItem item = customTargetingParam.get(bidder);
		if(item != null){
			return item.getTargetingKeyValuePairs();
		}
		
		return null;
	}

	public List<AdContent> getAdContents() {
		return mAdContents;
	}

	public String getRequestId() {
		return mRequestId;
	}

	public AdCreativeType getAdCreativeType() {
		return mCreativeType;
	}

	public String getAdSlotName() {
		return mSlotName;
	}

	public AdSlotType getAdSlotType() {
		return mType;
	}

	public double getCPM() {
		return mCPM;
	}

	public Expression getClientTargeting() {
		return mClientTargeting;
	}

	public long getCreativeId() {
		return mCreativeId;
	}

	public long getDuration() {
		return mDuration;
	}

	public long getEventCap() {
		return mEventCap;
	}

	public long getEventDailyCap() {
		return mEventDailyCap;
	}

	/**
	 * Null when there are no contents.
	 */
	public AdContent getFirstAdContent() {
		return hasAdContent() ? getAdContents().get(0) : null;
	}

	public long getImpressionCap() {
		return mImpressionCap;
	}

	public long getLineItemId() {
		return mLineItemId;
	}

	public String getImpressionId() {
		return mImpressionId;
	}

	public int getInterstitialCloseDelay() {
		return mCloseDelay;
	}

	public int getLoadTimeout() {
		return mLoadTimeout;
	}

	public int getPrestitialLoadInterval() {
		return mPrestitialLoadInterval;
	}

	public int getPriority() {
		return mPriority;
	}

	/**
	 * Reports an empty provider id as null, so callers see a single absent value.
	 */
	public String getProviderId() {
		return mProviderId != null && mProviderId.length() > 0 ? mProviderId : null;
	}

	public int getProviderTimeout() {
		return mProviderTimeout;
	}

	public String getRedirectURL() {
		return mRedirectURL;
	}

	public int getRotationCap() {
		return mRotationCap;
	}

	public int getRotationInterval() {
		return mRotationInterval;
	}

	/**
	 * Checks contents in order and returns a type from the first CONTENT-class entry whose subtype
	 * is known: html gives Rich, while png, gif and jpeg give Image. For contents with subtypes
	 * "svg" then "png" the result is Image; with no such entry it falls back to the creative type.
	 */
	public AdCreativeType getSubTypeAdCreativeType() {
		for (AdContent content : mAdContents) {
			if (AdContent.ContentClass.CONTENT.equals(content.getContentClass())) {
				// switch on an enum calls ordinal() on it, so a content whose subtype is unknown
				// or missing (getByKey returns null) is skipped before the switch.
				DAPContentType subType = DAPContentType.getByKey(content.getSubType());
				if (subType == null) {
					continue;
				}
				switch (subType) {
				case HTML:
					return AdCreativeType.Rich;
				case GIF:
				case PNG:
				case JPEG:
					return AdCreativeType.Image;
				}
			}
		}

		return mCreativeType;
	}
	
	/**
	 * First-party pairs go in first and third-party pairs are put over them, so on a shared key
	 * the third-party value wins: {k=a} and {k=b} give {k=b}. Never returns null; an unknown
	 * bidder gives an empty map.
	 */
	public Map<String, String> getTargetingParams(String bidder) {
		HashMap<String, String> set = new HashMap<String, String>();
		Map<String, String> firstPartyPairs = getCustomTargetingKeyValuePairs(getFirstPartyTargeting(), bidder);
		if (firstPartyPairs != null) {
			set.putAll(firstPartyPairs);
		}
		Map<String, String> thirdPartyPairs = getCustomTargetingKeyValuePairs(getThirdPartyTargeting(), bidder);
		if (thirdPartyPairs != null) {
			set.putAll(thirdPartyPairs);
		}
		
		return set;
	}

	public Map<String, TargetingParamItem> getFirstPartyTargeting() {
		return mFirstPartyTargetingParam;
	}
	
	public Map<String, TargetingParamItem> getThirdPartyTargeting() {
		return mThirdPartyTargetingParam;
	}
	
	public int getToastDuration() {
		return mToastDuration;
	}

	public List<String> getTrackingUrls() {
		return mTrackingUrls;
	}

	public boolean getUseThirdPartyRefreshRate() {
		return mUseThirdPartyRefreshRate;
	}

	public boolean hasAdContent() {
		return getAdContents() != null && getAdContents().size() > 0;
	}

	public boolean hasAttemptedLoad() {
		return mHasAttemptedLoad;
	}

	public boolean hasClientTargeting() {
		return getClientTargeting() != null;
	}

	public boolean hasInternalFeaturesAccess() {
		return mInternalFeaturesAccess;
	}

	public boolean isClickThroughEnabled() {
		return mClickThroughEnabled;
	}

	/**
	 * True for a creative flagged incentivized or a Rewarded slot; with a null slot type only the
	 * flag counts.
	 */
	public boolean isIncentivized() {
		return mRewardCreative || mType == AdSlotType.Rewarded;
	}

	public void onAttemptedLoad() {
		mHasAttemptedLoad = true;
	}

	/**
	 * Uses the new request id as the impression id too, and clears the attempted-load flag so the
	 * item can be loaded again.
	 */
	public void overrideRequestIdAndResetAttemptedLoad(String requestId) {
		mRequestId = requestId;
		mImpressionId = requestId;
		resetAttemptedLoad();
	}

	public void resetAttemptedLoad() {
		mHasAttemptedLoad = false;
	}

	@Deprecated
	public void setAdSlotType(AdSlotType adSlotType) {
		this.mType = adSlotType;
	}

	/**
	 * Each setting keeps its current value unless the override gives one; rotation values are read
	 * from rotationIntervals and rotationCaps here, not from the singular slot keys. A null type
	 * stays null, and a type string that matches no slot type sets it to null. The type is
	 * replaced before isIncentivized is checked below, so a type override decides whether the
	 * credit is rebuilt.
	 */
	public void setOverridesIfPresent(final JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}

		mRotationInterval = optIntFromNestedValue(jsonObject, AdSlotJson.ROTATION_INTERVALS, getRotationInterval());
		mRotationCap = optIntFromNestedValue(jsonObject, AdSlotJson.ROTATION_CAPS, getRotationCap());

		if (getAdSlotType() != null) {
			mType = AdSlotType.getByKey(jsonObject.optString(AdSlotJson.TYPE, getAdSlotType().getKey()));
		}

		mCloseDelay = jsonObject.optInt(AdSlotJson.INTERSTITIAL_CLOSE_DELAY, getInterstitialCloseDelay());
		mLoadTimeout = jsonObject.optInt(AdSlotJson.LOAD_TIMEOUT, getLoadTimeout());
		mProviderTimeout = optIntFromNestedValue(jsonObject, AdSlotJson.PROVIDER_TIMEOUT, getProviderTimeout());
		mToastDuration = optIntFromNestedValue(jsonObject, AdSlotJson.TOAST_DURATION, getToastDuration());
		mClickThroughEnabled = optBooleanFromNestedValue(jsonObject, AdSlotJson.CLICK_THROUGH_ENABLED, isClickThroughEnabled());
		mPrecacheTTL = optIntFromNestedValue(jsonObject, AdSlotJson.PRECACHE_TTL, getPrecacheTTL());
		parseLocalizationMap(this, jsonObject);
		
		// This reads the existing credit's fields as fallbacks. When no credit was built earlier
		// by parseIncentivization, as when an override makes the slot rewarded, empty values are
		// used instead.
		if (isIncentivized()) {
			IncentivizedCredit credit = getIncentivizedCredit() != null ? getIncentivizedCredit() : new IncentivizedCredit(mSlotName, "", "", "", "");
			// Each claim string falls back to the previous credit's value, so an override that
			// names only one signature keeps the rest.
			mIncentivizedCredit = new IncentivizedCredit(mSlotName, jsonObject.optString(AdSlotJson.W2E_REWARD_CLAIM, credit.getRewardClaim()), jsonObject.optString(AdSlotJson.W2E_REWARD_CLAIM_SIGNATURE, credit.getRewardClaimSignature()), jsonObject.optString(AdSlotJson.W2E_PROVIDER_PAYLOAD, credit.getProviderPayload()), jsonObject.optString(AdSlotJson.W2E_PROVIDER_PAYLOAD_SIGNATURE, credit.getProviderPayloadSignature()));
			mIncentivizedActivityId = jsonObject.optString(AdSlotJson.W2E_ACTIVITY_ID, getW2EActivityId());					
			// The reward is replaced only when the override carries a w2eRewards array whose first
			// element is an object; otherwise the slot's reward stays.
			if (jsonObject.optJSONArray(AdSlotJson.W2E_REWARD) != null && jsonObject.optJSONArray(AdSlotJson.W2E_REWARD).optJSONObject(0) != null) {
				JSONObject rewardsJSON = jsonObject.optJSONArray(AdSlotJson.W2E_REWARD).optJSONObject(0);
				mIncentivizedReward = new IncentivizedReward(rewardsJSON.optString(IncentivizedRewardJson.TYPE), rewardsJSON.optString(IncentivizedRewardJson.VALUE), rewardsJSON.optString(IncentivizedRewardJson.VALIDITY), rewardsJSON.optString(IncentivizedRewardJson.VALIDITYSIGNATURE));
			}		
		}
	}

	public boolean shouldCloseOnClickthrough() {
		return mCloseAdOnClickthrough;
	}
	
	public IncentivizedCredit getIncentivizedCredit() {
    	return mIncentivizedCredit;
    }

    public String getW2EActivityId() {
    	return mIncentivizedActivityId;
    }

    public IncentivizedReward getIncentivizedReward() {
    	return mIncentivizedReward;
    }

    public JSONObject getWatchToEarnLocalizationMapJson() {
    	return mIncentivizedLocalizationJsonObject;
    }

    public Map<String, String> getWatchToEarnLocalizationMap() {
    	return mIncentivizedLocalizationMap;
    }
    
    /**
     * Returns null when no localization object was parsed or the key is absent.
     */
    public String getWatchToEarnLocalizedValue(String key) {
		if (mIncentivizedLocalizationJsonObject == null) {
			return null;
		}
		
		return mIncentivizedLocalizationJsonObject.optString(key, null);
	}
    
    /**
     * Reads congratsMsg from the map built by createWatchToEarnLocalizationMap, so a localization
     * object must have been parsed before this is called.
     */
    public String getIncentivizedCongratsMsg() {
    	return mIncentivizedLocalizationMap.get(W2E_CONGRATS_MESSAGE_KEY);
    }
    
    public int getPrecacheTTL() {
    	return mPrecacheTTL;
    }
    
    /**
     * Two items are equal when creative id, creative type and slot name match. Line item id,
     * request id and all other fields are ignored, so items sharing a creative in one slot compare
     * equal.
     */
    @Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		if (getClass() != obj.getClass()) {
			return false;
		}

		LineItem other = (LineItem) obj;

		if (mCreativeId != other.mCreativeId) {
			return false;
		}

		if (mCreativeType != other.mCreativeType) {
			return false;
		}

		if (mSlotName == null) {
			if (other.mSlotName != null) {
				return false;
			}
		} else if (!mSlotName.equals(other.mSlotName)) {
			return false;
		}

		return true;
	}

	/**
	 * Combines the same three fields as equals with the usual 31 multiplier, so equal items get
	 * equal hashes; a null type or name counts as 0.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + mCreativeId;
		result = prime * result + ((mCreativeType == null) ? 0 : mCreativeType.hashCode());
		result = prime * result + ((mSlotName == null) ? 0 : mSlotName.hashCode());
		return result;
	}

}
