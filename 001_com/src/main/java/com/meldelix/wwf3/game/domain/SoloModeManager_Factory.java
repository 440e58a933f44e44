/*
 * Dagger factory for SoloModeManager that holds one provider per constructor dependency. get()
 * fetches a value from each provider and passes them in the constructor's order: exception logger,
 * game repository, application, user center, notification manager, tracking manager, move
 * repository. create() wraps providers into a factory, and newSoloModeManager() skips providers
 * and takes ready instances.
 */
package com.meldelix.wwf3.game.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.move.data.MoveRepository;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloModeManager_Factory implements Factory<SoloModeManager> {
  /**
   * Each provider field supplies the constructor argument of the same type, and get() calls each
   * one once for every instance it builds.
   */
  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<GameNotificationManager> gameNotificationManagerProvider;

  public final Provider<ZTrackManager> zTrackManagerProvider;

  public final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public SoloModeManager_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  @Override
  public SoloModeManager get() {
    // Delegates to provideInstance, so each call yields a new SoloModeManager; this class keeps no
    // instance.
    return provideInstance(exceptionLoggerProvider, gameRepositoryProvider, applicationProvider, userCenterProvider, gameNotificationManagerProvider, zTrackManagerProvider, moveRepositoryProvider);
  }

  public static SoloModeManager provideInstance(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    // Argument order must match the SoloModeManager constructor: the application and user center
    // come third and fourth, between the game repository and the notification manager, and the
    // move repository comes last.
    return new SoloModeManager(exceptionLoggerProvider.get(), gameRepositoryProvider.get(), applicationProvider.get(), userCenterProvider.get(), gameNotificationManagerProvider.get(), zTrackManagerProvider.get(), moveRepositoryProvider.get());
  }

  /**
   * Static entry point that only stores the providers, with the same effect as calling the
   * constructor.
   */
  public static SoloModeManager_Factory create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    return new SoloModeManager_Factory(exceptionLoggerProvider, gameRepositoryProvider, applicationProvider, userCenterProvider, gameNotificationManagerProvider, zTrackManagerProvider, moveRepositoryProvider);
  }

  /**
   * Construction path for callers that already hold every dependency, with no providers involved.
   */
  public static SoloModeManager newSoloModeManager(ExceptionLogger exceptionLogger,
      GameRepository gameRepository, Words2Application application, Words2UserCenter userCenter,
      GameNotificationManager gameNotificationManager, ZTrackManager zTrackManager,
      MoveRepository moveRepository) {
    // Passes the arguments through unchanged, in constructor order.
    return new SoloModeManager(exceptionLogger, gameRepository, application, userCenter, gameNotificationManager, zTrackManager, moveRepository);
  }
}
