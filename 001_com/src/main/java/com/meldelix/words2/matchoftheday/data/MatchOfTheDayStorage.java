/*
 * Persists Match of the Day state in a private SharedPreferences file: the game records as one
 * JSON string, an enable flag and a debug override user name. readGameRecords and writeGameRecords
 * convert between that string and a JSONObject, storing an empty object as an empty string. Writes
 * use apply, so they update the in-memory preferences at once and reach disk later.
 */
package com.meldelix.words2.matchoftheday.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.wwf3.Words2Application;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchOfTheDayStorage {

    /**
     * The enable flag key has no constant and is written as a literal in three places below, and
     * all three must match.
     */
    private final String gamesKey = "MatchOfTheDay_Games";
    private final String overrideUserNameKey = "MatchOfTheDay_OverrideUserName";

    private final Words2Application application;
    private final SharedPreferences preferences;

    @Inject
    public MatchOfTheDayStorage(Words2Application application) {
        this.application = application;

        preferences = this.application.getSharedPreferences("matchoftheday_data_key", Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public JSONObject readGameRecords() {
        // Get serialized game records from SharedPreferences
        String loadedGameJSON = preferences.getString(gamesKey, "");

        // Deserialize JSON game records...
        JSONObject json;
        // An empty string stands for no records, both when nothing was ever saved and when
        // writeGameRecords stored an empty object.
        if (!loadedGameJSON.isEmpty()) {
            try {
                json = new JSONObject(loadedGameJSON);
            } catch (JSONException exception) {
                // Unparseable data is reported and all progress is wiped, including the enable
                // flag and the override name, so the next read starts from an empty object.
                application.caughtException(new Exception("Bad JSON reading MOTD game records."));
                resetAllProgress();

                json = new JSONObject();
            }
        } else {
            json = new JSONObject();
        }

        return json;
    }

    public void writeGameRecords(JSONObject json) {
        // Serialize game records to JSON.
        String storageJSON = "";
        if (json.length() != 0) {
            storageJSON = json.toString();
        }

        preferences.edit().putString(gamesKey, storageJSON).apply();
    }

    public void resetAllProgress() {
        // Clear all stored MOTD records...
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(gamesKey);
        editor.remove("MatchOfTheDay_Enable");
        editor.remove(overrideUserNameKey);
        editor.apply();
    }

    public boolean getIsMatchOfTheDayEnabled() {
        // Defaults to true, so after resetAllProgress removes the key the feature reads as
        // enabled.
        return preferences.getBoolean("MatchOfTheDay_Enable", true);
    }

    public void setMatchOfTheDayEnabled(boolean enableMatchOfTheDay) {
        preferences.edit().putBoolean("MatchOfTheDay_Enable", enableMatchOfTheDay).apply();
    }

    public void setDebugOverrideUserName(String userName) {
        preferences.edit().putString(overrideUserNameKey, userName).apply();
    }

    public String getDebugOverrideUserName() {
        // Null means no override is set.
        return preferences.getString(overrideUserNameKey, null);
    }

}
