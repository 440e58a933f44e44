/*
 * Produces WatchToEarnRepository instances. get asks the storage-service provider for a value on
 * every call and passes it to the package-private constructor. The static create wraps a provider,
 * and newWatchToEarnRepository builds a repository from a service already in hand.
 */
package com.meldelix.wwf3.watchtoearn.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnRepository_Factory implements Factory<WatchToEarnRepository> {
  private final Provider<WatchToEarnStorageService> storageServiceProvider;

  public WatchToEarnRepository_Factory(Provider<WatchToEarnStorageService> storageServiceProvider) {
    this.storageServiceProvider = storageServiceProvider;
  }

  @Override
  public final WatchToEarnRepository get() {
    // Builds a new repository each time get is called.
    return new WatchToEarnRepository(storageServiceProvider.get());
  }

  public static Factory<WatchToEarnRepository> create(Provider<WatchToEarnStorageService> storageServiceProvider) {
    return new WatchToEarnRepository_Factory(storageServiceProvider);
  }

  /** Proxies {@link WatchToEarnRepository#WatchToEarnRepository(WatchToEarnStorageService)}. */
  public static WatchToEarnRepository newWatchToEarnRepository(WatchToEarnStorageService storageService) {
    return new WatchToEarnRepository(storageService);
  }
}
