/*
 * Builds GameNotificationManager objects for Dagger from eighteen injected providers. The
 * constructor or the static create method stores one Provider per dependency. get then forwards
 * all of them to provideInstance, which resolves seventeen of them at once. The GameCenter
 * provider is instead passed on wrapped in a Lazy, so GameCenter is only obtained when the manager
 * first asks for it. newGameNotificationManager serves callers that already hold resolved
 * dependencies. The factory keeps no manager of its own, so each get call yields a new
 * GameNotificationManager.
 */
package com.meldelix.wwf3.game.domain;
import com.meldelix.words2.game.domain.GameCenter;

import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.wwf3.appbadging.domain.AppIconBadgeManager;
import com.meldelix.words2.base.localstorage.LocalStorage;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.inlinenotifications.domain.NotificationManager;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.richnotifications.ui.RichNotificationConfig;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameNotificationManager_Factory implements Factory<GameNotificationManager> {
  /**
   * One provider per constructor argument of GameNotificationManager. Being final, none of these
   * fields changes after construction, and each get call uses all of them again.
   */
  public final Provider<ActivityManager> activityManagerProvider;

  public final Provider<Words2Application> words2ApplicationProvider;

  public final Provider<LocalStorage> localStorageProvider;

  public final Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

  public final Provider<Words2UserCenter> words2UserCenterProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<RichNotificationConfig> richNotificationConfigProvider;

  public final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public final Provider<AppIconBadgeManager> appIconBadgeManagerProvider;

  public final Provider<ZTrackManager> zTrackManagerProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Unlike the other providers, this one is not called while the manager is being built.
   * provideInstance hands it to DoubleCheck.lazy, so it is called only on the manager's first
   * Lazy.get.
   */
  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<MoveRepository> moveRepositoryProvider;

  public final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  public final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;

  public final Provider<RNSettingsManager> rnSettingsManagerProvider;

  public final Provider<RNHelper> rnHelperProvider;

  /**
   * Stores the providers as given and calls none of them, so creating the factory creates none of
   * the dependencies. Arguments are positional, so each one must land in the field of its own
   * type; swapping two of the same shape would wire the wrong dependency.
   */
  public GameNotificationManager_Factory(Provider<ActivityManager> activityManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<Words2ZTrackHelper> words2ZTrackHelperProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<RNHelper> rnHelperProvider) {
    // Plain assignments; their order does not matter because none of them reads another field.
    this.activityManagerProvider = activityManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.localStorageProvider = localStorageProvider;
    this.words2ZTrackHelperProvider = words2ZTrackHelperProvider;
    this.words2UserCenterProvider = words2UserCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.richNotificationConfigProvider = richNotificationConfigProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.appIconBadgeManagerProvider = appIconBadgeManagerProvider;
    this.zTrackManagerProvider = zTrackManagerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.moveRepositoryProvider = moveRepositoryProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  @Override
  public GameNotificationManager get() {
    // Delegates to provideInstance with the stored providers in constructor order. Nothing is
    // cached here, so two calls give two distinct GameNotificationManager objects, although the
    // providers may hand both of them the same dependency instances.
    return provideInstance(activityManagerProvider, words2ApplicationProvider, localStorageProvider, words2ZTrackHelperProvider, words2UserCenterProvider, exceptionLoggerProvider, richNotificationConfigProvider, imageLoaderManagerProvider, appIconBadgeManagerProvider, zTrackManagerProvider, notificationManagerProvider, gameCenterProvider, gameRepositoryProvider, moveRepositoryProvider, activityLifecycleListenerProvider, reactNativeEOSConfigProvider, rnSettingsManagerProvider, rnHelperProvider);
  }

  /**
   * Resolves the dependencies left to right in parameter order, except GameCenter, and then calls
   * the GameNotificationManager constructor. If any provider throws, construction stops at that
   * point and no manager is returned.
   */
  public static GameNotificationManager provideInstance(
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<Words2ZTrackHelper> words2ZTrackHelperProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<RNHelper> rnHelperProvider) {
    // DoubleCheck.lazy returns a Lazy that calls gameCenterProvider.get() at most once, on its
    // first get, and then caches the value under a lock. For example, three later Lazy.get calls
    // from the manager still make a single provider call.
    return new GameNotificationManager(activityManagerProvider.get(), words2ApplicationProvider.get(), localStorageProvider.get(), words2ZTrackHelperProvider.get(), words2UserCenterProvider.get(), exceptionLoggerProvider.get(), richNotificationConfigProvider.get(), imageLoaderManagerProvider.get(), appIconBadgeManagerProvider.get(), zTrackManagerProvider.get(), notificationManagerProvider.get(), DoubleCheck.lazy(gameCenterProvider), gameRepositoryProvider.get(), moveRepositoryProvider.get(), activityLifecycleListenerProvider.get(), reactNativeEOSConfigProvider.get(), rnSettingsManagerProvider.get(), rnHelperProvider.get());
  }

  /**
   * Static way to build the factory itself. It performs the same plain field assignment as the
   * constructor and resolves nothing.
   */
  public static GameNotificationManager_Factory create(
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<Words2ZTrackHelper> words2ZTrackHelperProvider,
      Provider<Words2UserCenter> words2UserCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RichNotificationConfig> richNotificationConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<AppIconBadgeManager> appIconBadgeManagerProvider,
      Provider<ZTrackManager> zTrackManagerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<GameCenter> gameCenterProvider, Provider<GameRepository> gameRepositoryProvider,
      Provider<MoveRepository> moveRepositoryProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider, Provider<RNHelper> rnHelperProvider) {
    return new GameNotificationManager_Factory(activityManagerProvider, words2ApplicationProvider, localStorageProvider, words2ZTrackHelperProvider, words2UserCenterProvider, exceptionLoggerProvider, richNotificationConfigProvider, imageLoaderManagerProvider, appIconBadgeManagerProvider, zTrackManagerProvider, notificationManagerProvider, gameCenterProvider, gameRepositoryProvider, moveRepositoryProvider, activityLifecycleListenerProvider, reactNativeEOSConfigProvider, rnSettingsManagerProvider, rnHelperProvider);
  }

  /**
   * Builds a manager straight from already resolved objects, without touching any provider. The
   * caller supplies the Lazy for GameCenter, so whether that Lazy caches depends on what the
   * caller passes.
   */
  public static GameNotificationManager newGameNotificationManager(
      ActivityManager activityManager, Words2Application words2Application,
      LocalStorage localStorage, Words2ZTrackHelper words2ZTrackHelper,
      Words2UserCenter words2UserCenter, ExceptionLogger exceptionLogger,
      RichNotificationConfig richNotificationConfig, ImageLoaderManager imageLoaderManager,
      AppIconBadgeManager appIconBadgeManager, ZTrackManager zTrackManager,
      NotificationManager notificationManager, Lazy<GameCenter> gameCenter,
      GameRepository gameRepository, MoveRepository moveRepository,
      ActivityLifecycleListener activityLifecycleListener,
      ReactNativeEOSConfig reactNativeEOSConfig, RNSettingsManager rnSettingsManager,
      RNHelper rnHelper) {
    return new GameNotificationManager(activityManager, words2Application, localStorage, words2ZTrackHelper, words2UserCenter, exceptionLogger, richNotificationConfig, imageLoaderManager, appIconBadgeManager, zTrackManager, notificationManager, gameCenter, gameRepository, moveRepository, activityLifecycleListener, reactNativeEOSConfig, rnSettingsManager, rnHelper);
  }
}
