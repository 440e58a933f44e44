/*
 * Builds MigrationEOSConfig objects for dependency injection. get pulls an EOSManager, EventBus
 * and Words2Application from its providers and calls the package-private constructor, which
 * immediately runs initialize. create wraps three providers into a factory, and
 * newMigrationEOSConfig builds an instance from objects the caller already holds.
 */
package com.meldelix.words2.migration.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationEOSConfig_Factory implements Factory<MigrationEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<Words2Application> applicationProvider;

  public MigrationEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> busProvider, Provider<Words2Application> applicationProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.busProvider = busProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final MigrationEOSConfig get() {
    // Providers are resolved here, at call time, and each call builds a new config that reads its
    // optimizations again.
    return new MigrationEOSConfig(eosManagerProvider.get(), busProvider.get(),
        applicationProvider.get());
  }

  public static Factory<MigrationEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<EventBus> busProvider, Provider<Words2Application> applicationProvider) {
    return new MigrationEOSConfig_Factory(eosManagerProvider, busProvider, applicationProvider);
  }

  /** Proxies {@link MigrationEOSConfig#MigrationEOSConfig} */
  public static MigrationEOSConfig newMigrationEOSConfig(EOSManager eosManager, EventBus bus,
      Words2Application application) {
    return new MigrationEOSConfig(eosManager, bus, application);
  }
}
