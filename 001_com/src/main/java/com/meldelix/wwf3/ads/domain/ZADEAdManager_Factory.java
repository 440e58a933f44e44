/*
 * Dagger factory for ZADEAdManager that takes providers of its two dependencies. get() and
 * provideInstance read the providers on every call, while newZADEAdManager takes ready-made
 * dependencies.
 */
package com.meldelix.wwf3.ads.domain;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZADEAdManager_Factory implements Factory<ZADEAdManager> {
  public final Provider<ZADEAdEOSConfig> eosConfigProvider;

  public final Provider<Words2ZTrackHelper> trackHelperProvider;

  public ZADEAdManager_Factory(Provider<ZADEAdEOSConfig> eosConfigProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public ZADEAdManager get() {
    return provideInstance(eosConfigProvider, trackHelperProvider);
  }

  /**
   * Calls get() on each provider at construction time, so the providers' own scoping decides
   * whether the config and tracking helper are shared.
   */
  public static ZADEAdManager provideInstance(Provider<ZADEAdEOSConfig> eosConfigProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new ZADEAdManager(eosConfigProvider.get(), trackHelperProvider.get());
  }

  public static ZADEAdManager_Factory create(Provider<ZADEAdEOSConfig> eosConfigProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new ZADEAdManager_Factory(eosConfigProvider, trackHelperProvider);
  }

  /** Proxies {@link ZADEAdManager#ZADEAdManager(ZADEAdEOSConfig, Words2ZTrackHelper)}. */
  public static ZADEAdManager newZADEAdManager(ZADEAdEOSConfig eosConfig, Words2ZTrackHelper trackHelper) {
    return new ZADEAdManager(eosConfig, trackHelper);
  }
}
