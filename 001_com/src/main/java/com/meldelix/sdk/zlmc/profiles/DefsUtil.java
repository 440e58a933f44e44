package com.meldelix.sdk.zlmc.profiles;

import android.net.Uri;

public final class DefsUtil
{
    /**
     * Process-wide; must be set through setAuthoritySuffix before any authority or URI is built
     * from it.
     */
    private static String authoritySuffix;

    private DefsUtil()
    {
    }

    /**
     * Create a URI from an authority name and a path.
     *
     * @param authority The authority name. See {@link #createAuthority(String)}.
     * @param path The URI's path
     * @return The new URI
     */
    public static Uri createUri(String authority, String path)
    {
        return Uri.parse("content://" + authority + "/" + path);
    }

    /**
     * Create an authority name by appending the authority suffix.
     *
     * @param name The authority's name
     * @return The full authority name
     * @see #getAuthoritySuffix()
     * @see #setAuthoritySuffix(String)
     */
    public static String createAuthority(String name)
    {
        // Example: name "profiles" with suffix "app" gives "profiles.app". Throws if the suffix is
        // unset.
        return name + "." + getAuthoritySuffix();
    }

    /**
     * Get the authority name suffix.
     *
     * @return The authority suffix
     * @throws IllegalStateException If the authority suffix has not been set
     * @see #setAuthoritySuffix(String)
     */
    public static String getAuthoritySuffix()
    {
        if (authoritySuffix == null)
        {
            throw new IllegalStateException("INTERNAL ERROR: AuthoritySuffix not initialized");
        }
        return authoritySuffix;
    }

    /**
     * Set the authority name suffix.
     *
     * @see #getAuthoritySuffix()
     * @param name The new authority suffix
     */
    public static void setAuthoritySuffix(String name)
    {
        // Null is accepted here, but it makes every later getAuthoritySuffix call throw.
        authoritySuffix = name;
    }
}
