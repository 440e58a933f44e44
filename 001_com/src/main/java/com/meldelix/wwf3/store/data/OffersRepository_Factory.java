/*
 * Constructs a fresh OffersRepository on every get call from one instance of each storage
 * provider. They are passed in constructor order, offers storage first and version-badging storage
 * second.
 */
package com.meldelix.wwf3.store.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersRepository_Factory implements Factory<OffersRepository> {
  private final Provider<OffersStorage> offersStorageProvider;

  private final Provider<OffersVersionBadgingStorage> versionBadgingStorageProvider;

  public OffersRepository_Factory(
      Provider<OffersStorage> offersStorageProvider,
      Provider<OffersVersionBadgingStorage> versionBadgingStorageProvider) {
    this.offersStorageProvider = offersStorageProvider;
    this.versionBadgingStorageProvider = versionBadgingStorageProvider;
  }

  @Override
  public OffersRepository get() {
    return new OffersRepository(offersStorageProvider.get(), versionBadgingStorageProvider.get());
  }

  public static Factory<OffersRepository> create(
      Provider<OffersStorage> offersStorageProvider,
      Provider<OffersVersionBadgingStorage> versionBadgingStorageProvider) {
    return new OffersRepository_Factory(offersStorageProvider, versionBadgingStorageProvider);
  }
}
