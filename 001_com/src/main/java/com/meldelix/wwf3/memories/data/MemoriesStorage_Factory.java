/*
 * Dagger factory for MemoriesStorage. Each get() opens the preferences through the application
 * drawn from the provider.
 */
package com.meldelix.wwf3.memories.data;

import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoriesStorage_Factory implements Factory<MemoriesStorage> {
  private final Provider<Words2Application> applicationProvider;

  public MemoriesStorage_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MemoriesStorage get() {
    return new MemoriesStorage(applicationProvider.get());
  }

  public static Factory<MemoriesStorage> create(
      Provider<Words2Application> applicationProvider) {
    return new MemoriesStorage_Factory(applicationProvider);
  }
}
