package com.meldelix.wwf3.ads.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.eos.EOSConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the ZADE ad settings that ZADEAdManager reads: the ad slot names and banner sizing from the
 * "wwf2_zade_mediator" optimization, tracking from "wwf2_zade_tracking". Empty slot names leave
 * the app's own slot names in force.
 */
@Singleton
public class ZADEAdEOSConfig extends EOSConfig {
  public String bannerAdSlotNames;
  public String interstitialAdSlotNames;
  public boolean trackingEnabled;
  public boolean continueLoadingInterstitial;
  public boolean adaptiveBannerSizeEnabled;
  public Float adaptiveBannerWidthRatio;
  private final EOSManager eosManager;

  @Inject
  public ZADEAdEOSConfig(EOSManager eosManager, EventBus eventBus) {
    super(eventBus);
    this.eosManager = eosManager;
    // initialize() reads eosManager, so it has to run after that field is assigned.
    initialize();
  }

  @Override
  public void initialize() {
    super.initialize();
    Optimization mediator = eosManager.getOptimization("wwf2_zade_mediator");
    bannerAdSlotNames = EOSManager.getOptimizationVariable(mediator, "banner_ad_slot_names", null);
    interstitialAdSlotNames = EOSManager.getOptimizationVariable(mediator, "interstitial_ad_slot_names", null);
    continueLoadingInterstitial = EOSManager.getOptimizationVariable(mediator, "continue_loading_interstitial", false);
    adaptiveBannerSizeEnabled = EOSManager.getOptimizationVariable(mediator, "adaptive_banner_size_enabled", false);
    String ratio = EOSManager.getOptimizationVariable(mediator, "adaptive_banner_width_ratio", null);
    // A missing or empty ratio gives null. Anything else is parsed as a float.
    adaptiveBannerWidthRatio = ratio == null || ratio.isEmpty() ? null : Float.valueOf(ratio);
    trackingEnabled = EOSManager.getOptimizationVariable(eosManager.getOptimization("wwf2_zade_tracking"), "on", false);
  }

  @Override
  public void clearData() {
    super.clearData();
    // These resets use the same values that initialize() falls back to when a variable is absent.
    bannerAdSlotNames = null;
    interstitialAdSlotNames = null;
    trackingEnabled = false;
    continueLoadingInterstitial = false;
    adaptiveBannerSizeEnabled = false;
    adaptiveBannerWidthRatio = null;
  }
}
