/*
 * Dagger factory for MemoriesRepository. Each get() builds a new repository from the current
 * provider and storage values; the class's @Singleton scope is applied by the component, not here.
 */
package com.meldelix.wwf3.memories.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoriesRepository_Factory implements Factory<MemoriesRepository> {
  private final Provider<MemoriesProvider> memoriesProviderProvider;

  private final Provider<MemoriesStorage> storageProvider;

  public MemoriesRepository_Factory(Provider<MemoriesProvider> memoriesProviderProvider,
      Provider<MemoriesStorage> storageProvider) {
    this.memoriesProviderProvider = memoriesProviderProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public MemoriesRepository get() {
    return new MemoriesRepository(memoriesProviderProvider.get(), storageProvider.get());
  }

  public static Factory<MemoriesRepository> create(
      Provider<MemoriesProvider> memoriesProviderProvider, Provider<MemoriesStorage> storageProvider) {
    return new MemoriesRepository_Factory(memoriesProviderProvider, storageProvider);
  }
}
