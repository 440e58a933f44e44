/*
 * Keeps one client-storage entry as a string with an absolute expiry time, changed by JSON
 * commands: set replaces the value, and incrBy adds an integer to it. The first incrBy after
 * creation or set parses the string once and caches the number in the inner int holder, and later
 * increments update that holder directly. A failed parse is remembered, so each later incrBy
 * throws until set is called. shouldBePurged compares the expiry against a date the caller gives.
 */
package com.meldelix.sdk.mobileads.model;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientStorageValue {
	private static final String LOG_TAG = ClientStorageValue.class.getSimpleName();

	public static final long INVALID_EXPIRY_DATE = -1;

	private String mStringValue = null;
	private ClientStorageValueInt mIntValue = null;
	private boolean mIntCoercionError = false;
	private Date mExpiryDate = null;

	public ClientStorageValue() {
	}

	public ClientStorageValue(String value, long expiry) {
		mStringValue = value;
		mExpiryDate = new Date(expiry);
	}

	public void set(JSONObject value, int expiration) throws JSONException {
		mStringValue = value.getString(ClientStorageJsonKeys.VALUE);
		// Dropping the cached int and the error flag makes the next incrBy parse the new string.
		mIntValue = null;
		mIntCoercionError = false;
		int intExpiry = value.optInt(ClientStorageJsonKeys.EXPIRATION, expiration);
		// Expiry is in seconds, taken from the JSON or from the default: 60 gives now plus 60,000
		// ms.
		mExpiryDate = new Date(System.currentTimeMillis() + (intExpiry * 1000L));
	}

	public void incrBy(JSONObject value, int expiration) throws JSONException, NumberFormatException {
		int intValue = value.getInt(ClientStorageJsonKeys.VALUE);
		if (!mIntCoercionError) {
			if (mIntValue == null) {
				try {
					int currentValue = 0;
					if (mStringValue != null) {
						// A null value counts as 0, and "5" incremented by 3 becomes 8.
						currentValue = Integer.parseInt(mStringValue);
					}
					mIntValue = new ClientStorageValueInt();
					mIntValue.mInt = currentValue + intValue;
					mStringValue = Integer.toString(mIntValue.mInt);
					int intExpiry = value.optInt(ClientStorageJsonKeys.EXPIRATION, expiration);
					mExpiryDate = new Date(System.currentTimeMillis() + (intExpiry * 1000L));
				} catch (NumberFormatException nfe) {
					AdLog.e(LOG_TAG, "Could not coerce client storage value into int", nfe);
					mIntCoercionError = true;
				}
			} else {
				// Later increments leave the expiry as it is.
				mIntValue.mInt += intValue;
				mStringValue = Integer.toString(mIntValue.mInt);
			}
		}
		if (mIntCoercionError) {
			throw new NumberFormatException("Could not coerce client storage value into int: " + mStringValue);
		}
	}

	public boolean shouldBePurged(Date date) {
		return (mStringValue == null || mExpiryDate.before(date));
	}

	public String getValue() {
		return mStringValue;
	}

	public long getExpiryDate() {
		return ((mExpiryDate == null) ? INVALID_EXPIRY_DATE : mExpiryDate.getTime());
	}

	private interface ClientStorageJsonKeys {
		final String VALUE = "value";
		final String EXPIRATION = "expiration";
	}

	private class ClientStorageValueInt {
		int mInt;
	}
}
