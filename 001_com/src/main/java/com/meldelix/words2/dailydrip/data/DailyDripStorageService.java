/*
 * Persists daily-drip state as separate keys in the SharedPreferences injected under the name
 * daily_drip. Each setter opens an editor, writes one key and calls apply, which updates memory at
 * once and writes to disk in the background. Getters read with fixed defaults: null for strings, 0
 * for the streak and false for the flags.
 */
package com.meldelix.words2.dailydrip.data;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import androidx.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Named;

public class DailyDripStorageService {
    private final SharedPreferences preferences;

    @Inject
    public DailyDripStorageService(@Named("daily_drip") SharedPreferences preferences) { this.preferences = preferences; }

    public void storeDailyDripPackageName(@Nullable String packageName) {
        Editor editedPrefs = this.preferences.edit();
        // Storing null removes the key, so the getter falls back to its null default.
        editedPrefs.putString("package_name", packageName);
        editedPrefs.apply();
    }

    @Nullable
    public String getDailyDripPackageName() { return this.preferences.getString("package_name", null); }

    public void setUnclaimedStreak(int unclaimedStreak) {
        Editor editedPrefs = this.preferences.edit();
        editedPrefs.putInt("unclaimed_streak", unclaimedStreak);
        editedPrefs.apply();
    }

    /**
     * Returns 0 until a streak has been stored, and again after clear.
     */
    public int getUnclaimedStreak() { return this.preferences.getInt("unclaimed_streak", 0); }

    /**
     * Defaults to false, as the animation flag below also does.
     */
    public boolean isClaimed() { return this.preferences.getBoolean("is_claimed", false); }

    public void setIsClaimed(boolean isClaimed) {
        Editor editedPrefs = this.preferences.edit();
        editedPrefs.putBoolean("is_claimed", isClaimed);
        editedPrefs.apply();
    }

    public boolean hasSeenOnClaimAnim() { return this.preferences.getBoolean("has_seen_on_claim_anim", false); }

    public void setHasSeenOnClaimAnim(boolean hasSeen) {
        Editor editedPrefs = this.preferences.edit();
        editedPrefs.putBoolean("has_seen_on_claim_anim", hasSeen);
        editedPrefs.apply();
    }

    /**
     * Removes all keys in one edit, so afterwards every getter returns its default.
     */
    public void clear() { this.preferences.edit().clear().apply(); }

    public void storeLastClaimedMysteryBox(String name) { this.preferences.edit().putString("last_claimed_mystery_box", name).apply(); }

    public String getLastClaimedMysteryBox() { return this.preferences.getString("last_claimed_mystery_box", null); }
}
