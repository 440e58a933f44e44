package com.meldelix.words2.common.utils;

import java.io.IOException;

/**
 * Base64 text of bytes and back (standard alphabet, padded, on one line).
 */
public final class Base64 {

    private Base64() {
    }

    public static String encodeBytes(byte[] source) {
        // NO_WRAP keeps the text on one line; DEFAULT would insert line breaks.
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }

    /** The bytes of a Base64 text; text that is not Base64 throws IOException. */
    public static byte[] decode(String text) throws IOException {
        if (text == null) {
            throw new IOException("No Base64 text");
        }
        try {
            return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // android.util.Base64 reports bad input as IllegalArgumentException; it is turned into
            // the checked IOException this method declares.
            throw new IOException("Bad Base64 text", e);
        }
    }
}
