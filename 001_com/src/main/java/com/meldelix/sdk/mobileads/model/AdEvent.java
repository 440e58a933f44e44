/*
 * Represents one analytics event as a flat JSON object of fields, plus a database id and a retry
 * attempt count. New events start from a type and timestamp, optionally seeded with custom fields,
 * and grow through the chainable set methods. serializeToDb stores the whole field object as one
 * text column, and the Cursor constructor parses it back, so type and timestamp round-trip inside
 * that JSON. The nested enums carry cause and state strings. UnfulfilledBitmask and FailureCause
 * build strings of '0' and '1' characters whose length is set by UNFULFILLED_BITMASK_LENGTH.
 */
package com.meldelix.sdk.mobileads.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.chartboost.heliumsdk.impl.CommonUtils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DatabaseModel has only static members, so the Cursor constructor's calls to its typed readers
 * are all this class takes from it.
 */
public class AdEvent extends DatabaseModel {
    public static final String LOG_TAG = AdEvent.class.getSimpleName();

    /**
     * Orders AdEvents by ascending attempt count.
     */
    public static Comparator<AdEvent> ATTEMPT_COMPARATOR = new Comparator<AdEvent>(){
        @Override
        public int compare(AdEvent a, AdEvent b) {
            if (a.getAttemptCount() < b.getAttemptCount()) return -1;
            else if (a.getAttemptCount() == b.getAttemptCount()) return 0;
            else return 1;
        }
    };


    /**
     * Column names shared by serializeToDb and the Cursor constructor. customFields holds the
     * whole field JSON, including type and timestamp.
     */
    public interface DbFields {
        String ID = "_id";
        String CUSTOM_FIELDS = "customFields";
        String ATTEMPTS = "attempts";
        String PENDING = "pending";
    }

    /**
     * Keys inside the field JSON. The four-argument constructor writes TYPE and TIMESTAMP.
     */
    public interface Json {
        String TYPE = "type";
        String TIMESTAMP = "timestamp";
        String ATTEMPTS = "attempts";
    }

    /**
     * Retry counter. It is 0 for a new event, loaded from the attempts column for a stored one,
     * and raised only by incrementAttemptCount.
     */
    private int mAttempts = 0;
    private JSONObject mFields;
    /**
     * Boxed, so it stays null for a newly built event until setId is called.
     */
    private Long mId;

    /**
     * The convenience constructors chain down to the four-argument one, filling in the current
     * time and no custom fields where these are omitted.
     */
    public AdEvent(String type) {
        this(type, System.currentTimeMillis());
    }

    public AdEvent(String type, JSONObject customFields) {
        this(type, System.currentTimeMillis(), customFields);
    }

    public AdEvent(String type, long timestamp) {
        this(type, timestamp, null);
    }

    /**
     * Custom fields are copied first and type and timestamp are put afterwards, so a "type" or
     * "timestamp" key in customFields is overwritten. A JSONException is logged rather than
     * thrown, leaving the event with whatever keys were added before it.
     */
    public AdEvent(String type, long timestamp, JSONObject customFields) {
        mFields = new JSONObject();

        try {
            if (customFields != null)
                copyJSON(customFields, mFields);

            mFields.put(Json.TYPE, type);
            mFields.put(Json.TIMESTAMP, timestamp);
        } catch (JSONException e) {
            Log.e(LOG_TAG, CommonUtils.newBuilderWith("Error adding to JSON when creating event: ").append(e.getLocalizedMessage()).toString());
        }
    }

    /**
     * Restores id, attempt count and field JSON from the cursor's current row. An absent or NULL
     * _id gives 0 rather than null. NULL field text gives an empty object with no type or
     * timestamp, while malformed text throws JSONException.
     */
    public AdEvent(Cursor c) throws JSONException {
        mId = DatabaseModel.getLong(c, DbFields.ID);
        mAttempts = DatabaseModel.getInt(c, DbFields.ATTEMPTS);
        String customFieldsString = DatabaseModel.getString(c, DbFields.CUSTOM_FIELDS);

        if (customFieldsString != null) {
            mFields = new JSONObject(customFieldsString);
        } else {
            mFields = new JSONObject();
        }
    }

    /**
     * Shallow copy. Top-level keys are put into dest and overwrite keys of the same name, but
     * nested objects and arrays are shared, not duplicated.
     */
    private static void copyJSON(JSONObject src, JSONObject dest) throws JSONException {
        Iterator<String> keys = src.keys();
        String key;
        while (keys.hasNext()) {
            key = keys.next();
            dest.put(key, src.get(key));
        }
    }

    public int getAttemptCount() {
        return mAttempts;
    }

    /**
     * These field readers use opt* lookups, so a missing or mistyped key gives false, 0 or ""
     * instead of throwing.
     */
    public boolean getBoolean(String key) {
        return mFields.optBoolean(key);
    }

    public Long getId() {
        return mId;
    }

    public long getLong(String key) {
        return mFields.optLong(key);
    }

    public String getString(String key) {
        return mFields.optString(key);
    }

    public boolean hasKey(String key) {
        return mFields.has(key);
    }

    public void incrementAttemptCount() {
        mAttempts++;
    }

    /**
     * The field object is written as its JSON text, which the Cursor constructor parses back. Type
     * and timestamp have no columns of their own.
     */
    public ContentValues serializeToDb() {
        ContentValues values = new ContentValues();
        values.put(DbFields.ID, mId);
        values.put(DbFields.ATTEMPTS, mAttempts);
        values.put(DbFields.CUSTOM_FIELDS, mFields.toString());
        return values;
    }

    /**
     * A null value is skipped, so an existing value under fieldName is kept; the other set
     * overloads have no such check. Every set overload returns this for chaining and only logs a
     * JSONException.
     */
    public AdEvent set(String fieldName, String value) {
        if (value == null) return this;

        try {
            mFields.put(fieldName, value);
        } catch (JSONException e) {
            Log.e(LOG_TAG, CommonUtils.newBuilderWith("Error adding to JSON when creating event: ").append(e.getLocalizedMessage()).toString());
        }
        return this;
    }

    public AdEvent set(String fieldName, boolean value) {
        try {
            mFields.put(fieldName, value);
        } catch (JSONException e) {
            Log.e(LOG_TAG, CommonUtils.newBuilderWith("Excption adding to JSON when creating event: ").append(e.getLocalizedMessage()).toString());
        }
        return this;
    }

    public AdEvent set(String fieldName, long value) {
        try {
            mFields.put(fieldName, value);
        } catch (JSONException e) {
            Log.e(LOG_TAG, CommonUtils.newBuilderWith("Error adding to JSON when creating event: ").append(e.getLocalizedMessage()).toString());
        }
        return this;
    }

    /**
     * Stores the map as a nested JSONObject under fieldName, replacing any earlier value for that
     * key.
     */
    public AdEvent set(String fieldName, @SuppressWarnings("rawtypes") Map values) {
        try {
            mFields.put(fieldName, new JSONObject(values));
        } catch(JSONException e) {
            Log.e(LOG_TAG, CommonUtils.newBuilderWith("Error adding HashMap value to JSON when creating event: ").append(e.getLocalizedMessage()).toString());
        }
        return this;

    }

    public AdEvent setId(long id) {
        mId = id;
        return this;
    }

    /**
     * Returns a new top-level object, so adding keys to it leaves this event unchanged. Nested
     * values are still shared, because copyJSON copies shallowly.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            copyJSON(mFields, json);
        } catch (JSONException e) {
            Log.e(LOG_TAG, CommonUtils.newBuilderWith("Error adding to JSON when creating event: ").append(e.getLocalizedMessage()).toString());
        }
        return json;
    }

    @Override
    public String toString() {
        return String.valueOf(toJSONObject());
    }

    /**
     * This enum and the others below expose one string per constant through a public final field.
     * No lookup from a string back to a constant is provided.
     */
    public enum RestartState {

        Never("never"),
        Loading("loading"),
        Complete("complete");

        public final String stateString;

        RestartState(String restartState) {
            this.stateString = restartState;
        }
    }

    public enum FailedSelectAdsCause {

        Offline("OFFLINE"),
        Http("HTTP"),
        AuthException("AUTH_EXCEPTION"),
        AuthExpired("AUTH_EXPIRED"),
        NoData("NO_DATA"),
        InvalidData("INVLAID_DATA");

        public final String causeString;

        FailedSelectAdsCause(String causeString) {
            this.causeString = causeString;
        }
    }

    public enum MemoryState {

        BeforePrecache("BEFORE_PRECACHE"),
        AfterPrecache("AFTER_PRECACHE"),
        BeforeShow("BEFORE_SHOW"),
        AfterShow("AFTER_SHOW");

        public final String memoryString;

        MemoryState(String memoryString) {
            this.memoryString = memoryString;
        }
    }

    /**
     * Mutable run of '0'/'1' characters in which cause code n is stored at index n-1.
     */
    public static class UnfulfilledBitmask {
        private final char[] mBitmask;

        /**
         * Starts as UNFULFILLED_BITMASK_LENGTH characters, all '0'.
         */
        public UnfulfilledBitmask() {
            // Set all characters to zero
            mBitmask = new char[UNFULFILLED_BITMASK_LENGTH];
            Arrays.fill(mBitmask, '0');
        }

        /**
         * A null string gives null, not an all-'0' bitmask, so callers must check the result.
         */
        public static UnfulfilledBitmask createBitmask(String existingBitmask) {
            return existingBitmask == null ? null : new UnfulfilledBitmask(existingBitmask);
        }

        /**
         * Codes are 1-based, so code 29 sets index 28. A code whose index reaches the array length
         * is ignored, and setting the same code twice changes nothing.
         */
        public void addCauseCode(int causeCode) {
            causeCode--;
            if (causeCode < mBitmask.length) {
                mBitmask[causeCode] = '1';
            }
        }

        public String getBitmask() {
            return new String(mBitmask);
        }

        /**
         * Keeps the given characters unchanged at the front and pads to the standard length with
         * '0'. For example, "101" becomes "101" followed by 37 '0', while a 45-character string
         * keeps all 45 characters. The characters are not checked to be '0' or '1'.
         */
        public UnfulfilledBitmask(String existingBitmask) {
            mBitmask = new char[Math.max(UNFULFILLED_BITMASK_LENGTH, existingBitmask.length())];
            Arrays.fill(mBitmask, '0');

            for (int i = 0; i < existingBitmask.length(); i++) {
                mBitmask[i] = existingBitmask.charAt(i);
            }
        }

        /**
         * Codes to pass to addCauseCode; they set indices 28 and 27 respectively.
         */
        public static final int PROVIDER_FAILED_C29 = 29;
        public static final int CLIENT_TARGETING_FAILED_C28 = 28;
    }

    public enum DisplayState {

        Idle("idle"),
        Waiting("waiting"),
        Opening("opening"),
        Displayed("displayed");

        public final String stateString;

        DisplayState(String displayState) {
            this.stateString = displayState;
        }
    }

    public enum FailedLoadLineItemCause {

        AdAbandoned("AD_ABANDONED"),
        LoadContentTimeout("LOAD_CONTENT_TIMEOUT"),
        InvalidLineItem("INVALID_LINE_ITEM"),
        ContentUnsupported("CONTENT_UNSUPPORTED"),
        InvalidContent("INVALID_CONTENT"),
        ProviderFailed("PROVIDER_FAILED"),
        LoadContentFailed("LOAD_CONTENT_FAILED");

        public final String causeString;

        FailedLoadLineItemCause(String causeString) {
            this.causeString = causeString;
        }
    }

    public enum FailedLoadAdCause {

        AdAbandoned("AD_ABANDONED"),
        NoSelectAdsResult("NO_SELECT_ADS_RESULT"),
        InvalidSelectAdsResult("INVALID_SELECT_ADS_RESULT"),
        Unfulfilled("UNFULFILLED"),
        LoadLineItemFailed("LOAD_LINE_ITEM_FAILED"),
        Timeout("TIMEOUT"),
        MemoryThreshold("LOW_MEMORY"),
        LoadingContinued("LOADING_CONTINUED");

        public final String causeString;

        FailedLoadAdCause(String causeString) {
            this.causeString = causeString;
        }
    }

    public enum FailedAdCause {

        AdAbandoned("AD_ABANDONED"),
        NoAd("NO_AD"),
        Unfulfilled("UNFULFILLED"),
        LoadFailed("LOAD_FAILED"),
        DisplayFailed("DISPLAY_FAILED"),
        MemoryThreshold("LOW_MEMORY"),
        InvalidURL("INVALID_URL");

        public final String causeString;
        FailedAdCause(String causeString) {
            this.causeString = causeString;
        }
    }

    public enum DiscardCause {

        Destroyed("DESTROYED"),
        PrecacheExpired("PRECACHE_EXPIRED");

        public final String causeString;

        DiscardCause(String causeString) {
            this.causeString = causeString;
        }
    }

    /**
     * The different causes, and associated strings, of failures for the ad pipeline.
     */
    public enum FailureCause {
        InvalidAd("INVALID_AD", "0000000000000000100000000000000000000000"),
        NoAd("NO_AD", "0000000000000000000000000000000000000000"),
        LoadFail("CREATIVE_LOAD_FAILED", "0000000000000000010000000000000000000000"),
        DisplayFail("DISPLAY_FAILED", "0000000000000000001000000000000000000000"),
        Offline("OFFLINE", "0000000000000000000100000000000000000000"),
        ContentUnsupported("CONTENT_UNSUPPORTED", "0000000000000000000010000000000000000000"),
        SelectAdFail("SELECT_ADS_FAILED", "0000000000000000000001000000000000000000"),
        AdAbandoned("AD_ABANDONED", "0000000000000000000000000000000000000000"),
        UnableToRotate("UNABLE_TO_ROTATE", "0000000000000000000000000000000000000000"),
        UnfilledFromServer("UNFILLED_FROM_SERVER", "0000000000000000000000010000000000000000");

        public final String causeString;
        /**
         * This cause's own characters, combined with the server's bitmask in
         * getUnfulfilledBitmask.
         */
        private final String unfulfilledBitmask;

        FailureCause(final String causeString, final String unfulfilledBitmask) {
            this.causeString = causeString;
            this.unfulfilledBitmask = unfulfilledBitmask;
        }

        /**
         * Combine the FailureCause's bitmask, if any, with the unfulfilled bitmask received from the server.
         * A position is '1' if it is '1' in either bitmask.
         *
         * @param serverUnfulfillBitmask The unfulfilled bitmask received from the server, or null.
         * @return The combined bitmask, or this cause's own bitmask if the server gave none.
         */
        public String getUnfulfilledBitmask(final String serverUnfulfillBitmask) {

            final StringBuilder bitmaskBuilder = new StringBuilder(UNFULFILLED_BITMASK_LENGTH);

            // With no server bitmask, this cause's string is returned unchanged, at whatever
            // length it has.
            if (serverUnfulfillBitmask == null) {
                bitmaskBuilder.append(this.unfulfilledBitmask);
            } else {
                // Always produces exactly UNFULFILLED_BITMASK_LENGTH characters. Server characters
                // past that length are dropped, positions past either string's end count as '0',
                // and any character other than '1' counts as '0'. For example, a cause string with
                // no '1' and server "0110" give "0110" followed by 36 '0'.
                for (int i = 0; i < UNFULFILLED_BITMASK_LENGTH; i++) {
                    if (this.unfulfilledBitmask.length() > i && this.unfulfilledBitmask.charAt(i) == '1') {
                        bitmaskBuilder.append('1');
                    } else if (serverUnfulfillBitmask.length() > i && serverUnfulfillBitmask.charAt(i) == '1') {
                        bitmaskBuilder.append('1');
                    } else {
                        bitmaskBuilder.append('0');
                    }
                }
            }
            return bitmaskBuilder.toString();
        }
    }

    /** Length of every unfulfilled bitmask. */
    private static final int UNFULFILLED_BITMASK_LENGTH = 40;
}
