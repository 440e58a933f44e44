/*
 * Dagger factory that builds SoloModeManager from seven providers, one per constructor argument.
 * get pulls a fresh value from each provider and creates a new manager. create wraps the
 * providers, and newSoloModeManager builds a manager straight from instances.
 */
package com.meldelix.words2.game.domain;
import com.meldelix.wwf3.game.domain.GameNotificationManager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloModeManager_Factory implements Factory<SoloModeManager> {
  /**
   * Each provider field supplies exactly one constructor argument of the matching type.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<GameNotificationManager> gameNotificationManagerProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get runs.
   */
  public SoloModeManager_Factory(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
  }

  @Override
  public SoloModeManager get() {
    // Arguments are passed in the constructor's order: exception logger, game repository,
    // application, user center, notification manager, tracking manager, then move repository.
    return new SoloModeManager(
        exceptionLoggerProvider.get(),
        gameRepositoryProvider.get(),
        words2ApplicationProvider.get(),
        userCenterProvider.get(),
        gameNotificationManagerProvider.get(),
        zTrackManagerProvider.get(),
        moveRepositoryProvider.get());
  }

  /**
   * Static entry point used by the generated component to wrap all seven providers in a new
   * factory.
   */
  public static Factory<SoloModeManager> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider) {
    // The providers are passed through in the same order the constructor declares them.
    return new SoloModeManager_Factory(
        exceptionLoggerProvider,
        gameRepositoryProvider,
        words2ApplicationProvider,
        userCenterProvider,
        gameNotificationManagerProvider,
        zTrackManagerProvider,
        moveRepositoryProvider);
  }

  /** Proxies {@link SoloModeManager#SoloModeManager} */
  public static SoloModeManager newSoloModeManager(
      ExceptionLogger exceptionLogger,
      GameRepository gameRepository,
      Words2Application application,
      Words2UserCenter userCenter,
      GameNotificationManager gameNotificationManager,
      ZTrackManager zTrackManager,
      MoveRepository moveRepository) {
    // Builds the manager directly from ready instances, so no provider is consulted.
    return new SoloModeManager(
        exceptionLogger,
        gameRepository,
        application,
        userCenter,
        gameNotificationManager,
        zTrackManager,
        moveRepository);
  }
}
