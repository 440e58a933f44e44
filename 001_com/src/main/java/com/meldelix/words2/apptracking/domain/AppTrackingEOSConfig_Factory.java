/*
 * Dagger factory that builds a new AppTrackingEOSConfig on every get() call from the EOSManager
 * its provider supplies; create wraps that provider in a factory, and no instance is kept here.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingEOSConfig_Factory implements Factory<AppTrackingEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public AppTrackingEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final AppTrackingEOSConfig get() {
    return new AppTrackingEOSConfig(eosManagerProvider.get());
  }

  public static Factory<AppTrackingEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new AppTrackingEOSConfig_Factory(eosManagerProvider);
  }
}
