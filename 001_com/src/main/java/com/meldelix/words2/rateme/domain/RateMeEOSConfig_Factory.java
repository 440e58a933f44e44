/*
 * Dagger factory for RateMeEOSConfig: get resolves the EOSManager provider and builds a new
 * instance on each call, create wraps a provider in a factory, and newRateMeEOSConfig builds one
 * from an EOSManager already in hand.
 */
package com.meldelix.words2.rateme.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateMeEOSConfig_Factory implements Factory<RateMeEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public RateMeEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final RateMeEOSConfig get() {
    return new RateMeEOSConfig(eosManagerProvider.get());
  }

  public static Factory<RateMeEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new RateMeEOSConfig_Factory(eosManagerProvider);
  }

  /** Proxies {@link RateMeEOSConfig#RateMeEOSConfig(EOSManager)}. */
  public static RateMeEOSConfig newRateMeEOSConfig(EOSManager eosManager) {
    return new RateMeEOSConfig(eosManager);
  }
}
