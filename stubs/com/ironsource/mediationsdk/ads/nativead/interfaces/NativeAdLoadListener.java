/*
 * Stand-in for com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener of IronSource SDK
 * (not served here). Only what the program calls: onAdLoadFailed.
 */
package com.ironsource.mediationsdk.ads.nativead.interfaces;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface NativeAdLoadListener {
  void onAdLoadFailed(LevelPlayNativeAd nativeAd, IronSourceError error);
}
