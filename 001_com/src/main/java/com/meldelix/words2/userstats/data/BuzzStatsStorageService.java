package com.meldelix.words2.userstats.data;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * The preferences that keep the buzz stats between sessions.
 */
public class BuzzStatsStorageService {

    public final SharedPreferences preferences;

    @Inject
    public BuzzStatsStorageService(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Forgets everything stored, as on logout. */
    public void clear() {
        // Removes every key in this preferences file, not only buzz stats. apply() updates memory
        // at once and writes to disk in the background.
        preferences.edit().clear().apply();
    }
}
