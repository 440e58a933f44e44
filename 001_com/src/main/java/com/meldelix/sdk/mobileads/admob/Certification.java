/*
 * Holds a constant string that names the AdMob integration jar and the versions paired with it.
 */
package com.meldelix.sdk.mobileads.admob;

public class Certification {

  public static final String certification =
      "<certification> (mopubintegration-admob.jar) "
      + "Google AdMob: 7.8.0, "
      + "ZADE: "
      + "5.2.2, "
      + "MoPub: "
      + "4.13.0";
}
