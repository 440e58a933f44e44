/*
 * Stand-in for com.ironsource.mediationsdk.IronSource of IronSource SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.ironsource.mediationsdk;

public class IronSource {
  public IronSource() {}

  public enum AD_UNIT {
    BANNER, INTERSTITIAL, NATIVE_AD, REWARDED_VIDEO, OFFERWALL;
  }
}
