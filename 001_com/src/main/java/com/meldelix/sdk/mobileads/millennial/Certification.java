/*
 * Holds a constant string that names the Millennial integration jar and the versions paired with
 * it.
 */
package com.meldelix.sdk.mobileads.millennial;

public class Certification {

  public static final String certification =
      "<certification> (mopubintegration-millennial.jar) "
      + "Millennial: 6.5.0, "
      + "ZADE: "
      + "5.2.2, "
      + "MoPub: "
      + "4.13.0";
}
