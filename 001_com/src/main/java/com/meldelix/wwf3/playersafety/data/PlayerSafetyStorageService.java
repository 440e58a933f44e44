/*
 * Persists the declined-users journal as one JSON string in a private SharedPreferences file named
 * "PlayerSafety". Each write serializes the whole array and replaces the previous value. Reads
 * parse it back, returning null when nothing is stored, when the string is empty, or when parsing
 * fails.
 */
package com.meldelix.wwf3.playersafety.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class PlayerSafetyStorageService {

    private static final String LOG_APP_NAME = "PlaySafeSS";

    private static final String PLAYER_SAFETY_PREFS_NAME = "PlayerSafety";
    private static final String DECLINED_USERS_KEY = "PlayerSafetyDeclinedUsers";

    private SharedPreferences preferences;

    @Inject
    public PlayerSafetyStorageService(final Words2Application application) {

        preferences = application.getSharedPreferences(PLAYER_SAFETY_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setDeclinedUsers(JSONArray declinedusersArray) {

        // A null array is ignored, so the stored journal is left unchanged rather than cleared.
        if (declinedusersArray == null) {
            return;
        }

        SharedPreferences.Editor sharedPreferencesEditor = preferences.edit();
        sharedPreferencesEditor.putString(DECLINED_USERS_KEY, declinedusersArray.toString());
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a following getDeclinedUsers already sees the new string.
        sharedPreferencesEditor.apply();

    }

    public JSONArray getDeclinedUsers() {

        // Using null as the default lets the empty check below treat "never written" and "written
        // as empty" the same way.
        String declinedUsersJSON = preferences.getString(DECLINED_USERS_KEY, null);

        if (TextUtils.isEmpty(declinedUsersJSON)) {
            return null;
        }

        JSONArray declinedUsersArray = null;
        try {
            declinedUsersArray = new JSONArray(declinedUsersJSON);

        } catch (JSONException jsonEx) {
            Log.w(LOG_APP_NAME, "Problem creating JSONArray: " + jsonEx.getMessage());
            return null;
        }

        return declinedUsersArray;
    }

}
