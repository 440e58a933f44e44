package com.meldelix.wwf2.free;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * The shared preferences that hold the streak timestamps and flags.
 */
public class StreaksStorage {
    public final SharedPreferences preferences;

    @Inject
    public StreaksStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void clear() {
        // This removes every key in this preferences file, not only streak keys. apply writes in
        // the background.
        preferences.edit().clear().apply();
    }
}
