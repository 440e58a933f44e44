/*
 * Dagger factory for StreaksRepository: each get call resolves the storage provider and builds a
 * new repository through newStreaksRepository.
 */
package com.meldelix.wwf3.streaks.data;

import com.meldelix.wwf2.free.StreaksStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksRepository_Factory implements Factory<StreaksRepository> {
  private final Provider<StreaksStorage> storageProvider;

  public StreaksRepository_Factory(Provider<StreaksStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public final StreaksRepository get() {
    return newStreaksRepository(storageProvider.get());
  }

  public static Factory<StreaksRepository> create(Provider<StreaksStorage> storageProvider) {
    return new StreaksRepository_Factory(storageProvider);
  }

  /**
   * Takes Object and casts it, so passing anything other than a StreaksStorage fails with a
   * ClassCastException at the cast.
   */
  public static StreaksRepository newStreaksRepository(Object storage) {
    return new StreaksRepository((StreaksStorage) storage);
  }
}
