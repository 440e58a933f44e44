/*
 * Dagger factory that builds GameRepository from providers of its three storages, which it holds
 * and passes along in the constructor's order.
 */
package com.meldelix.wwf3.game.data;

import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<GameDatabaseStorage> gameDatabaseStorageProvider;

  private final Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider;

  private final Provider<MoveDatabaseStorage> moveDatabaseStorageProvider;

  public GameRepository_Factory(Provider<GameDatabaseStorage> gameDatabaseStorageProvider,
      Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider,
      Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    this.gameDatabaseStorageProvider = gameDatabaseStorageProvider;
    this.partialMoveDatabaseStorageProvider = partialMoveDatabaseStorageProvider;
    this.moveDatabaseStorageProvider = moveDatabaseStorageProvider;
  }

  /**
   * Calls each provider's get() and builds a new repository on every call to this method.
   */
  @Override
  public GameRepository get() {
    return provideInstance(gameDatabaseStorageProvider, partialMoveDatabaseStorageProvider, moveDatabaseStorageProvider);
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static GameRepository_Factory create(
      Provider<GameDatabaseStorage> gameDatabaseStorageProvider,
      Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider,
      Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    return new GameRepository_Factory(gameDatabaseStorageProvider, partialMoveDatabaseStorageProvider, moveDatabaseStorageProvider);
  }

  /**
   * The provider arguments must stay in the same order as GameRepository's constructor parameters,
   * since each provider's result is passed positionally.
   */
  public static GameRepository provideInstance(
      Provider<GameDatabaseStorage> gameDatabaseStorageProvider,
      Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider,
      Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    return new GameRepository(gameDatabaseStorageProvider.get(), partialMoveDatabaseStorageProvider.get(), moveDatabaseStorageProvider.get());
  }

  /**
   * Builds directly from instances already in hand, with no providers involved.
   */
  public static GameRepository newGameRepository(GameDatabaseStorage gameDatabaseStorage,
      PartialMoveDatabaseStorage partialMoveDatabaseStorage, MoveDatabaseStorage moveDatabaseStorage) {
    return new GameRepository(gameDatabaseStorage, partialMoveDatabaseStorage, moveDatabaseStorage);
  }
}
