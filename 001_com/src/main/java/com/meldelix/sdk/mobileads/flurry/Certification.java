/*
 * Holds a constant string that names the Flurry integration jar and its paired versions.
 */
package com.meldelix.sdk.mobileads.flurry;

public class Certification {

  public static final String certification =
      "<certification> (mopubintegration-flurry.jar) "
      + "Flurry: 6.5.0, "
      + "ZADE: "
      + "5.2.2, "
      + "MoPub: "
      + "4.13.0";
}
