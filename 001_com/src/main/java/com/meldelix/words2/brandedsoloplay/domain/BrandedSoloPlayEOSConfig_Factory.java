/*
 * A Dagger Factory for BrandedSoloPlayEOSConfig. Each get() builds a new config from the
 * EOSManager that the provider supplies at that moment.
 */
package com.meldelix.words2.brandedsoloplay.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedSoloPlayEOSConfig_Factory implements Factory<BrandedSoloPlayEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public BrandedSoloPlayEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final BrandedSoloPlayEOSConfig get() {
    return new BrandedSoloPlayEOSConfig(eosManagerProvider.get());
  }

  /**
   * Returns a factory equivalent to calling the constructor with the same provider.
   */
  public static Factory<BrandedSoloPlayEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new BrandedSoloPlayEOSConfig_Factory(eosManagerProvider);
  }
}
