package com.meldelix.sdk.mobileads.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This model object represents a content or creative object used to display
 * an ad. Its payload is either HTML or a URL, as given by its {@link PayloadType}.
 * <p/>
 * <p/>
 * An AdContent object contains what you would need to reference and render the content.
 */
public class AdContent {

    private static final String HTTP_MODIFIER = "http:";

    /**
     * An enumeration of content types for ad objects, e.g. "content", "brandedAsset",
     * "thirdParty", or "unsupported".
     */
    public enum ContentClass {

        CONTENT("content"),
        BRANDED_ASSET("brandedAsset"),
        THIRDPARTY("thirdParty"),
        UNSUPPORTED("unsupported"),
        XPROMO_NEWSTAB("xnewstab");

        private final String mJsonValue;

        ContentClass(final String jsonValue) {
            this.mJsonValue = jsonValue;
        }

        public static ContentClass getContentClassForJsonValue(final String jsonValue) {

            for (final ContentClass ct : ContentClass.values()) {
                // Matching ignores case, so "TIMER", "timer" and "Timer" all resolve to the same
                // constant.
                if (ct.mJsonValue.equalsIgnoreCase(jsonValue)) {
                    return ct;
                }
            }
            // Unknown or missing class names map to UNSUPPORTED, so callers never receive null
            // from this lookup.
            return ContentClass.UNSUPPORTED;
        }

        public String getJsonValue() {
            return this.mJsonValue;
        }

    }

    /**
     * An enumeration of progress bar types used to show loading progress.
     */
    public enum ProgressType {

        TIMER("TIMER"),
        POWER_BAR("powerBar"),
        NONE("none");

        private final String mJsonValue;

        ProgressType(final String jsonValue) {
            this.mJsonValue = jsonValue;
        }

        public static ProgressType getProgressTypeForJsonValue(final String jsonValue) {

            for (final ProgressType ct : ProgressType.values()) {
                if (ct.mJsonValue.equalsIgnoreCase(jsonValue)) {
                    return ct;
                }
            }

            // Unknown or missing progress types map to NONE rather than null.
            return ProgressType.NONE;
        }

        public String getJsonValue() {
            return this.mJsonValue;
        }
    }

    /**
     * An enumeration for different payload formats
     */
    public enum PayloadType {
        HTML("HTML"),
        URL("URL");

        private final String mJsonValue;

        PayloadType(final String jsonValue) {
            this.mJsonValue = jsonValue;
        }

        public static PayloadType getPayloadTypeForJsonValue(final String jsonValue) {

            for (final PayloadType ct : PayloadType.values()) {
                if (ct.mJsonValue != null && ct.mJsonValue.equalsIgnoreCase(jsonValue)) {
                    return ct;
                }
            }

            // Any unmatched value, including an empty string from a missing key, is treated as
            // URL, so such payloads still get protocol-relative handling.
            return PayloadType.URL;
        }

        public String getJsonValue() {
            return this.mJsonValue;
        }
    }

    /*
     * This interface defines the json keys used in the main portion of the response.
     */
    public interface Json {
        String ID = "id";
        String HEIGHT = "height";
        String WIDTH = "width";
        String SUBTYPE = "subtype";
        String PAYLOAD_TYPE = "payloadType";
        String PAYLOAD = "payload";
        String PAYLOAD_BASE_URL = "payloadBaseUrl";
        String PUB_ID = "publisherId";
        String ZONE_ID = "zoneId";
        String BITRATE = "bitrate";
        String CONTENT_TYPE = "type";
        String CLASS ="class";
        String TEXT = "text";
        String SUBTEXT = "subtext";
        String VIDEO_PROGRESS_TYPE = "videoProgressType";
    }

    /*
    * This interface defines the json keys used in the xPromo section of the response.
    */
    private interface XPromoJson {
        String BADGING = "badging";
        String AUTO_ROLL = "autoRoll";
    }

    private final PayloadType mPayloadType;
    private long mId;
    private final int mHeight;
    private final int mWidth;
    private final String mSubType;
    private String mPayload;
    private final String mPayloadBaseUrl;
    private final int mBitrate;
    private final String mPubId;
    private final String mZoneId;
    private final String mOfferText;
    private final String mOfferSubText;

    private final ProgressType mVideoProgressType;

    private final ContentClass mContentClass;
    private int mAutoRoll;
    private boolean mBadging;


    /**
     * Constructor that expects a JSON object with the AdContent response.
     *
     * @param json The payload portion of the JSON for a full AdContent.
     * @throws JSONException if the JSON response is incorrect or malformed.
     */
    public AdContent(final JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("json is null");
        }

        // Missing numeric keys yield zero and missing string keys yield an empty string, so absent
        // fields are not distinguished from zero or blank values.
        this.mId = json.optLong(AdContent.Json.ID);
        this.mHeight = json.optInt(AdContent.Json.HEIGHT);
        this.mWidth = json.optInt(AdContent.Json.WIDTH);
        this.mSubType = json.optString(AdContent.Json.SUBTYPE);
        this.mPayloadType =
                PayloadType.getPayloadTypeForJsonValue(json
                        .optString(AdContent.Json.PAYLOAD_TYPE));
        // Depends on mPayloadType having been assigned above, since processPayload reads
        // getPayloadType(); moving this line earlier would see a null type and skip the URL
        // handling.
        this.mPayload = processPayload(json.optString(AdContent.Json.PAYLOAD));
        // The null default keeps a missing base URL as null rather than the empty string the other
        // optString calls here produce.
        this.mPayloadBaseUrl = json.optString(AdContent.Json.PAYLOAD_BASE_URL, null);
        this.mBitrate = json.optInt(AdContent.Json.BITRATE);
        this.mPubId = json.optString(AdContent.Json.PUB_ID);
        this.mZoneId = json.optString(AdContent.Json.ZONE_ID);

        // Get the offer text/subtext if present
        this.mOfferText = json.optString(Json.TEXT);
        this.mOfferSubText = json.optString(Json.SUBTEXT);

        // Create the progress type from the JSON.
        this.mVideoProgressType = ProgressType.getProgressTypeForJsonValue(json.optString(AdContent.Json.VIDEO_PROGRESS_TYPE));

        // Create the content type from the JSON.
        this.mContentClass =
                ContentClass.getContentClassForJsonValue(json
                        .optString(AdContent.Json.CLASS));

        // Only the news-tab class re-parses the payload as a JSON object; if the payload is not
        // valid JSON the JSONException escapes this constructor.
        if (this.mContentClass != null && this.mContentClass == ContentClass.XPROMO_NEWSTAB) {
            // Reads the raw payload again instead of mPayload, so the "http:" prefix added for URL
            // payloads never reaches this parse.
            final JSONObject payloadJson = new JSONObject(json.optString(AdContent.Json.PAYLOAD));

            if (payloadJson != null) {

                // newsTab data
                this.mAutoRoll = payloadJson.optInt(XPromoJson.AUTO_ROLL);

                JSONObject badgingObject = payloadJson.optJSONObject(XPromoJson.BADGING);
                // getString throws JSONException when the nested "badging" key is absent, failing
                // construction; the value "on" in any case sets badging.
                if (badgingObject != null && badgingObject.getString(XPromoJson.BADGING).equalsIgnoreCase("on")) {
                    this.mBadging = true;
                }
            }
        }
    }

    public int getAutoRoll() {
        return mAutoRoll;
    }

    public boolean getBadging() {
        return mBadging;
    }

    public long getId() {
        return mId;
    }

    /**
     * Defines the height in pixels
     *
     * @return returns the height in pixels if it applies.
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * Defines the width in pixels to be used.
     *
     * @return returns the width in pixels if it applies.
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * Returns the publisher specific subtype of the content. Examples are:
     * image, video, etc.
     *
     * @returns the subtype for this content.
     */
    public String getSubType() {
        return mSubType;
    }

    /**
     * Returns the actual payload for this content.
     *
     * @return the payload for this content.
     */
    public String getPayload() {
        return mPayload;
    }

    /**
     * Returns the payload type for this AdContent.
     */
    public PayloadType getPayloadType() {
        return mPayloadType;
    }

    /**
     * Returns the base url of the payload, or null if none was given.
     *
     * @return The string value of the base URL.
     */
    public String getPayloadBaseUrl() {
        return mPayloadBaseUrl;
    }

    public String getPubId() {
        return mPubId;
    }

    public String getZoneId() {
        return mZoneId;
    }

    /**
     * The bitrate for this content.
     *
     * @return the bitrate or zero if not applicable.
     */
    public int getBitrate() {
        return mBitrate;
    }

    /**
     * Get the content type for this content.
     *
     * @return ContentType for this content.
     */
    public ContentClass getContentClass() {
        return mContentClass;
    }

    /**
     * Returns the offer text
     */
    public String getOfferText() {
        return mOfferText;
    }

    /**
     * Returns the progress type that should be displayed during the content display.
     *
     * @return Progress type for this content.
     */
    public ProgressType getVideoProgressType() {
        return mVideoProgressType;
    }

    /**
     * Returns the offer subtext
     */
    public String getOfferSubText() {
        return mOfferSubText;
    }

    /**
     * Process the given payload for the type of payload contained in it.
     * Protocol-relative URLs get an "http:" prefix.
     *
     * @param payload The payload to process.
     * @return The payload
     */
    private String processPayload(final String payload) {

        String dataPayload = payload;

        if (this.getPayloadType() == PayloadType.URL
                && payload != null
                && payload.length() > 0) {

            if (payload.startsWith("//")) {
                dataPayload = AdContent.HTTP_MODIFIER + payload;
            }
        }

        return dataPayload;
    }
}
