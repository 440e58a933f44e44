/*
 * Keeps the device ID and anonymous user ID used for anonymous authentication in a private
 * SharedPreferences file, loading both when constructed. A device ID is generated and saved on
 * first use, while the user ID stays null until setAnonymousUserId stores the one returned by
 * device registration.
 */
package com.meldelix.sdk.mobileads.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Locale;
import java.util.UUID;

public class ZapAnonymousAuthorizationStorage {

    private static final String LOG_TAG = ZapAnonymousAuthorizationStorage.class.getSimpleName();

    private static final String MELDELIX_DEVICE_ID = "meldelix_device_id";
    private static final String MELDELIX_ANONYMOUS_USER = "meldelix_anonymous_user";

    private static final String MELDELIX_API_DATA = "meldelix_api_data";

    private String mAnonymousUserId;
    private String mDeviceId;
    private SharedPreferences mPrefs;

    public ZapAnonymousAuthorizationStorage(Context context) {

        mPrefs = context.getSharedPreferences(MELDELIX_API_DATA, Context.MODE_PRIVATE);

        if (mPrefs.contains(MELDELIX_DEVICE_ID)) {
            try {
                // A stored value of another type throws ClassCastException. It is logged and
                // mDeviceId stays null, so a new ID is generated below and overwrites it.
                mDeviceId = mPrefs.getString(MELDELIX_DEVICE_ID, null);
            } catch (ClassCastException e) {
                Log.e(LOG_TAG, "Exception reading deviceId from SharedPreferences", e);
            }
        }

        if (mDeviceId == null) {
            // A random UUID with hyphens removed and lowercased gives 32 hex characters, and the
            // US locale keeps the case conversion the same whatever the device language.
            mDeviceId = UUID.randomUUID().toString().replace("-", "").toLowerCase(Locale.US);
            storeDeviceId();
        }

        if (mPrefs.contains(MELDELIX_ANONYMOUS_USER)) {
            try {
                mAnonymousUserId = mPrefs.getString(MELDELIX_ANONYMOUS_USER, null);
            } catch (ClassCastException e) {
                // On a type mismatch the user ID stays null, which sends the next authentication
                // through device registration.
                Log.e(LOG_TAG, "Exception reading anonymousUserId from SharedPreferences", e);
            }
        }
    }

    private void storeAnonymousUserId() {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(MELDELIX_ANONYMOUS_USER, mAnonymousUserId);
        // apply writes asynchronously, but the in-memory field is already current, so getters see
        // the new value at once.
        editor.apply();
    }

    private void storeDeviceId() {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(MELDELIX_DEVICE_ID, mDeviceId);
        editor.apply();
    }

    public String getAnonymousUserId() {
        return mAnonymousUserId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setAnonymousUserId(String userId) {
        mAnonymousUserId = userId;
        storeAnonymousUserId();
    }
}
