package com.meldelix.wfframework.economy;

import android.content.SharedPreferences;

/**
 * Preferences file holding the economy's first-time flags and daily drip time; the repository reads and writes its keys directly.
 */
public class EconomyStorage {

    /**
     * Package-private so other classes in this package can read and write its keys directly.
     */
    final SharedPreferences preferences;

    public EconomyStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
