/*
 * Dagger Factory that builds a DependencyEOSConfig from providers of the EOS manager and the
 * precondition factory.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyEOSConfig_Factory implements Factory<DependencyEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<DependencyPreconditionFactory> preconditionFactoryProvider;

  public DependencyEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<DependencyPreconditionFactory> preconditionFactoryProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.preconditionFactoryProvider = preconditionFactoryProvider;
  }

  @Override
  public DependencyEOSConfig get() {
    // Both providers are queried on each call, and every call returns a new config object.
    return new DependencyEOSConfig(eosManagerProvider.get(), preconditionFactoryProvider.get());
  }

  /**
   * create only stores the providers, and nothing is constructed until get().
   */
  public static Factory<DependencyEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<DependencyPreconditionFactory> preconditionFactoryProvider) {
    return new DependencyEOSConfig_Factory(eosManagerProvider, preconditionFactoryProvider);
  }
}
