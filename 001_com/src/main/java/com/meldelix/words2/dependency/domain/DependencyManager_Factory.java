/*
 * Dagger Factory that builds a DependencyManager from providers of its repository, EOS config and
 * event bus.
 */
package com.meldelix.words2.dependency.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.dependency.data.DependencyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyManager_Factory implements Factory<DependencyManager> {
  private final Provider<DependencyRepository> repositoryProvider;

  private final Provider<DependencyEOSConfig> eosConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  public DependencyManager_Factory(Provider<DependencyRepository> repositoryProvider,
      Provider<DependencyEOSConfig> eosConfigProvider, Provider<EventBus> eventBusProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public DependencyManager get() {
    // Every call builds a new manager with fresh empty maps, so all state is lost unless the
    // caller reuses the first instance.
    return new DependencyManager(repositoryProvider.get(), eosConfigProvider.get(), eventBusProvider.get());
  }

  /**
   * create only wraps the three providers, and no manager exists until get() is called.
   */
  public static Factory<DependencyManager> create(Provider<DependencyRepository> repositoryProvider, Provider<DependencyEOSConfig> eosConfigProvider, Provider<EventBus> eventBusProvider) {
    return new DependencyManager_Factory(repositoryProvider, eosConfigProvider, eventBusProvider);
  }
}
