/*
 * Holds a constant string that names the AppLovin integration jar and the versions paired with it.
 */
package com.meldelix.sdk.mobileads.applovin;

public class Certification {

  public static final String certification =
      "<certification> (mopubintegration-applovin.jar) "
      + "AppLovin: 6.3.2, "
      + "ZADE: "
      + "5.2.2, "
      + "MoPub: "
      + "4.13.0";
}
