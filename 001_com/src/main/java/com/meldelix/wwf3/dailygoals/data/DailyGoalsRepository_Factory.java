/*
 * Constructs a DailyGoalsRepository for injection, fetching its storage service from the provider
 * on each get(); create wraps the constructor. Any single-instance behaviour comes from the
 * injector's scope, not from this factory.
 */
package com.meldelix.wwf3.dailygoals.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyGoalsRepository_Factory implements Factory<DailyGoalsRepository> {
  private final Provider<DailyGoalsStorageService> storageServiceProvider;

  public DailyGoalsRepository_Factory(Provider<DailyGoalsStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public DailyGoalsRepository get() {
    return new DailyGoalsRepository(storageServiceProvider.get());
  }

  public static Factory<DailyGoalsRepository> create(
      Provider<DailyGoalsStorageService> storageServiceProvider) {
    return new DailyGoalsRepository_Factory(storageServiceProvider);
  }
}
