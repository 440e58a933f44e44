/*
 * Dagger factory that builds GameCreateManager from ten providers, one per constructor parameter.
 * get() delegates to provideInstance, which resolves every provider once and passes the results
 * positionally to the constructor. create() wraps a set of providers, and newGameCreateManager
 * builds an instance from dependencies that are already resolved. The factory keeps no instance of
 * its own, so each get() call constructs a new GameCreateManager.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.user.data.UserRepository;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameCreateManager_Factory implements Factory<GameCreateManager> {
  /**
   * Providers are stored unresolved; nothing is fetched until get() or provideInstance runs.
   */
  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<ZTrackManager> trackManagerProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<GameObservers> gameObserversProvider;

  public final Provider<GameAlarmManager> gameAlarmManagerProvider;

  public final Provider<RNHelper> rnHelperProvider;

  /**
   * Only stores the providers; the parameters follow the same order as the GameCreateManager
   * constructor.
   */
  public GameCreateManager_Factory(Provider<GameRepository> gameRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<GameAlarmManager> gameAlarmManagerProvider, Provider<RNHelper> rnHelperProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.gameAlarmManagerProvider = gameAlarmManagerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  /**
   * Each call builds a fresh GameCreateManager; any sharing of a single instance has to come from
   * whatever wraps this factory.
   */
  @Override
  public GameCreateManager get() {
    return provideInstance(gameRepositoryProvider,
        userRepositoryProvider,
        applicationProvider,
        userCenterProvider,
        gameCenterProvider,
        trackManagerProvider,
        exceptionLoggerProvider,
        gameObserversProvider,
        gameAlarmManagerProvider,
        rnHelperProvider);
  }

  /**
   * Static entry point equivalent to calling the constructor with the same ten providers.
   */
  public static GameCreateManager_Factory create(Provider<GameRepository> gameRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<GameAlarmManager> gameAlarmManagerProvider, Provider<RNHelper> rnHelperProvider) {
    return new GameCreateManager_Factory(gameRepositoryProvider,
        userRepositoryProvider,
        applicationProvider,
        userCenterProvider,
        gameCenterProvider,
        trackManagerProvider,
        exceptionLoggerProvider,
        gameObserversProvider,
        gameAlarmManagerProvider,
        rnHelperProvider);
  }

  /**
   * Calls get() on every provider in constructor order, so each dependency is resolved at the
   * moment the manager is built rather than when the factory was created.
   */
  public static GameCreateManager provideInstance(Provider<GameRepository> gameRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<GameCenter> gameCenterProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<GameAlarmManager> gameAlarmManagerProvider, Provider<RNHelper> rnHelperProvider) {
    // Arguments are positional: since all ten types differ, swapping two would not compile, but
    // the order must track the constructor if parameters are added.
    return new GameCreateManager(gameRepositoryProvider.get(),
        userRepositoryProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        gameCenterProvider.get(),
        trackManagerProvider.get(),
        exceptionLoggerProvider.get(),
        gameObserversProvider.get(),
        gameAlarmManagerProvider.get(),
        rnHelperProvider.get());
  }

  /**
   * Skips providers entirely and forwards already-resolved dependencies straight to the
   * constructor, in the same order.
   */
  public static GameCreateManager newGameCreateManager(GameRepository gameRepository,
      UserRepository userRepository, Words2Application application,
      Words2UserCenter userCenter, GameCenter gameCenter, ZTrackManager trackManager,
      ExceptionLogger exceptionLogger, GameObservers gameObservers,
      GameAlarmManager gameAlarmManager, RNHelper rnHelper) {
    return new GameCreateManager(gameRepository,
        userRepository,
        application,
        userCenter,
        gameCenter,
        trackManager,
        exceptionLogger,
        gameObservers,
        gameAlarmManager,
        rnHelper);
  }
}
