package com.meldelix.api;

/**
* <p>
* Contains a <code>VERSION_NUMBER</code> string field -- which is the string
* value of the built version.
* </p>
*/
public interface BuildConstants {
    /**
     * Read as the built version string; this source carries "dev".
     */
    public static final String VERSION_NUMBER = "dev";
}
