/*
 * Lists personality kinds, each carrying a string key identical to its constant name.
 */
package com.meldelix.words2.datamodel;

import android.support.annotation.NonNull;

public enum Personality {
    COMPETITIVE("COMPETITIVE"),
    MENTAL_CHALLENGE("MENTAL_CHALLENGE"),
    SOCIAL("SOCIAL"),
    UNDEFINED("UNDEFINED");

    public final String key;

    Personality(@NonNull String key) {
        this.key = key;
    }
}
