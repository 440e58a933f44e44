/*
 * Dagger factory that builds a BuzzStatsRepository from a stats provider and a storage service,
 * each taken from its own Provider. Every get() resolves both and creates a new repository, with
 * no scoping here.
 */
package com.meldelix.words2.userstats.data;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuzzStatsRepository_Factory implements Factory<BuzzStatsRepository> {
  private final Provider<BuzzStatsProvider> statsProvider;

  private final Provider<BuzzStatsStorageService> storageService;

  public BuzzStatsRepository_Factory(
      Provider<BuzzStatsProvider> statsProvider,
      Provider<BuzzStatsStorageService> storageService) {
    this.statsProvider = statsProvider;
    this.storageService = storageService;
  }

  @Override
  public BuzzStatsRepository get() {
    // The stats provider is resolved before the storage service.
    return new BuzzStatsRepository(statsProvider.get(), storageService.get());
  }

  public static Factory<BuzzStatsRepository> create(
      Provider<BuzzStatsProvider> statsProvider,
      Provider<BuzzStatsStorageService> storageService) {
    return new BuzzStatsRepository_Factory(statsProvider, storageService);
  }

  /** Proxies {@link BuzzStatsRepository#BuzzStatsRepository(BuzzStatsProvider, BuzzStatsStorageService)}. */
  public static BuzzStatsRepository newBuzzStatsRepository(
      BuzzStatsProvider statsProvider, Object storageService) {
    // The storage service arrives as Object and is cast, so passing any other type throws
    // ClassCastException.
    return new BuzzStatsRepository(statsProvider, (BuzzStatsStorageService) storageService);
  }
}
