/*
 * Dagger factory for DependencyEOSConfig: get and provideInstance pull an EOSManager and a
 * DependencyPreconditionFactory from their providers and construct a new config each call, while
 * newDependencyEOSConfig takes both directly.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.wwf3.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyEOSConfig_Factory implements Factory<DependencyEOSConfig> {
  public final Provider<EOSManager> eosManagerProvider;

  public final Provider<DependencyPreconditionFactory> preconditionFactoryProvider;

  public DependencyEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<DependencyPreconditionFactory> preconditionFactoryProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.preconditionFactoryProvider = preconditionFactoryProvider;
  }

  @Override
  public DependencyEOSConfig get() {
    return provideInstance(eosManagerProvider, preconditionFactoryProvider);
  }

  public static DependencyEOSConfig provideInstance(Provider<EOSManager> eosManagerProvider,
      Provider<DependencyPreconditionFactory> preconditionFactoryProvider) {
    // Providers are resolved in constructor-argument order on every call; the built config has no
    // task map until its clear or initialize runs.
    return new DependencyEOSConfig(eosManagerProvider.get(), preconditionFactoryProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public static DependencyEOSConfig_Factory create(Provider<EOSManager> eosManagerProvider,
      Provider<DependencyPreconditionFactory> preconditionFactoryProvider) {
    return new DependencyEOSConfig_Factory(eosManagerProvider, preconditionFactoryProvider);
  }

  public static DependencyEOSConfig newDependencyEOSConfig(EOSManager eosManager,
      DependencyPreconditionFactory preconditionFactory) {
    return new DependencyEOSConfig(eosManager, preconditionFactory);
  }
}
