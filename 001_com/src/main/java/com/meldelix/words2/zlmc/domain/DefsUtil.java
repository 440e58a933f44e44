package com.meldelix.words2.zlmc.domain;

import android.net.Uri;

public final class DefsUtil {
    private DefsUtil() {}

    private static String authoritySuffix = null;

    /**
     * Builds a content Uri from an authority and a path
     */
    public static Uri createUri(String authority, String path) {
        return Uri.parse("content://"+authority+"/"+path);
    }

    /**
     * Creates a full authority by appending the authority suffix
     */
    public static String createAuthority(String clazz) {
        return clazz + "." + getAuthoritySuffix();
    }

    /**
     * Throws until setAuthoritySuffix has been called, so createAuthority and any Uri built from
     * it must come after that setup.
     */
    public static String getAuthoritySuffix() {
        if (authoritySuffix == null) {
            throw new IllegalStateException("INTERNAL ERROR: AuthoritySuffix not initialized");
        }
        return authoritySuffix;
    }

    /**
     * @param suffix
     */
    public static void setAuthoritySuffix(String suffix)
    {
        authoritySuffix = suffix;
    }

}
