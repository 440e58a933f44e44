/*
 * Dagger factory for AppTrackingManager; it can call the package-private constructor because it
 * shares the package. get() builds a new manager each call from the EOS config and server time
 * providers, create wraps those providers, and newAppTrackingManager builds one straight from
 * ready instances without any provider.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingManager_Factory implements Factory<AppTrackingManager> {
  private final Provider<AppTrackingEOSConfig> eosConfigProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  public AppTrackingManager_Factory(
      Provider<AppTrackingEOSConfig> eosConfigProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    this.eosConfigProvider = eosConfigProvider;
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public final AppTrackingManager get() {
    return new AppTrackingManager(eosConfigProvider.get(), serverTimeProvider.get());
  }

  public static Factory<AppTrackingManager> create(
      Provider<AppTrackingEOSConfig> eosConfigProvider,
      Provider<ServerTimeProvider> serverTimeProvider) {
    return new AppTrackingManager_Factory(eosConfigProvider, serverTimeProvider);
  }

  public static AppTrackingManager newAppTrackingManager(AppTrackingEOSConfig eosConfig, ServerTimeProvider serverTimeProvider) {
    return new AppTrackingManager(eosConfig, serverTimeProvider);
  }
}
