/*
 * Dagger Factory for GameCreateManager. It keeps one Provider per constructor dependency, in the
 * same order as the constructor takes them. get() asks every provider for a value and passes them
 * to the constructor, building a new manager on each call with no caching. create() is the static
 * way to build the factory from providers, and newGameCreateManager builds a manager straight from
 * instances already in hand. Both routes reach the same package-private constructor, which is why
 * this class lives in GameCreateManager's package.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.user.data.UserRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameCreateManager_Factory implements Factory<GameCreateManager> {
  /**
   * Provider fields are final and follow the constructor's parameter order, which get() depends on
   * when it calls the constructor.
   */
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<GameAlarmManager> gameAlarmManagerProvider;

  private final Provider<SmartMatchManager> smartMatchManagerProvider;

  /**
   * Only stores the providers. No provider is asked for a value until get() is called.
   */
  public GameCreateManager_Factory(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<GameAlarmManager> gameAlarmManagerProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.gameAlarmManagerProvider = gameAlarmManagerProvider;
    this.smartMatchManagerProvider = smartMatchManagerProvider;
  }

  @Override
  public GameCreateManager get() {
    // Pulls one value from each provider per call. Whether those values are shared instances
    // depends on each provider's scoping, not on this class.
    return new GameCreateManager(
        gameRepositoryProvider.get(),
        userRepositoryProvider.get(),
        applicationProvider.get(),
        userCenterProvider.get(),
        gameCenterProvider.get(),
        zTrackManagerProvider.get(),
        exceptionLoggerProvider.get(),
        eventBusProvider.get(),
        gameObserversProvider.get(),
        gameAlarmManagerProvider.get(),
        smartMatchManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the same argument order.
   */
  public static Factory<GameCreateManager> create(
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<GameAlarmManager> gameAlarmManagerProvider,
      Provider<SmartMatchManager> smartMatchManagerProvider) {
    return new GameCreateManager_Factory(
        gameRepositoryProvider,
        userRepositoryProvider,
        applicationProvider,
        userCenterProvider,
        gameCenterProvider,
        zTrackManagerProvider,
        exceptionLoggerProvider,
        eventBusProvider,
        gameObserversProvider,
        gameAlarmManagerProvider,
        smartMatchManagerProvider);
  }
/**
 * Builds a manager from ready instances with no providers, using the same argument order as the
 * constructor.
 */
public static GameCreateManager newGameCreateManager(GameRepository gameRepository, UserRepository userRepository, Words2Application application, Words2UserCenter userCenter, GameCenter gameCenter, ZTrackManager zTrackManager, ExceptionLogger exceptionLogger, EventBus eventBus, GameObservers gameObservers, GameAlarmManager gameAlarmManager, SmartMatchManager smartMatchManager) {
    return new GameCreateManager(gameRepository, userRepository, application, userCenter, gameCenter, zTrackManager, exceptionLogger, eventBus, gameObservers, gameAlarmManager, smartMatchManager);
  }
}
