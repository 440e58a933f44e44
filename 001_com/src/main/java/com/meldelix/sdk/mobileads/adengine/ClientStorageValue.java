/*
 * Holds one client-storage entry: a string value, an optional cached integer form and an expiry
 * time. set replaces the value and restarts the expiry, while incrBy treats the value as an
 * integer and adds to it. getJSON and shouldBePurged serve the storage class when it serializes
 * and purges entries.
 */
package com.meldelix.sdk.mobileads.adengine;

import android.util.Log;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientStorageValue {
    private final static String LOG_TAG = ClientStorageValue.class.getSimpleName();
    /**
     * Returned by getExpiryDate when no expiry is set.
     */
    private final static long INVALID_EXPIRY_DATE = -1;

    public interface ClientStorageJsonKey {
        public final static String Value = "value";
        public final static String Expiry = "expiration";
    }

    /**
     * Mutable holder for the parsed integer, so repeated increments skip reparsing the string.
     */
    public class ClientStorageValueInt {
        public int mInt;

        private ClientStorageValueInt() {
        }
    }

    private String mStringValue = null;
    private ClientStorageValueInt mIntValue = null;
    /**
     * Set once the string has failed to parse as an int; it blocks later increments until set
     * clears it.
     */
    private boolean mIntCoercionError = false;
    private Date mExpiryDate = null;

    public ClientStorageValue() {
    }

    /**
     * Used when reloading from preferences; the integer form is rebuilt on the first incrBy.
     */
    public ClientStorageValue(String value, long expiryDate) {
        mStringValue = value;
        mExpiryDate = new Date(expiryDate);
    }

    public long getExpiryDate() {
        return mExpiryDate == null ? INVALID_EXPIRY_DATE : mExpiryDate.getTime();
    }

    /**
     * If the string parses as a JSON object it is emitted as a nested object, otherwise as the raw
     * string. The expiry is added as a string of milliseconds only when asked for and present.
     */
    public JSONObject getJSON(boolean keepExpiryInfo) throws JSONException {
        JSONObject jsonValue = new JSONObject();
        JSONObject valueObject = null;

        try {
            valueObject = new JSONObject(mStringValue);
        } catch (JSONException e) {
            // ignore this error
        }

        jsonValue.put(ClientStorageJsonKey.Value, valueObject == null ? mStringValue : valueObject);
        if (keepExpiryInfo && (mExpiryDate != null)) {
            jsonValue.put(ClientStorageJsonKey.Expiry, String.valueOf(mExpiryDate.getTime()));
        }
        return jsonValue;
    }

    public String getValue() {
        return mStringValue;
    }

    /**
     * Example: with "5" stored, incrBy {"value":3} parses 5, stores 8 and "8", and sets the expiry
     * to now plus 600 s when no "expiration" is given and the default is 600. With "abc" stored
     * the error flag is set and value and expiry stay as they were. A missing or non-int "value"
     * throws before anything changes.
     */
    public void incrBy(JSONObject value, int defaultExpirationInSeconds) throws JSONException {
        int intValue = value.getInt(ClientStorageJsonKey.Value);

        if (!mIntCoercionError) {
            if (null == mIntValue) {
                try {
                    int currentIntValue = 0;
                    if (null != mStringValue) {
                        currentIntValue = Integer.parseInt(mStringValue);
                    }

                    mIntValue = new ClientStorageValueInt();
                    mIntValue.mInt = currentIntValue + intValue;
                    mStringValue = Integer.toString(mIntValue.mInt);
                } catch (NumberFormatException e) {
                    Log.e(LOG_TAG, "Could not coerce client storage value into int", e);
                    mIntCoercionError = true;
                }
            } else {
                mIntValue.mInt += intValue;
                mStringValue = Integer.toString(mIntValue.mInt);
            }
        }

        if (!mIntCoercionError) {
            int expirationTimeInSeconds = value.optInt(ClientStorageJsonKey.Expiry, defaultExpirationInSeconds);
            mExpiryDate = new Date(System.currentTimeMillis() + (expirationTimeInSeconds * 1000L));
        } else {
            Log.e(LOG_TAG, "Unable to IncrBy non-int value " + mStringValue);
        }
    }

    public void set(JSONObject value, int defaultExpirationInSeconds) throws JSONException {
        mStringValue = value.getString(ClientStorageJsonKey.Value);
        mIntValue = null;
        mIntCoercionError = false;
        // "expiration" is a lifetime in seconds, not a timestamp; the 1000L keeps the
        // multiplication in long arithmetic.
        int expirationTimeInSeconds = value.optInt(ClientStorageJsonKey.Expiry, defaultExpirationInSeconds);
        mExpiryDate = new Date(System.currentTimeMillis() + (expirationTimeInSeconds * 1000L));
    }

    public boolean shouldBePurged(Date deadlineDate) {

        //if value has no date or its already expired
        if (mStringValue == null || mExpiryDate == null || mExpiryDate.before(deadlineDate)) {
            return true;
        }

        // date is still valid.
        return false;
    }
}
