package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal string helper (not in the first commit): normalize gives the one
 * shared instance of a script name or literal, so names bound and looked up in a scope are the same string.
 */
public final class StringUtil {
    private StringUtil() {
    }

    public static String normalize(String text) {
        return text != null ? text.intern() : null;
    }
}
