/*
 * Builds MoveRepository instances for dependency injection from two providers, one for
 * partial-move storage and one for move storage. get() asks both providers for their instances and
 * passes them to the constructor, partial-move storage first. create wraps the providers in a
 * factory, and newMoveRepository constructs directly from storages that are already resolved.
 */
package com.meldelix.wwf3.move.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveRepository_Factory implements Factory<MoveRepository>
{
  public final Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider;

  public final Provider<MoveDatabaseStorage> moveStorageProvider;

  public MoveRepository_Factory(Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider,
      Provider<MoveDatabaseStorage> moveStorageProvider) {
    this.partialMoveStorageProvider = partialMoveStorageProvider;
    this.moveStorageProvider = moveStorageProvider;
  }

  @Override
  public MoveRepository get() {
    return provideInstance(partialMoveStorageProvider, moveStorageProvider);
  }

  /**
   * Each call resolves both providers again, so whether the storages are shared depends on how
   * those providers scope them.
   */
  public static MoveRepository provideInstance(
      Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider,
      Provider<MoveDatabaseStorage> moveStorageProvider) {
    return new MoveRepository(
        partialMoveStorageProvider.get(), moveStorageProvider.get());
  }

  public static MoveRepository_Factory create(
      Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider,
      Provider<MoveDatabaseStorage> moveStorageProvider) {
    return new MoveRepository_Factory(partialMoveStorageProvider, moveStorageProvider);
  }

  /**
   * Proxies {@link MoveRepository#MoveRepository(PartialMoveDatabaseStorage, MoveDatabaseStorage)}.
   */
  public static MoveRepository newMoveRepository(PartialMoveDatabaseStorage partialMoveStorage,
      MoveDatabaseStorage moveStorage) {
    return new MoveRepository(partialMoveStorage, moveStorage);
  }
}
