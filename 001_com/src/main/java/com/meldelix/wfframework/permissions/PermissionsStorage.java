package com.meldelix.wfframework.permissions;

import android.content.SharedPreferences;

/**
 * Preferences file holding the permission-request counters and times; the repository reads and writes its keys directly.
 */
public class PermissionsStorage {

    /**
     * The field is package-private so that code in this package reads and writes keys directly. It
     * is never reassigned after construction.
     */
    final SharedPreferences preferences;

    public PermissionsStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
