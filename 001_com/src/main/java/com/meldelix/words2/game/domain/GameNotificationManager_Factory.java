/*
 * Dagger factory for GameNotificationManager. It stores 23 providers. Each get() resolves 21 of
 * them immediately in parameter order and wraps the block-chat and game-center providers in
 * memoizing Lazy handles. It then passes 22 values to the manager's constructor; the String
 * provider is resolved but its value is not forwarded. create builds a factory from the same
 * providers, and newGameNotificationManager constructs a manager directly from already resolved
 * values.
 */
package com.meldelix.words2.game.domain;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.ChatCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.fastmode.domain.FastModeManager;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A new GameNotificationManager is built on every get(). Whether its dependencies are shared
 * between builds depends on the scopes behind the providers, not on this class.
 */
public final class GameNotificationManager_Factory implements Factory<GameNotificationManager> {
  /**
   * Providers are kept unresolved so that nothing is created until get() runs; each field lines up
   * with the constructor parameter of the same name.
   */
  private final Provider<ActivityManager> activityManagerProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<LocalStorage> localStorageProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ChatCenter> chatCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RichNotificationConfig> richNotificationConfigProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<FastModeManager> fastModeManagerProvider;

  private final Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  private final Provider<ZTrackManager> zTrackManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;

  /**
   * Occupies the slot between the branded solo play and block chat providers. Callers of the
   * constructor and create pass providers by position, so this slot must stay in place even though
   * get() forwards nothing from it.
   */
  private final Provider<String> stringProvider;

  private final Provider<BlockChatManager> blockChatManagerProvider;

  private final Provider<GameCenter> gameCenterProvider;

  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<MoveRepository> moveRepositoryProvider;

  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  private final Provider<RNSettingsManager> rnSettingsManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved here, so building the factory creates
   * nothing in the object graph.
   */
  public GameNotificationManager_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<ChatCenter> chatCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<String> stringProvider, Provider<BlockChatManager> blockChatManagerProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    this.activityManagerProvider = activityManagerProvider;
    this.applicationProvider = applicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.userCenterProvider = userCenterProvider;
    this.chatCenterProvider = chatCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.richNotificationConfigProvider = richNotificationConfigProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.fastModeManagerProvider = fastModeManagerProvider;
    this.appIconBadgeManagerProvider = appIconBadgeManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
    this.stringProvider = stringProvider;
    this.blockChatManagerProvider = blockChatManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
  }

  @Override
  public final GameNotificationManager get() {
    ActivityManager activityManager = activityManagerProvider.get();
    Words2Application application = applicationProvider.get();
    LocalStorage localStorage = localStorageProvider.get();
    Words2ZTrackHelper zTrackHelper = zTrackHelperProvider.get();
    Words2UserCenter userCenter = userCenterProvider.get();
    ChatCenter chatCenter = chatCenterProvider.get();
    ExceptionLogger exceptionLogger = exceptionLoggerProvider.get();
    RichNotificationConfig richNotificationConfig = richNotificationConfigProvider.get();
    ImageLoaderManager imageLoaderManager = imageLoaderManagerProvider.get();
    FastModeManager fastModeManager = fastModeManagerProvider.get();
    AppIconBadgeManager appIconBadgeManager = appIconBadgeManagerProvider.get();
    ZTrackManager zTrackManager = zTrackManagerProvider.get();
    FeatureManager featureManager = featureManagerProvider.get();
    NotificationManager notificationManager = notificationManagerProvider.get();
    BrandedSoloPlayManager brandedSoloPlayManager = brandedSoloPlayManagerProvider.get();
    // The string is requested but not passed on
    stringProvider.get();
    // DoubleCheck.lazy defers these two until the manager first calls get on the handle, then
    // caches that first result, so each handle yields one instance. A failure in building them
    // therefore surfaces at first use instead of in this method.
    Lazy<BlockChatManager> blockChatManager = DoubleCheck.lazy(blockChatManagerProvider);
    Lazy<GameCenter> gameCenter = DoubleCheck.lazy(gameCenterProvider);
    GameRepository gameRepository = gameRepositoryProvider.get();
    MoveRepository moveRepository = moveRepositoryProvider.get();
    ActivityLifecycleListener activityLifecycleListener = activityLifecycleListenerProvider.get();
    ReactNativeEOSConfig reactNativeEOSConfig = reactNativeEOSConfigProvider.get();
    RNSettingsManager rnSettingsManager = rnSettingsManagerProvider.get();
    // Argument order must match the manager's constructor exactly. Block chat and game center
    // arrive as Lazy handles, and no String is passed.
    return new GameNotificationManager(activityManager, application, localStorage, zTrackHelper, userCenter, chatCenter, exceptionLogger, richNotificationConfig, imageLoaderManager, fastModeManager, appIconBadgeManager, zTrackManager, featureManager, notificationManager, brandedSoloPlayManager, blockChatManager, gameCenter, gameRepository, moveRepository, activityLifecycleListener, reactNativeEOSConfig, rnSettingsManager);
  }

  /**
   * Equivalent to calling the constructor, taking the same 23 providers in the same order.
   */
  public static Factory<GameNotificationManager> create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2Application> applicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<ChatCenter> chatCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<FastModeManager> fastModeManagerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
      Provider<String> stringProvider, Provider<BlockChatManager> blockChatManagerProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider) {
    return new GameNotificationManager_Factory(activityManagerProvider, applicationProvider, localStorageProvider, zTrackHelperProvider, userCenterProvider, chatCenterProvider, exceptionLoggerProvider, richNotificationConfigProvider, imageLoaderManagerProvider, fastModeManagerProvider, appIconBadgeManagerProvider, zTrackManagerProvider, featureManagerProvider, notificationManagerProvider, brandedSoloPlayManagerProvider, stringProvider, blockChatManagerProvider, gameCenterProvider, gameRepositoryProvider, moveRepositoryProvider, activityLifecycleListenerProvider, reactNativeEOSConfigProvider, rnSettingsManagerProvider);
  }

  /**
   * Builds a manager straight from resolved values; the block-chat and game-center arguments must
   * already be Lazy handles.
   */
  public static GameNotificationManager newGameNotificationManager(
      ActivityManager activityManager, Words2Application application,
      LocalStorage localStorage, Words2ZTrackHelper zTrackHelper,
      Words2UserCenter userCenter, ChatCenter chatCenter, ExceptionLogger exceptionLogger,
      RichNotificationConfig richNotificationConfig, ImageLoaderManager imageLoaderManager,
      FastModeManager fastModeManager, AppIconBadgeManager appIconBadgeManager,
      ZTrackManager zTrackManager, FeatureManager featureManager,
      NotificationManager notificationManager, BrandedSoloPlayManager brandedSoloPlayManager,
      String notificationTitle, Lazy<BlockChatManager> blockChatManager, Lazy<GameCenter> gameCenter,
      GameRepository gameRepository, MoveRepository moveRepository,
      ActivityLifecycleListener activityLifecycleListener,
      ReactNativeEOSConfig reactNativeEOSConfig, RNSettingsManager rnSettingsManager) {
    // Same constructor call as in get(), so a change to the manager's constructor means updating
    // both places.
    return new GameNotificationManager(activityManager, application, localStorage, zTrackHelper, userCenter, chatCenter, exceptionLogger, richNotificationConfig, imageLoaderManager, fastModeManager, appIconBadgeManager, zTrackManager, featureManager, notificationManager, brandedSoloPlayManager, blockChatManager, gameCenter, gameRepository, moveRepository, activityLifecycleListener, reactNativeEOSConfig, rnSettingsManager);
  }
}
