/*
 * Dagger Factory for GameSimulator that holds providers for its three dependencies:
 * MoveRepository, ILocalStorage and GameListEOSConfig. get resolves all three through
 * provideInstance on every call, so it returns a new GameSimulator each time. create builds the
 * factory without resolving anything, and newGameSimulator constructs a simulator directly from
 * resolved objects.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.base.localstorage.ILocalStorage;
import com.meldelix.wwf3.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSimulator_Factory implements Factory<GameSimulator> {
  public final Provider<MoveRepository> moveRepositoryProvider;

  public final Provider<ILocalStorage> localStorageProvider;

  public final Provider<GameListEOSConfig> gameListEOSConfigProvider;

  public GameSimulator_Factory(Provider<MoveRepository> moveRepositoryProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameListEOSConfig> gameListEOSConfigProvider) {
    // Only stores the providers; none is called until get or provideInstance runs.
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.localStorageProvider = localStorageProvider;
    this.gameListEOSConfigProvider = gameListEOSConfigProvider;
  }

  @Override
  public GameSimulator get() {
    return provideInstance(moveRepositoryProvider, localStorageProvider, gameListEOSConfigProvider);
  }

  public static GameSimulator provideInstance(Provider<MoveRepository> moveRepositoryProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameListEOSConfig> gameListEOSConfigProvider) {
    // Providers are called in parameter order, which matches the GameSimulator constructor order
    // of moveRepository, localStorage, gameListEOSConfig. If one of them throws, no simulator is
    // created.
    return new GameSimulator(moveRepositoryProvider.get(), localStorageProvider.get(), gameListEOSConfigProvider.get());
  }

  public static GameSimulator_Factory create(Provider<MoveRepository> moveRepositoryProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<GameListEOSConfig> gameListEOSConfigProvider) {
    return new GameSimulator_Factory(moveRepositoryProvider, localStorageProvider, gameListEOSConfigProvider);
  }

  /**
   * Constructs a simulator from objects already in hand without touching any provider, so no
   * provider scope or caching applies to them.
   */
  public static GameSimulator newGameSimulator(MoveRepository moveRepository,
      ILocalStorage localStorage, GameListEOSConfig gameListEOSConfig) {
    return new GameSimulator(moveRepository, localStorage, gameListEOSConfig);
  }
}
