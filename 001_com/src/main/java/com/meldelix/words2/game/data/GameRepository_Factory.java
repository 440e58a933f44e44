/*
 * Supplies GameRepository instances to Dagger by holding one Provider per constructor dependency.
 * get() asks each provider for its value in constructor order and builds a new GameRepository on
 * every call. This class caches nothing, so single-instance behaviour must come from the graph
 * that uses it. create() only wraps the four providers in a new factory.
 */
package com.meldelix.words2.game.data;

import com.meldelix.wwf3.move.data.MoveDatabaseStorage;
import com.meldelix.wwf3.move.data.PartialMoveDatabaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRepository_Factory implements Factory<GameRepository> {
  private final Provider<GameProvider> gameProvider;

  private final Provider<GameDatabaseStorage> gameDatabaseStorageProvider;

  private final Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider;

  private final Provider<MoveDatabaseStorage> moveDatabaseStorageProvider;

  public GameRepository_Factory(
      Provider<GameProvider> gameProvider,
      Provider<GameDatabaseStorage> gameDatabaseStorageProvider,
      Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider,
      Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    this.gameProvider = gameProvider;
    this.gameDatabaseStorageProvider = gameDatabaseStorageProvider;
    this.partialMoveDatabaseStorageProvider = partialMoveDatabaseStorageProvider;
    this.moveDatabaseStorageProvider = moveDatabaseStorageProvider;
  }

  @Override
  public GameRepository get() {
    // Dependencies are fetched when get() runs, not when the factory is built, so no provider is
    // consulted until a repository is needed.
    return new GameRepository(
        gameProvider.get(),
        gameDatabaseStorageProvider.get(),
        partialMoveDatabaseStorageProvider.get(),
        moveDatabaseStorageProvider.get());
  }

  public static Factory<GameRepository> create(
      Provider<GameProvider> gameProvider,
      Provider<GameDatabaseStorage> gameDatabaseStorageProvider,
      Provider<PartialMoveDatabaseStorage> partialMoveDatabaseStorageProvider,
      Provider<MoveDatabaseStorage> moveDatabaseStorageProvider) {
    return new GameRepository_Factory(
        gameProvider,
        gameDatabaseStorageProvider,
        partialMoveDatabaseStorageProvider,
        moveDatabaseStorageProvider);
  }
}
