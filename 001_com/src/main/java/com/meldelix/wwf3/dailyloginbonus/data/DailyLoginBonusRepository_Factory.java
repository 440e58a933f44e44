/*
 * Dagger factory that builds a new DailyLoginBonusRepository on each get(), taking its network
 * provider and storage service from the supplied providers at call time rather than at
 * construction.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusRepository_Factory implements Factory<DailyLoginBonusRepository> {
  private final Provider<DailyLoginBonusNetworkProvider> networkProvider;
  private final Provider<DailyLoginBonusStorageService> storageService;

  public DailyLoginBonusRepository_Factory(
      Provider<DailyLoginBonusNetworkProvider> networkProvider,
      Provider<DailyLoginBonusStorageService> storageService) {
    this.networkProvider = networkProvider;
    this.storageService = storageService;
  }

  @Override
  public DailyLoginBonusRepository get() {
    // Argument order must match the repository constructor: network provider first, then storage
    // service.
    return new DailyLoginBonusRepository(networkProvider.get(), storageService.get());
  }

  public static Factory<DailyLoginBonusRepository> create(
      Provider<DailyLoginBonusNetworkProvider> networkProvider,
      Provider<DailyLoginBonusStorageService> storageService) {
    return new DailyLoginBonusRepository_Factory(networkProvider, storageService);
  }
}
