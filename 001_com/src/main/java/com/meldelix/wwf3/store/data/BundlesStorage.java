/*
 * Keeps bundle popup state in a named SharedPreferences file under two fixed keys: the last
 * cooldown popup time and whether the bundle popup should show. Writes use apply, so the disk
 * write happens in the background while a read right after sees the new value in memory.
 */
package com.meldelix.wwf3.store.data;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

public class BundlesStorage {
    private SharedPreferences preferences;

    @Inject
    public BundlesStorage(@Named("bundle_popup_state") SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setLastTimeCooldownPopupShown(long timeCooldown) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("LastTimeCooldownPopupShown", timeCooldown);
        editor.apply();
    }

    public long getLastTimeCooldownPopupShown() {
        // Returns 0 until a time has been stored.
        return preferences.getLong("LastTimeCooldownPopupShown", 0);
    }

    public void setShouldShowBundlePopup(boolean shouldShow) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ShouldShowBundlePopup", shouldShow);
        editor.apply();
    }

    public boolean getShouldShowBundlePopup() {
        // Returns false until a value has been stored.
        return preferences.getBoolean("ShouldShowBundlePopup", false);
    }
}
