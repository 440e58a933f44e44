/*
 * Dagger factory for GameSyncManager, holding a Provider for each of its 25 constructor
 * dependencies. create() only stores the providers. get() resolves all of them in declaration
 * order and passes the values to newGameSyncManager(), which forwards them unchanged to the
 * GameSyncManager constructor. No instance or dependency is cached here, so whether repeated get()
 * calls share objects depends on how each provider and the component are scoped.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.claimable.domain.ClaimableManager;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.customtile.data.W2CustomTilesRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.gameslist.ui.GameListCache;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.move.domain.MoveManager;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSyncManager_Factory implements Factory<GameSyncManager> {
  /**
   * The provider fields match GameSyncManager's constructor parameters one for one and in the same
   * order, and no dependency is resolved until get() runs.
   */
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ChatCenter> chatCenterProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<ILocalStorage> localStorageProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ZTrackManager> trackManagerProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * This is the only dependency typed as a bare String. It carries no qualifier, so it receives
   * whatever unqualified String binding the component provides.
   */
  private final Provider<String> stringProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<GameNotificationManager> gameNotificationManagerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  /**
   * GameObservers_Factory builds a new GameObservers on each get(), so unless the component scopes
   * that binding, each GameSyncManager made here gets its own GameObservers.
   */
  private final Provider<GameObservers> gameObserversProvider;

  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  private final Provider<NudgeManager> nudgeManagerProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider;

  private final Provider<W2ShortcutManager> shortcutManagerProvider;

  private final Provider<AchievementsRepository> achievementsRepositoryProvider;

  private final Provider<W2CustomTilesRepository> customTilesRepositoryProvider;

  private final Provider<GameListCache> gameListCacheProvider;

  /**
   * The constructor, create(), get() and newGameSyncManager() all list the 25 dependencies in the
   * same sequence, and each of the 25 has a distinct declared type.
   */
  public GameSyncManager_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ChatCenter> chatCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<String> stringProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<NudgeManager> nudgeManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider,
      Provider<W2ShortcutManager> shortcutManagerProvider,
      Provider<AchievementsRepository> achievementsRepositoryProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider,
      Provider<GameListCache> gameListCacheProvider) {
    // Only stores references. No provider is called here, so building the factory does not trigger
    // construction of any dependency.
    this.userCenterProvider = userCenterProvider;
    this.chatCenterProvider = chatCenterProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.localStorageProvider = localStorageProvider;
    this.applicationProvider = applicationProvider;
    this.trackManagerProvider = trackManagerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.claimableManagerProvider = claimableManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.stringProvider = stringProvider;
    this.configManagerProvider = configManagerProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.moveManagerProvider = moveManagerProvider;
    this.gameObserversProvider = gameObserversProvider;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.nudgeManagerProvider = nudgeManagerProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.reconcileGamesEOSConfigProvider = reconcileGamesEOSConfigProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.achievementsRepositoryProvider = achievementsRepositoryProvider;
    this.customTilesRepositoryProvider = customTilesRepositoryProvider;
    this.gameListCacheProvider = gameListCacheProvider;
  }

  /**
   * Each call asks every provider for a value, in field order, before the manager is constructed.
   * If any provider throws, construction is aborted and the providers after it are never
   * consulted.
   */
  @Override
  public GameSyncManager get() {
    return newGameSyncManager(
        userCenterProvider.get(),
        chatCenterProvider.get(),
        gameCenterProvider.get(),
        localStorageProvider.get(),
        applicationProvider.get(),
        trackManagerProvider.get(),
        inventoryManagerProvider.get(),
        gameRepositoryProvider.get(),
        eventBusProvider.get(),
        featureManagerProvider.get(),
        claimableManagerProvider.get(),
        exceptionLoggerProvider.get(),
        stringProvider.get(),
        configManagerProvider.get(),
        gameNotificationManagerProvider.get(),
        moveManagerProvider.get(),
        gameObserversProvider.get(),
        brandedSoloPlayManagerProvider.get(),
        nudgeManagerProvider.get(),
        moveRepositoryProvider.get(),
        reconcileGamesEOSConfigProvider.get(),
        shortcutManagerProvider.get(),
        achievementsRepositoryProvider.get(),
        customTilesRepositoryProvider.get(),
        gameListCacheProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It only passes the 25 providers through
   * in the same order.
   */
  public static Factory<GameSyncManager> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ChatCenter> chatCenterProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<ILocalStorage> localStorageProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<String> stringProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<MoveManager> moveManagerProvider,
      Provider<GameObservers> gameObserversProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<NudgeManager> nudgeManagerProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ReconcileGamesEOSConfig> reconcileGamesEOSConfigProvider,
      Provider<W2ShortcutManager> shortcutManagerProvider,
      Provider<AchievementsRepository> achievementsRepositoryProvider,
      Provider<W2CustomTilesRepository> customTilesRepositoryProvider,
      Provider<GameListCache> gameListCacheProvider) {
    return new GameSyncManager_Factory(
        userCenterProvider,
        chatCenterProvider,
        gameCenterProvider,
        localStorageProvider,
        applicationProvider,
        trackManagerProvider,
        inventoryManagerProvider,
        gameRepositoryProvider,
        eventBusProvider,
        featureManagerProvider,
        claimableManagerProvider,
        exceptionLoggerProvider,
        stringProvider,
        configManagerProvider,
        gameNotificationManagerProvider,
        moveManagerProvider,
        gameObserversProvider,
        brandedSoloPlayManagerProvider,
        nudgeManagerProvider,
        moveRepositoryProvider,
        reconcileGamesEOSConfigProvider,
        shortcutManagerProvider,
        achievementsRepositoryProvider,
        customTilesRepositoryProvider,
        gameListCacheProvider);
  }

  /**
   * Builds the manager from values that are already resolved, bypassing the providers. Callers who
   * supply values by hand must keep the GameSyncManager constructor's order.
   */
  public static GameSyncManager newGameSyncManager(
      Words2UserCenter userCenter,
      ChatCenter chatCenter,
      GameCenter gameCenter,
      ILocalStorage localStorage,
      Words2Application application,
      ZTrackManager trackManager,
      InventoryManager inventoryManager,
      GameRepository gameRepository,
      EventBus eventBus,
      FeatureManager featureManager,
      ClaimableManager claimableManager,
      ExceptionLogger exceptionLogger,
      String string,
      ConfigManager configManager,
      GameNotificationManager gameNotificationManager,
      MoveManager moveManager,
      GameObservers gameObservers,
      BrandedSoloPlayManager brandedSoloPlayManager,
      NudgeManager nudgeManager,
      MoveRepository moveRepository,
      ReconcileGamesEOSConfig reconcileGamesEOSConfig,
      W2ShortcutManager shortcutManager,
      AchievementsRepository achievementsRepository,
      W2CustomTilesRepository customTilesRepository,
      GameListCache gameListCache) {
    // Forwards every argument by position. Adding or removing a GameSyncManager dependency
    // therefore means changing the field list, the constructor, create(), get() and this method
    // together.
    return new GameSyncManager(
        userCenter,
        chatCenter,
        gameCenter,
        localStorage,
        application,
        trackManager,
        inventoryManager,
        gameRepository,
        eventBus,
        featureManager,
        claimableManager,
        exceptionLogger,
        string,
        configManager,
        gameNotificationManager,
        moveManager,
        gameObservers,
        brandedSoloPlayManager,
        nudgeManager,
        moveRepository,
        reconcileGamesEOSConfig,
        shortcutManager,
        achievementsRepository,
        customTilesRepository,
        gameListCache);
  }
}
