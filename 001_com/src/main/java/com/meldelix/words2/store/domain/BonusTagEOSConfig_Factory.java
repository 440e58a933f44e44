/*
 * Dagger factory that builds BonusTagEOSConfig from a provider of the EOS manager and a provider
 * of the named Gson instance.
 */
package com.meldelix.words2.store.domain;

import com.google.gson.Gson;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusTagEOSConfig_Factory implements Factory<BonusTagEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Gson> gsonProvider;

  public BonusTagEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<Gson> gsonProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final BonusTagEOSConfig get() {
    // Each call builds a fresh instance from freshly provided dependencies. get itself keeps no
    // instance, so any reuse has to come from outside this class.
    return new BonusTagEOSConfig(eosManagerProvider.get(), gsonProvider.get());
  }

  public static Factory<BonusTagEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<Gson> gsonProvider) {
    return new BonusTagEOSConfig_Factory(eosManagerProvider, gsonProvider);
  }
}
