package com.meldelix.sdk.economy.util;

/**
 * Null-safe equality for the economy model's equals() methods.
 */
public final class EqualsUtils {

    private EqualsUtils() {
    }

    /** Two nulls are equal. */
    public static boolean areEqual(Object a, Object b) {
        // Otherwise a.equals(b) decides, including when b is null.
        return a == null ? b == null : a.equals(b);
    }
}
