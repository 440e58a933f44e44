/*
 * Stand-in for com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd of IronSource SDK (not served
 * here): a native ad, of which the program only reads the load listener (the field it names a_9).
 */
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;

public class LevelPlayNativeAd {
  public NativeAdLoadListener a_9;
}
