package com.chartboost.heliumsdk.impl;

import com.meldelix.sdk.mobileads.AdsTrackDelegate;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

/**
 * Forwards ad SDK tracking calls to the app's tracking helper; the ad manager argument is
 * accepted but not kept.
 */
public class Words2AdsTrackDelegate implements AdsTrackDelegate {
   public Words2AdsTrackDelegate(ZADEAdManager adManager) {
   }

   @Override
   public void makeTrackCall(String subcategory, String action, String label, String campaign, String creative, String depth, String currency, String amount) {
      // Arguments are passed through unchanged and in the same order.
      Words2ZTrackHelper.getInstance().countZADETracking(subcategory, action, label, campaign, creative, depth, currency, amount);
   }
}
