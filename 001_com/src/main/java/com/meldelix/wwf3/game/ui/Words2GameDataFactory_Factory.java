/*
 * Implements Dagger's Factory for Words2GameDataFactory. It holds seven providers and builds a new
 * Words2GameDataFactory from them on every get call. The static create wraps providers into this
 * factory. newWords2GameDataFactory and provideInstance both construct a Words2GameDataFactory
 * directly, with the same argument order. The providers are passed on unresolved, so nothing is
 * fetched from them until game data is created.
 */
package com.meldelix.wwf3.game.ui;

import android.content.Context;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.IGameVersionManager;
import com.meldelix.wwf3.move.data.MoveRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2GameDataFactory_Factory implements Factory<Words2GameDataFactory> {
  /**
   * Each field keeps one provider exactly as given; none is resolved here.
   */
  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<ServerTimeProvider> serverTimeProviderProvider;

  public final Provider<IUserCenter> userCenterProvider;

  public final Provider<IGameVersionManager> gameVersionManagerProvider;

  public final Provider<Context> contextProvider;

  public final Provider<MoveRepository> moveRepositoryProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  /**
   * Takes providers in the same order as the Words2GameDataFactory constructor, with the move
   * repository before the game repository.
   */
  public Words2GameDataFactory_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<Context> contextProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameVersionManagerProvider = gameVersionManagerProvider;
    this.contextProvider = contextProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
  }

  @Override
  public Words2GameDataFactory get() {
    // Returns a new Words2GameDataFactory on each call; this class keeps no instance between
    // calls.
    return provideInstance(exceptionLoggerProvider, serverTimeProviderProvider, userCenterProvider, gameVersionManagerProvider, contextProvider, moveRepositoryProvider, gameRepositoryProvider);
  }

  public static Words2GameDataFactory_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<Context> contextProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    // Only wraps the providers; no Words2GameDataFactory is built until get is called.
    return new Words2GameDataFactory_Factory(exceptionLoggerProvider, serverTimeProviderProvider, userCenterProvider, gameVersionManagerProvider, contextProvider, moveRepositoryProvider, gameRepositoryProvider);
  }

  public static Words2GameDataFactory newWords2GameDataFactory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<Context> contextProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    // Builds the factory directly from the given providers, without going through an instance of
    // this class.
    return new Words2GameDataFactory(exceptionLoggerProvider, serverTimeProviderProvider, userCenterProvider, gameVersionManagerProvider, contextProvider, moveRepositoryProvider, gameRepositoryProvider);
  }

  public static Words2GameDataFactory provideInstance(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<IGameVersionManager> gameVersionManagerProvider,
      Provider<Context> contextProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<GameRepository> gameRepositoryProvider) {
    // Shared construction path for get; it gives the same result as newWords2GameDataFactory for
    // the same providers.
    return new Words2GameDataFactory(exceptionLoggerProvider, serverTimeProviderProvider, userCenterProvider, gameVersionManagerProvider, contextProvider, moveRepositoryProvider, gameRepositoryProvider);
  }
}
