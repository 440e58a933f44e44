/*
 * Builds a new BundlesRepository on every get call, using a storage instance from the supplied
 * provider. Any reuse as a singleton has to come from whoever holds this factory.
 */
package com.meldelix.wwf3.store.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundlesRepository_Factory implements Factory<BundlesRepository> {
  private final Provider<BundlesStorage> storageProvider;

  public BundlesRepository_Factory(Provider<BundlesStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public BundlesRepository get() {
    return new BundlesRepository(storageProvider.get());
  }

  public static Factory<BundlesRepository> create(Provider<BundlesStorage> storageProvider) {
    return new BundlesRepository_Factory(storageProvider);
  }
}
