/*
 * Holds a single string constant naming component versions.
 */
package com.meldelix.sdk.mobileads.vungle;

public class Certification {
    public static final String certification = "<certification> (mopubintegration-vungle.jar) Vungle: 4.1.0, ZADE: 5.2.2, MoPub: 4.13.0";
}
