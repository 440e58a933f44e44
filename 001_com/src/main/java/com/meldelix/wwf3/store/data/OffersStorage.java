/*
 * Stores offer purchase state in the SharedPreferences file it is given. It keeps an int per offer
 * identifier for the last bought version, and the bucket id under the fixed key bucket_name.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

public class OffersStorage {
    private SharedPreferences preferences;

    @Inject
    public OffersStorage(@Named("offers_state_storage") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setLastVersionNumberBought(String identifier, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        // The identifier is used as the raw key, in the same file as the bucket_name entry.
        editor.putInt(identifier, value);
        editor.apply();
    }

    public String getBucketId() {
        // Returns an empty string when no bucket id has been stored.
        return preferences.getString("bucket_name", "");
    }

    public void setBucketId(String bucketId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("bucket_name", bucketId);
        editor.apply();
    }

    public int getLastVersionNumberBought(String identifier) {
        return preferences.getInt(identifier, 0);
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public void clearAllPastPurchaseHistory() {
        // Removes every key, including the bucket id; logout does exactly the same.
        preferences.edit().clear().apply();
    }

    public void logout() {
        preferences.edit().clear().apply();
    }
}
