/*
 * Dagger factory for DependencyRepository: get and provideInstance resolve the storage service and
 * build a new repository on every call, while newDependencyRepository builds one from an instance
 * already in hand.
 */
package com.meldelix.wwf3.dependency.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyRepository_Factory implements Factory<DependencyRepository> {
  public final Provider<DependencyStorageService> storageServiceProvider;

  public DependencyRepository_Factory(Provider<DependencyStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public DependencyRepository get() {
    return provideInstance(storageServiceProvider);
  }

  public static DependencyRepository provideInstance(
      Provider<DependencyStorageService> storageServiceProvider) {
    // Nothing is cached here, so repeated get calls yield distinct repositories, each with its own
    // in-memory move total.
    return new DependencyRepository(storageServiceProvider.get());
  }

  public static DependencyRepository_Factory create(
      Provider<DependencyStorageService> storageServiceProvider) {
    return new DependencyRepository_Factory(storageServiceProvider);
  }

  public static DependencyRepository newDependencyRepository(
      DependencyStorageService storageService) {
    return new DependencyRepository(storageService);
  }
}
