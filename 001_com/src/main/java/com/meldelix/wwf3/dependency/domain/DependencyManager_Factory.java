/*
 * Dagger factory for DependencyManager: get and provideInstance resolve the repository, EOS config
 * and event bus providers and construct a new manager each call, and newDependencyManager builds
 * one from instances in hand.
 */
package com.meldelix.wwf3.dependency.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyManager_Factory implements Factory<DependencyManager> {
  public final Provider<DependencyRepository> repositoryProvider;

  public final Provider<DependencyEOSConfig> eosConfigProvider;

  public final Provider<EventBus> eventBusProvider;

  public DependencyManager_Factory(Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> eosConfigProvider, Provider<EventBus> eventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DependencyManager get() {
    return provideInstance(repositoryProvider, eosConfigProvider, eventBusProvider);
  }

  public static DependencyManager provideInstance(
      Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> eosConfigProvider, Provider<EventBus> eventBusProvider) {
    // A new manager starts with empty task maps and both flags false; it subscribes to events only
    // once its initialize or onLogout runs.
    return new DependencyManager(repositoryProvider.get(), eosConfigProvider.get(), eventBusProvider.get());
  }

  /**
   * Keeps the three providers without resolving them; resolution waits for get.
   */
  public static DependencyManager_Factory create(
      Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> eosConfigProvider, Provider<EventBus> eventBusProvider) {
    return new DependencyManager_Factory(repositoryProvider, eosConfigProvider, eventBusProvider);
  }

  public static DependencyManager newDependencyManager(DependencyRepository repository,
      DependencyEOSConfig eosConfig, EventBus eventBus) {
    return new DependencyManager(repository, eosConfig, eventBus);
  }
}
