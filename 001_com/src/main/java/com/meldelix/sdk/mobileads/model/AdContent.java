/*
 * Parses one ad's content description from a server JSON object into fields that are set once in
 * the constructor and read through getters. The constructor reads the keys named in Json with opt*
 * calls, so absent keys fall back to defaults. Each string-valued enum key goes through its enum's
 * case-insensitive lookup, which returns a fallback constant when nothing matches. The opacity
 * percentage is clipped and turned into a 0–1 float, and scheme-relative URL payloads get an http:
 * prefix through processPayload. For news-tab content the payload is parsed a second time as JSON
 * to fill the auto-roll and badging fields.
 */
package com.meldelix.sdk.mobileads.model;

import com.chartboost.heliumsdk.impl.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AdContent holds the information around the content of an ad.
 */
public class AdContent {

    /**
     * Fully opaque. The constructor always overwrites mOpacity, and an absent opacity key also
     * ends up as this 1.0 through the default of 100.
     */
    public static final float DEFAULT_OPACITY = 1.0f;

    private static final String HTTP_MODIFIER = "http:";

    /**
     * Value of the "class" key. Matching is case-insensitive, and an unknown, empty or missing
     * value maps to UNSUPPORTED.
     */
    public enum ContentClass {

        CONTENT ("content"),
        BRANDED_ASSET ("brandedAsset"),
        THIRDPARTY ("thirdParty"),
        DAP_ASSET ("dapAsset"),
        XPROMO_NEWSTAB ("xnewstab"),
        UNSUPPORTED("unsupported");

        private final String mJsonValue;
        ContentClass(String jsonValue) {
            this.mJsonValue = jsonValue;
        }

        public String getJsonValue() {
            return mJsonValue;
        }

        /**
         * Linear scan over values(). A null argument matches nothing because
         * equalsIgnoreCase(null) is false, so it also yields UNSUPPORTED.
         */
        public static ContentClass getContentClassForJsonValue(String jsonValue) {
            for (ContentClass item : ContentClass.values()) {
                if (item.mJsonValue.equalsIgnoreCase(jsonValue)) {
                    return item;
                }
            }
            return UNSUPPORTED;
        }
    }

    /**
     * Value of "payloadType". The lookup defaults to URL, so a missing key still makes
     * processPayload treat the payload as a URL.
     */
    public enum PayloadType {

        HTML ("HTML"),
        URL ("URL");

        private final String mJsonValue;
        PayloadType(String jsonValue) {
            this.mJsonValue = jsonValue;
        }

        public String getJsonValue() {
            return mJsonValue;
        }

        public static PayloadType getPayloadTypeForJsonValue(String jsonValue) {
            for (PayloadType item : PayloadType.values()) {
                if (item.mJsonValue != null && item.mJsonValue.equalsIgnoreCase(jsonValue)) {
                    return item;
                }
            }
            return URL;
        }
    }

    /**
     * Value of "videoProgressType", matched case-insensitively: "powerbar" and "POWERBAR" both
     * give POWER_BAR, and anything unmatched gives NONE.
     */
    public enum ProgressType {
        TIMER ("TIMER"),
        POWER_BAR ("powerBar"),
        NONE ("none");

        private final String mJsonValue;
        ProgressType(String jsonValue) {
            this.mJsonValue = jsonValue;
        }

        public String getJsonValue() {
            return mJsonValue;
        }

        public static ProgressType getProgressTypeForJsonValue(String jsonValue) {
            for (ProgressType item : ProgressType.values()) {
                if (item.mJsonValue.equalsIgnoreCase(jsonValue)) {
                    return item;
                }
            }
            return NONE;
        }
    }

    private final String m3pUserId;
    /**
     * Set only for XPROMO_NEWSTAB content; for every other class mAutoRoll stays 0 and mBadging
     * stays false.
     */
    private int mAutoRoll;
    private boolean mBadging;

    /**
     * Keys of the news tab's payload.
     */
    private interface XPromoJson {
        String BADGING = "badging";
        String AUTO_ROLL = "autoRoll";
    }
    private final int mBitrate;
    private final ContentClass mContentClass;
    private final long mId;
    private final String mOfferSubText;
    private final String mOfferText;
    private float mOpacity = DEFAULT_OPACITY;
    private final String mPayload;
    private final String mPayloadBaseUrl;
    private final PayloadType mPayloadType;
    private final String mSizeType;
    private final ProgressType mVideoProgressType;
    private final String mVic;
    private final String mSubType;
    private final int mHeight;
    private final int mWidth;

    /**
     * Throws only for a null object or, for news-tab content, a payload that is not a JSON object.
     * Any other missing key falls back to the opt* default: 0 for numbers and "" for strings.
     */
    public AdContent(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("json is null");
        }

        mId = json.optLong(Json.ID);
        mSubType = json.optString(Json.SUBTYPE);
        // Must be assigned before processPayload runs, because processPayload reads it through
        // getPayloadType(). If the two lines were swapped it would still be null and the http:
        // prefix would never be added.
        mPayloadType = PayloadType.getPayloadTypeForJsonValue(json.optString(Json.PAYLOAD_TYPE));
        mPayload = processPayload(json.optString(Json.PAYLOAD));
        // Unlike the other string fields, an absent base URL stays null instead of becoming "".
        mPayloadBaseUrl = json.optString(Json.PAYLOAD_BASE_URL, null);
        mBitrate = json.optInt(Json.BITRATE);
        mOfferText = json.optString(Json.TEXT);
        mOfferSubText = json.optString(Json.SUBTEXT);
        mVideoProgressType = ProgressType.getProgressTypeForJsonValue(json.optString(Json.VIDEO_PROGRESS_TYPE));
        mContentClass = ContentClass.getContentClassForJsonValue(json.optString(Json.CLASS));

        // the w2e vendor integration code is used only when the legacy key is absent
        mVic = json.optString(Json.VENDOR_INTEGRATION_CODE, json.optString(Json.W2E_VENDOR_INTEGRATION_CODE));

        m3pUserId = json.optString(Json.THIRD_PARTY_USER_ID);

        // Percentage with a default of 100. For example, 45 gives 0.45, 150 is clipped to 100 and
        // gives 1.0, and -5 is clipped to 0 and gives 0.0.
        int opacity = json.optInt(Json.BACKGROUND_OPACITY, 100);
        opacity = Math.max(0, Math.min(100, opacity)); // clip to [0, 100]
        mOpacity = opacity / 100f;

        mHeight = json.optInt(Json.HEIGHT);
        mWidth = json.optInt(Json.WIDTH);
        mSizeType = json.optString(Json.SIZE_TYPE);

        // The news tab's payload is itself a JSON object with its auto-roll and badging settings.
        if (mContentClass == ContentClass.XPROMO_NEWSTAB) {
            // Parses the raw payload string, not mPayload. If the key is absent, optString gives
            // "" and the JSONObject constructor throws, which propagates out of this constructor.
            final JSONObject payloadJson = new JSONObject(json.optString(Json.PAYLOAD));
            mAutoRoll = payloadJson.optInt(XPromoJson.AUTO_ROLL);
            JSONObject badgingObject = payloadJson.optJSONObject(XPromoJson.BADGING);
            // Badging is on only when "badging" is an object whose own "badging" string equals
            // "on" in any case. If that inner key is missing, getString throws JSONException and
            // construction fails.
            if (badgingObject != null && badgingObject.getString(XPromoJson.BADGING).equalsIgnoreCase("on")) {
                mBadging = true;
            }
        }
    }

    public int getAutoRoll() {
        return mAutoRoll;
    }

    public boolean getBadging() {
        return mBadging;
    }

    public String get3pUserId() {
        return m3pUserId;
    }

    public int getBitrate() {
        return mBitrate;
    }

    public ContentClass getContentClass() {
        return mContentClass;
    }

    public int getHeight() {
        return mHeight;
    }

    public long getId() {
        return mId;
    }

    public String getOfferSubText() {
        return mOfferSubText;
    }

    public String getOfferText() {
        return mOfferText;
    }

    public float getOpacity() {
        return mOpacity;
    }

    public String getPayload() {
        return mPayload;
    }

    public String getPayloadBaseUrl() {
        return mPayloadBaseUrl;
    }

    public PayloadType getPayloadType() {
        return mPayloadType;
    }

    public String getSizeType() {
        return mSizeType;
    }

    public String getSubType() {
        return mSubType;
    }

    public String getVic() {
        return mVic;
    }

    public ProgressType getVideoProgressType() {
        return mVideoProgressType;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * Adds the http: prefix to a URL payload that starts with //
     * (a scheme-relative URL).
     *
     * @param payload The payload we would like to process
     * @return The processed payload
     */
    private String processPayload(String payload) {
        if (getPayloadType() == PayloadType.URL) {
            if (payload != null && payload.length() > 0) {
                if (payload.startsWith("//")) {
                    payload = CommonUtils.concatObject(HTTP_MODIFIER, payload);
                }
            }
        }

        return payload;
    }

    /**
     * Keys of the server object. The constructor reads them with opt* calls, so any of them may be
     * absent.
     */
    public interface Json {

        String BACKGROUND_OPACITY = "opacity";
        String BITRATE = "bitrate";
        String CLASS = "class";
        String CONTENT_TYPE = "type";
        String HEIGHT = "height";
        String ID = "id";
        String PAYLOAD = "payload";
        String PAYLOAD_BASE_URL = "payloadBaseUrl";
        String PAYLOAD_TYPE = "payloadType";
        String PUB_ID = "publisherId";
        String SIZE_TYPE = "sizeType";
        String SUBTEXT = "subtext";
        String SUBTYPE = "subtype";
        String TEXT = "text";
        String THIRD_PARTY_USER_ID = "thirdPartyUserId";
        String VENDOR_INTEGRATION_CODE = "vendorIntegrationCode";
        String VIDEO_PROGRESS_TYPE = "videoProgressType";
        String W2E_VENDOR_INTEGRATION_CODE = "w2eVendorIntegrationCode";
        String WIDTH = "width";
        String ZONE_ID = "zoneId";
    }
}
