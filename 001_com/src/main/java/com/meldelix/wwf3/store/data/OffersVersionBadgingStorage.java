/*
 * Records, for each offer identifier, the last offer version seen as an int in its own
 * SharedPreferences file. Identifiers that were never stored read as 0.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

public class OffersVersionBadgingStorage {
    private SharedPreferences preferences;

    @Inject
    public OffersVersionBadgingStorage(@Named("offers_version_badging_storage") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setLastVersionSeen(String identifier, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(identifier, value);
        editor.apply();
    }

    public int getLastVersionSeen(String identifier) {
        return preferences.getInt(identifier, 0);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    /**
     * Clears every key in the file; logout does the same, and both write in the background through
     * apply.
     */
    public void clearPastVersioningHistory() {
        preferences.edit().clear().apply();
    }

    public void logout() {
        preferences.edit().clear().apply();
    }
}
