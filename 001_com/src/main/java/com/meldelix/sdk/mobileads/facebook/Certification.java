/*
 * Holds a constant string that names the Facebook integration jar and the versions paired with it.
 */
package com.meldelix.sdk.mobileads.facebook;

public class Certification {

  public static final String certification =
      "<certification> (mopubintegration-facebook.jar) "
      + "Facebook Ad Network: 4.18, "
      + "ZADE: "
      + "5.2.2, "
      + "MoPub: "
      + "4.13.0";
}
