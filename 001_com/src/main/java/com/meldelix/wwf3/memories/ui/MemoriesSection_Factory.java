/*
 * Dagger factory that builds a new MemoriesSection on each get call, taking the manager and the
 * cell presenter factory from their providers.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.wwf3.memories.domain.MemoriesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoriesSection_Factory implements Factory<MemoriesSection> {
  private final Provider<MemoriesManager> memoriesManagerProvider;
  private final Provider<MemoriesCellPresenterFactory> cellPresenterFactoryProvider;

  public MemoriesSection_Factory(Provider<MemoriesManager> memoriesManagerProvider, Provider<MemoriesCellPresenterFactory> cellPresenterFactoryProvider) {
    this.memoriesManagerProvider = memoriesManagerProvider;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
  }

  @Override
  public MemoriesSection get() {
    // The providers are asked on every get, so this factory caches no MemoriesSection, and any
    // sharing of collaborators depends on how the providers are scoped.
    return new MemoriesSection(memoriesManagerProvider.get(), cellPresenterFactoryProvider.get());
  }

  public static Factory<MemoriesSection> create(Provider<MemoriesManager> memoriesManagerProvider, Provider<MemoriesCellPresenterFactory> cellPresenterFactoryProvider) {
    return new MemoriesSection_Factory(memoriesManagerProvider, cellPresenterFactoryProvider);
  }
}
