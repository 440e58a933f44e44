/*
 * Builds TosEOSConfig objects for Dagger, asking the EOSManager provider for a manager each time
 * get is called; create wraps a given provider in a new factory.
 */
package com.meldelix.words2.termsofservice.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TosEOSConfig_Factory implements Factory<TosEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public TosEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final TosEOSConfig get() {
    // Builds a new TosEOSConfig on each call.
    return new TosEOSConfig(eosManagerProvider.get());
  }

  public static Factory<TosEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new TosEOSConfig_Factory(eosManagerProvider);
  }
}
