/*
 * Factory that builds a CoopEOSConfig from an EOSManager provider and an application provider.
 * Each get() call pulls both dependencies and constructs a new instance. The create method wraps
 * the same two providers.
 */
package com.meldelix.wwf3.coop.data;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopEOSConfig_Factory implements Factory<CoopEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  public CoopEOSConfig_Factory(
      Provider<EOSManager> eosManagerProvider, Provider<Words2Application> applicationProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final CoopEOSConfig get() {
    // Each call constructs a fresh config, so loadEOSValues runs again and reads the current
    // optimization values.
    return new CoopEOSConfig(eosManagerProvider.get(), applicationProvider.get());
  }

  public static Factory<CoopEOSConfig> create(
      Provider<EOSManager> eosManagerProvider, Provider<Words2Application> applicationProvider) {
    return new CoopEOSConfig_Factory(eosManagerProvider, applicationProvider);
  }
}
