/*
 * Dagger Factory that builds a DependencyRepository from three providers. get() creates a new
 * repository on every call, so a single shared instance depends on the caller keeping the first
 * result.
 */
package com.meldelix.words2.dependency.data;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.userstats.domain.UserStatsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyRepository_Factory implements Factory<DependencyRepository> {
  private final Provider<DependencyStorageService> storageServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserStatsManager> userStatsManagerProvider;

  public DependencyRepository_Factory(Provider<DependencyStorageService> storageServiceProvider,
      Provider<EventBus> eventBusProvider, Provider<UserStatsManager> userStatsManagerProvider) {
    this.storageServiceProvider = storageServiceProvider;
    this.eventBusProvider = eventBusProvider;
    this.userStatsManagerProvider = userStatsManagerProvider;
  }

  @Override
  public DependencyRepository get() {
    // Each provider is asked for its value at this moment, in constructor order: storage service,
    // event bus, user stats manager.
    return new DependencyRepository(storageServiceProvider.get(), eventBusProvider.get(), userStatsManagerProvider.get());
  }

  /**
   * create only wraps the providers, and nothing is built until get() runs.
   */
  public static Factory<DependencyRepository> create(Provider<DependencyStorageService> storageServiceProvider, Provider<EventBus> eventBusProvider, Provider<UserStatsManager> userStatsManagerProvider) {
    return new DependencyRepository_Factory(storageServiceProvider, eventBusProvider, userStatsManagerProvider);
  }
}
