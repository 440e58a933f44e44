/*
 * Dagger factory for EntryNotifManager. It stores one provider per constructor dependency, and
 * get() resolves every provider and passes the results to the constructor in parameter order, so
 * each call builds a new manager. The @Singleton scope on EntryNotifManager is not applied by this
 * factory, so any single-instance behavior depends on how the component wraps it. create() and the
 * constructor only store providers and resolve nothing, which lets the graph be wired before any
 * dependency exists. newEntryNotifManager() skips providers for callers that already hold the
 * instances.
 */
package com.meldelix.wwf3.entrynotif.domain;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.wwf3.game.data.GameRepository;
import com.meldelix.wwf3.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.wwf3.popups.domain.PopupManager;
import com.meldelix.wwf3.reactnative.RNSettingsManager;
import com.meldelix.wwf3.user.domain.Words2UserCenter;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryNotifManager_Factory implements Factory<EntryNotifManager> {
  /**
   * Each field is a provider rather than an instance and matches one EntryNotifManager constructor
   * parameter; nothing is resolved until get() runs.
   */
  public final Provider<ConfigManager> configManagerProvider;

  public final Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<Words2Application> applicationProvider;

  public final Provider<PopupManager> popupManagerProvider;

  public final Provider<GameCenter> gameCenterProvider;

  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<ActivityManager> activityManagerProvider;

  public final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public final Provider<Words2UserPreferences> userPreferencesProvider;

  public final Provider<GameNotificationManager> gameNotificationManagerProvider;

  public final Provider<RNSettingsManager> rnSettingsManagerProvider;

  public final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  /**
   * Stores the fourteen providers without calling any of them, so building the factory never
   * creates a dependency.
   */
  public EntryNotifManager_Factory(
      Provider<ConfigManager> configManagerProvider,
      Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    this.configManagerProvider = configManagerProvider;
    this.entryNotifEOSConfigProvider = entryNotifEOSConfigProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.gameCenterProvider = gameCenterProvider;
    this.userCenterProvider = userCenterProvider;
    this.activityManagerProvider = activityManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.gameNotificationManagerProvider = gameNotificationManagerProvider;
    this.rnSettingsManagerProvider = rnSettingsManagerProvider;
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers. Each call resolves all fourteen
   * providers and yields a fresh manager, so state such as the session count belongs to that
   * instance alone.
   */
  @Override
  public EntryNotifManager get() {
    return provideInstance(
        configManagerProvider,
        entryNotifEOSConfigProvider,
        gameRepositoryProvider,
        applicationProvider,
        popupManagerProvider,
        gameCenterProvider,
        userCenterProvider,
        activityManagerProvider,
        connectivityManagerProvider,
        exceptionLoggerProvider,
        userPreferencesProvider,
        gameNotificationManagerProvider,
        rnSettingsManagerProvider,
        forceUpdateManagerProvider);
  }

  /**
   * Calls get() on every provider in argument order and then constructs the manager. The order
   * follows the constructor, where GameRepository comes third, ahead of Words2Application, unlike
   * the field order inside EntryNotifManager.
   */
  public static EntryNotifManager provideInstance(
      Provider<ConfigManager> configManagerProvider,
      Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    // Every position has a distinct type, so a misordered argument fails to compile instead of
    // silently swapping dependencies. A change to the constructor's parameters has to be mirrored
    // here, in get(), in create() and in newEntryNotifManager().
    return new EntryNotifManager(
        configManagerProvider.get(),
        entryNotifEOSConfigProvider.get(),
        gameRepositoryProvider.get(),
        applicationProvider.get(),
        popupManagerProvider.get(),
        gameCenterProvider.get(),
        userCenterProvider.get(),
        activityManagerProvider.get(),
        connectivityManagerProvider.get(),
        exceptionLoggerProvider.get(),
        userPreferencesProvider.get(),
        gameNotificationManagerProvider.get(),
        rnSettingsManagerProvider.get(),
        forceUpdateManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor: it stores the providers and resolves none of them.
   */
  public static EntryNotifManager_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<GameNotificationManager> gameNotificationManagerProvider,
      Provider<RNSettingsManager> rnSettingsManagerProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new EntryNotifManager_Factory(
        configManagerProvider,
        entryNotifEOSConfigProvider,
        gameRepositoryProvider,
        applicationProvider,
        popupManagerProvider,
        gameCenterProvider,
        userCenterProvider,
        activityManagerProvider,
        connectivityManagerProvider,
        exceptionLoggerProvider,
        userPreferencesProvider,
        gameNotificationManagerProvider,
        rnSettingsManagerProvider,
        forceUpdateManagerProvider);
  }

  /**
   * Builds from instances already in hand, with no providers involved; the arguments pass straight
   * through in constructor order.
   */
  public static EntryNotifManager newEntryNotifManager(
      ConfigManager configManager,
      EntryNotifEOSConfig entryNotifEOSConfig,
      GameRepository gameRepository,
      Words2Application application,
      PopupManager popupManager,
      GameCenter gameCenter,
      Words2UserCenter userCenter,
      ActivityManager activityManager,
      Words2ConnectivityManager connectivityManager,
      ExceptionLogger exceptionLogger,
      Words2UserPreferences userPreferences,
      GameNotificationManager gameNotificationManager,
      RNSettingsManager rnSettingsManager,
      ForceUpdateManager forceUpdateManager) {
    // Like provideInstance, this produces a new manager on every call.
    return new EntryNotifManager(
        configManager,
        entryNotifEOSConfig,
        gameRepository,
        application,
        popupManager,
        gameCenter,
        userCenter,
        activityManager,
        connectivityManager,
        exceptionLogger,
        userPreferences,
        gameNotificationManager,
        rnSettingsManager,
        forceUpdateManager);
  }
}
