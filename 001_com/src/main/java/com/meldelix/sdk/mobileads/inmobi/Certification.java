/*
 * Holds a constant string that names the InMobi integration jar and its paired versions.
 */
package com.meldelix.sdk.mobileads.inmobi;

public class Certification {

  public static final String certification =
      "<certification> (mopubintegration-inmobi.jar) "
      + "InMobi: 6.2.3, "
      + "ZADE: "
      + "5.2.2, "
      + "MoPub: "
      + "4.13.0";
}
