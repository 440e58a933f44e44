/*
 * Dagger factory that builds a GameSimulator from providers of its three dependencies. create()
 * wraps the providers, get() resolves them and constructs the simulator, and newGameSimulator()
 * constructs it directly from values that are already resolved.
 */
package com.meldelix.words2.game.domain;
import com.meldelix.wwf3.game.domain.GameListEOSConfig;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSimulator_Factory implements Factory<GameSimulator> {
  private final Provider<MoveRepository> moveRepositoryProvider;
  private final Provider<ILocalStorage> localStorageProvider;
  private final Provider<GameListEOSConfig> gameListEOSConfigProvider;

  public GameSimulator_Factory(
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameListEOSConfig> gameListEOSConfigProvider) {
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.localStorageProvider = localStorageProvider;
    this.gameListEOSConfigProvider = gameListEOSConfigProvider;
  }

  /**
   * Each call asks all three providers again and constructs a new GameSimulator, because this
   * factory itself caches nothing.
   */
  @Override
  public GameSimulator get() {
    return newGameSimulator(
        moveRepositoryProvider.get(),
        localStorageProvider.get(),
        gameListEOSConfigProvider.get());
  }

  public static Factory<GameSimulator> create(
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameListEOSConfig> gameListEOSConfigProvider) {
    return new GameSimulator_Factory(
        moveRepositoryProvider, localStorageProvider, gameListEOSConfigProvider);
  }

  /**
   * Arguments are passed in the constructor's parameter order, and the three parameter types all
   * differ.
   */
  public static GameSimulator newGameSimulator(
      MoveRepository moveRepository,
      ILocalStorage localStorage,
      GameListEOSConfig gameListEOSConfig) {
    return new GameSimulator(moveRepository, localStorage, gameListEOSConfig);
  }
}
