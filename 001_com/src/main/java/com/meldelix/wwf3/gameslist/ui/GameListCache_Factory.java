/*
 * Implements Dagger's Factory for GameListCache. It keeps one provider for each constructor
 * argument, and every call to get resolves all five providers again and builds a new cache from
 * them. The static create and newGameListCache methods give two other ways to build it: one wraps
 * a set of providers, and the other takes values that are already resolved.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.words2.move.data.MoveRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameListCache_Factory implements Factory<GameListCache> {
  /**
   * The value is a boxed Boolean; it is unboxed when passed to the constructor, so a null from
   * this provider throws NullPointerException.
   */
  public final Provider<Boolean> isTabletProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<IGameVersionManager> gameVersionManagerProvider;

  public final Provider<MoveRepository> moveRepositoryProvider;

  public GameListCache_Factory(
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    this.isTabletProvider = isTabletProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  @Override
  public GameListCache get() {
    // A separate instance is built on each call; the factory itself stores no result.
    return provideInstance(
        isTabletProvider,
        exceptionLoggerProvider,
        gameCenterProvider,
        gameVersionManagerProvider,
        moveRepositoryProvider);
  }

  public static GameListCache provideInstance(
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    // The providers are resolved in the same order as the constructor's parameters, with tablet
    // flag first and move repository last.
    return new GameListCache(
        isTabletProvider.get(),
        exceptionLoggerProvider.get(),
        gameCenterProvider.get(),
        gameVersionManagerProvider.get(),
        moveRepositoryProvider.get());
  }

  public static GameListCache_Factory create(
      Provider<Boolean> isTabletProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new GameListCache_Factory(
        isTabletProvider,
        exceptionLoggerProvider,
        gameCenterProvider,
        gameVersionManagerProvider,
        moveRepositoryProvider);
  }

  /** Proxies {@link GameListCache#GameListCache(boolean, ExceptionLogger, GameCenter, IGameVersionManager, MoveRepository)}. */
  public static GameListCache newGameListCache(
      boolean isTablet,
      ExceptionLogger exceptionLogger,
      GameCenter gameCenter,
      IGameVersionManager gameVersionManager,
      MoveRepository moveRepository) {
    // Builds the cache from already resolved values, skipping the providers entirely.
    return new GameListCache(isTablet, exceptionLogger, gameCenter, gameVersionManager, moveRepository);
  }
}
