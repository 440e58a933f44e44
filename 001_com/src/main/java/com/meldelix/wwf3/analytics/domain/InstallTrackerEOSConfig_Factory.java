/*
 * Dagger factory for InstallTrackerEOSConfig that keeps providers for the event bus and the EOS
 * manager and resolves both on each get.
 */
package com.meldelix.wwf3.analytics.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.eos.domain.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallTrackerEOSConfig_Factory implements Factory<InstallTrackerEOSConfig> {
  public final Provider<EventBus> eventBusProvider;

  public final Provider<EOSManager> eosManagerProvider;

  public InstallTrackerEOSConfig_Factory(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public InstallTrackerEOSConfig get() {
    // The constructor calls initialize, so each new instance reads the AppsFlyer flag from EOS at
    // the moment it is built.
    return provideInstance(eventBusProvider, eosManagerProvider);
  }

  public static InstallTrackerEOSConfig_Factory create(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new InstallTrackerEOSConfig_Factory(eventBusProvider, eosManagerProvider);
  }

  /**
   * Builds from ready instances and bypasses the providers; the argument order is event bus, then
   * EOS manager.
   */
  public static InstallTrackerEOSConfig newInstallTrackerEOSConfig(EventBus eventBus,
      EOSManager eosManager) {
    return new InstallTrackerEOSConfig(eventBus, eosManager);
  }

  public static InstallTrackerEOSConfig provideInstance(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider) {
    return new InstallTrackerEOSConfig(eventBusProvider.get(), eosManagerProvider.get());
  }
}
