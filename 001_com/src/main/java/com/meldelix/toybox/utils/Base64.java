package com.meldelix.toybox.utils;

/**
 * Base64 without line breaks, over Android's codec.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encodeBytes(byte[] source) {
        // NO_WRAP gives one line, without the newline every 76 characters of the default.
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }

    /** Throws IllegalArgumentException for input that isn't Base64. */
    public static byte[] decode(String source) {
        return android.util.Base64.decode(source, android.util.Base64.NO_WRAP);
    }
}
