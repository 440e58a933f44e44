/*
 * Stand-in for com.facebook.ads.internal.settings.AdInternalSettings of Facebook SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.facebook.ads.internal.settings;

public class AdInternalSettings {
  public AdInternalSettings() {}
  /**
   * Ignores its argument here.
   */
  public static Object setTestMode(boolean p0) { return null; }
}
