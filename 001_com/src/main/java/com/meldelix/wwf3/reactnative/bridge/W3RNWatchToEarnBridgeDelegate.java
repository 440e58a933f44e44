package com.meldelix.wwf3.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;

import javax.inject.Inject;

/**
 * Carries the watch-to-earn bridge's calls from React Native to the application (mobile ads start)
 * and the watch-to-earn manager; each promise is resolved with what the manager answers.
 */
public class W3RNWatchToEarnBridgeDelegate implements RNWatchToEarnBridge.IDelegate {

  /**
   * Field-injected through the members injector; the no-arg constructor sets nothing, so both
   * fields stay null until injection runs.
   */
  @Inject
  Words2Application mApplication;

  @Inject
  WatchToEarnManager mWatchToEarnManager;

  @Inject
  public W3RNWatchToEarnBridgeDelegate() {
  }

  @Override
  public void initMobileAdsIfNecessary(Promise promise) {
    mApplication.initMobileAdsIfNecessary();
    // Resolved with no value once the init call returns; the promise only signals completion.
    promise.resolve(null);
  }

  @Override
  public void requestLoadWatchToEarnAd(String placement, Promise promise) {
    promise.resolve(mWatchToEarnManager.requestLoadRewardedAdWithAdSlotName(placement));
  }

  @Override
  public void requestShowWatchToEarnAd(String placement, String customData, Promise promise) {
    promise.resolve(mWatchToEarnManager.requestShowRewardedAdWithAdSlotName(placement, customData));
  }

  @Override
  public void reportSurfaced(String placement) {
    mWatchToEarnManager.reportSurfaced(placement);
  }

  @Override
  public void reportSurfaceClick(String placement) {
    mWatchToEarnManager.reportSurfaceClick(placement);
  }
}
