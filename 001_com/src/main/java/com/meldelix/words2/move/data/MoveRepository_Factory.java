/*
 * Builds MoveRepository instances from three injected providers, calling each provider once per
 * get. The static create wraps providers in a factory, and newMoveRepository builds directly from
 * ready dependencies.
 */
package com.meldelix.words2.move.data;
import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveRepository_Factory implements Factory<MoveRepository> {
  private final Provider<MoveProvider> moveProvider;

  private final Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider;

  private final Provider<MoveDatabaseStorage> moveStorageProvider;

  public MoveRepository_Factory(
      Provider<MoveProvider> moveProvider,
      Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider,
      Provider<MoveDatabaseStorage> moveStorageProvider) {
    this.moveProvider = moveProvider;
    this.partialMoveStorageProvider = partialMoveStorageProvider;
    this.moveStorageProvider = moveStorageProvider;
  }

  /**
   * Each call asks every provider again and constructs a new MoveRepository; this method does not
   * reuse an earlier instance.
   */
  @Override
  public MoveRepository get() {
    return new MoveRepository(
        moveProvider.get(), partialMoveStorageProvider.get(), moveStorageProvider.get());
  }

  public static Factory<MoveRepository> create(
      Provider<MoveProvider> moveProvider,
      Provider<PartialMoveDatabaseStorage> partialMoveStorageProvider,
      Provider<MoveDatabaseStorage> moveStorageProvider) {
    return new MoveRepository_Factory(
        moveProvider, partialMoveStorageProvider, moveStorageProvider);
  }

  /**
   * Skips the providers and passes the given dependencies straight to the package-private
   * constructor.
   */
  public static MoveRepository newMoveRepository(
      MoveProvider moveProvider,
      PartialMoveDatabaseStorage partialMoveStorage,
      MoveDatabaseStorage moveStorage) {
    return new MoveRepository(moveProvider, partialMoveStorage, moveStorage);
  }
}
