/*
 * Dagger factory that builds GameSyncManager from twenty providers, one for each constructor
 * parameter. get hands the stored providers to provideInstance. provideInstance calls each
 * provider's get once, in constructor parameter order, and passes the values to a new
 * GameSyncManager, so each call to get builds a new instance. create only wraps the providers in a
 * factory, and newGameSyncManager builds from values already in hand.
 */
package com.meldelix.wwf3.game.domain;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.FeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.wwf3.gameslist.ui.GameListCache;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.move.domain.MoveManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.shortcut.W2ShortcutManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSyncManager_Factory implements Factory<GameSyncManager> {
  /**
   * Providers are stored without being resolved; nothing is fetched from them until get is called.
   */
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<ILocalStorage> localStorageProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<ZTrackManager> trackManagerProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<FeatureManager> featureManagerProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the string injected under the name application_name.
   */
  public final Provider<String> applicationNameProvider;

  public final Provider<ConfigManager> configManagerProvider;

  /**
   * Resolved on each get and passed to the GameSyncManager constructor along with the rest.
   */
  public final Provider<GameNotificationManager> notificationManagerProvider;

  public final Provider<MoveManager> moveManagerProvider;

  public final Provider<GameObservers> gameObserversProvider;

  public final Provider<MoveRepository> moveRepositoryProvider;

  public final Provider<ReconcileGamesEOSConfig> reconcileConfigProvider;

  public final Provider<W2ShortcutManager> shortcutManagerProvider;

  public final Provider<GameListCache> gameListCacheProvider;

  public final Provider<RNHelper> rnHelperProvider;

  public final Provider<Words2UserPreferences> userPreferencesProvider;

  /**
   * Only stores the providers; no dependency is created here, so constructing the factory has no
   * side effects.
   */
  public GameSyncManager_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<String> applicationNameProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GameNotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReconcileGamesEOSConfig> reconcileConfigProvider,
      Provider<W2ShortcutManager> shortcutManagerProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    this.userCenterProvider = userCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.applicationProvider = applicationProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.configManagerProvider = configManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.reconcileConfigProvider = reconcileConfigProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.gameListCacheProvider = gameListCacheProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Each call resolves every provider again and builds a new GameSyncManager; the constructor
   * registers that instance for APP_BACKGROUNDED.
   */
  @Override
  public GameSyncManager get() {
    return provideInstance(userCenterProvider, gameCenterProvider, localStorageProvider, applicationProvider, trackManagerProvider, gameRepositoryProvider, eventBusProvider, featureManagerProvider, exceptionLoggerProvider, applicationNameProvider, configManagerProvider, notificationManagerProvider, moveManagerProvider, gameObserversProvider, moveRepositoryProvider, reconcileConfigProvider, shortcutManagerProvider, gameListCacheProvider, rnHelperProvider, userPreferencesProvider);
  }

  /**
   * Static entry point that wraps the providers in a new factory; it is equivalent to calling the
   * constructor.
   */
  public static GameSyncManager_Factory create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<String> applicationNameProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GameNotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReconcileGamesEOSConfig> reconcileConfigProvider,
      Provider<W2ShortcutManager> shortcutManagerProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    return new GameSyncManager_Factory(userCenterProvider, gameCenterProvider, localStorageProvider, applicationProvider, trackManagerProvider, gameRepositoryProvider, eventBusProvider, featureManagerProvider, exceptionLoggerProvider, applicationNameProvider, configManagerProvider, notificationManagerProvider, moveManagerProvider, gameObserversProvider, moveRepositoryProvider, reconcileConfigProvider, shortcutManagerProvider, gameListCacheProvider, rnHelperProvider, userPreferencesProvider);
  }

  /**
   * Builds from values instead of providers. Arguments go to the constructor in the same order,
   * and the constructor registers the new instance on the given event bus.
   */
  public static GameSyncManager newGameSyncManager(Words2UserCenter userCenter,
      GameCenter gameCenter, ILocalStorage localStorage, Words2Application application,
      ZTrackManager trackManager, GameRepository gameRepository, EventBus eventBus,
      FeatureManager featureManager, ExceptionLogger exceptionLogger, String applicationName,
      ConfigManager configManager, GameNotificationManager notificationManager,
      MoveManager moveManager, GameObservers gameObservers, MoveRepository moveRepository,
      ReconcileGamesEOSConfig reconcileConfig, W2ShortcutManager shortcutManager,
      GameListCache gameListCache, RNHelper rnHelper, Words2UserPreferences userPreferences) {
    return new GameSyncManager(userCenter, gameCenter, localStorage, application, trackManager, gameRepository, eventBus, featureManager, exceptionLogger, applicationName, configManager, notificationManager, moveManager, gameObservers, moveRepository, reconcileConfig, shortcutManager, gameListCache, rnHelper, userPreferences);
  }

  /**
   * Resolves each provider once, left to right in constructor order. If any provider's get throws,
   * no instance is created and the exception propagates.
   */
  public static GameSyncManager provideInstance(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<String> applicationNameProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GameNotificationManager> notificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReconcileGamesEOSConfig> reconcileConfigProvider,
      Provider<W2ShortcutManager> shortcutManagerProvider,
      Provider<GameListCache> gameListCacheProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    return new GameSyncManager(userCenterProvider.get(), gameCenterProvider.get(), localStorageProvider.get(), applicationProvider.get(), trackManagerProvider.get(), gameRepositoryProvider.get(), eventBusProvider.get(), featureManagerProvider.get(), exceptionLoggerProvider.get(), applicationNameProvider.get(), configManagerProvider.get(), notificationManagerProvider.get(), moveManagerProvider.get(), gameObserversProvider.get(), moveRepositoryProvider.get(), reconcileConfigProvider.get(), shortcutManagerProvider.get(), gameListCacheProvider.get(), rnHelperProvider.get(), userPreferencesProvider.get());
  }
}
