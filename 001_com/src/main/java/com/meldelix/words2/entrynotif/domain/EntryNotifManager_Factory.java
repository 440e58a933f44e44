/*
 * Builds EntryNotifManager for dependency injection from fourteen providers, one for each
 * constructor argument. create stores the providers, and get resolves every provider at call time
 * and passes the results to the constructor. newEntryNotifManager instead calls the constructor
 * directly with instances that already exist. The manager's constructor has package access, so
 * these public static methods are the way for code outside the package to build one.
 */
package com.meldelix.words2.entrynotif.domain;
import com.meldelix.wwf3.entrynotif.domain.EntryNotifEOSConfig;

import com.meldelix.words2.ActivityManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.contacts.W2ContactsManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.game.domain.GameNotificationManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryNotifManager_Factory implements Factory<EntryNotifManager> {
  /**
   * One provider per manager dependency. None of them is resolved until get runs, so each get call
   * may receive new instances if a provider is not scoped.
   */
  private final Provider<ConfigManager> mConfigManagerProvider;
  private final Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider;
  private final Provider<GameRepository> gameRepositoryProvider;
  private final Provider<Words2Application> mApplicationProvider;
  private final Provider<GameCenter> mGameCenterProvider;
  private final Provider<Words2UserCenter> mUserCenterProvider;
  private final Provider<W2ContactsManager> mContactsManagerProvider;
  private final Provider<PopupManager> mPopupManagerProvider;
  private final Provider<Words2ConnectivityManager> mConnectivityManagerProvider;
  private final Provider<ActivityManager> mActivityManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Words2UserPreferences> mUserPreferencesProvider;
  private final Provider<GameNotificationManager> notificationManagerProvider;
  private final Provider<RNSettingsManager> settingsManagerProvider;

  /**
   * The parameter order here differs from the field declaration order. Each argument is matched to
   * its field by name in the assignments below, not by position.
   */
  public EntryNotifManager_Factory(
      Provider<ConfigManager> configManagerProvider, Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider,
      Provider<GameRepository> gameRepositoryProvider, Provider<Words2Application> applicationProvider,
      Provider<PopupManager> popupManagerProvider, Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<W2ContactsManager> contactsManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<GameNotificationManager> notificationManagerProvider, Provider<RNSettingsManager> settingsManagerProvider) {
    this.mConfigManagerProvider = configManagerProvider;
    this.entryNotifEOSConfigProvider = entryNotifEOSConfigProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.mApplicationProvider = applicationProvider;
    this.mPopupManagerProvider = popupManagerProvider;
    this.mGameCenterProvider = gameCenterProvider;
    this.mUserCenterProvider = userCenterProvider;
    this.mActivityManagerProvider = activityManagerProvider;
    this.mConnectivityManagerProvider = connectivityManagerProvider;
    this.mContactsManagerProvider = contactsManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.mUserPreferencesProvider = userPreferencesProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public final EntryNotifManager get() {
    // The arguments follow the manager constructor's parameter order: config, experiment config,
    // game repository, application, popup manager, game center, user center, activity manager,
    // connectivity, contacts, exception logger, user preferences, notification manager, settings.
    // All fourteen types differ, so a misplaced argument fails to compile instead of wiring the
    // wrong object.
    return new EntryNotifManager(
        mConfigManagerProvider.get(), entryNotifEOSConfigProvider.get(), gameRepositoryProvider.get(),
        mApplicationProvider.get(), mPopupManagerProvider.get(), mGameCenterProvider.get(),
        mUserCenterProvider.get(), mActivityManagerProvider.get(), mConnectivityManagerProvider.get(),
        mContactsManagerProvider.get(), exceptionLoggerProvider.get(), mUserPreferencesProvider.get(), notificationManagerProvider.get(), settingsManagerProvider.get());
  }

  /**
   * Returns a new factory on each call. The factory holds only the providers and builds no manager
   * until get runs.
   */
  public static Factory<EntryNotifManager> create(
      Provider<ConfigManager> configManagerProvider, Provider<EntryNotifEOSConfig> entryNotifEOSConfigProvider,
      Provider<GameRepository> gameRepositoryProvider, Provider<Words2Application> applicationProvider,
      Provider<PopupManager> popupManagerProvider, Provider<GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider, Provider<ActivityManager> activityManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<W2ContactsManager> contactsManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<GameNotificationManager> notificationManagerProvider, Provider<RNSettingsManager> settingsManagerProvider) {
    // Arguments pass straight through in constructor order, which matches the parameter order of
    // create.
    return new EntryNotifManager_Factory(
        configManagerProvider, entryNotifEOSConfigProvider, gameRepositoryProvider, applicationProvider,
        popupManagerProvider, gameCenterProvider, userCenterProvider, activityManagerProvider,
        connectivityManagerProvider, contactsManagerProvider, exceptionLoggerProvider, userPreferencesProvider, notificationManagerProvider, settingsManagerProvider);
  }

  /** Proxies to {@link EntryNotifManager}{@code (}{@link ConfigManager}{@code , }{@link EntryNotifEOSConfig}{@code , }{@link GameRepository}{@code , }{@link Words2Application}{@code , }{@link PopupManager}{@code , }{@link GameCenter}{@code , }{@link Words2UserCenter}{@code , }{@link ActivityManager}{@code , }{@link Words2ConnectivityManager}{@code , }{@link W2ContactsManager}{@code , }{@link ExceptionLogger}{@code , }{@link Words2UserPreferences}{@code , }{@link GameNotificationManager}{@code , }{@link RNSettingsManager}{@code )} */
  public static EntryNotifManager newEntryNotifManager(
      ConfigManager mConfigManager, EntryNotifEOSConfig entryNotifEOSConfig, GameRepository gameRepository,
      Words2Application mApplication, PopupManager mPopupManager, GameCenter mGameCenter,
      Words2UserCenter mUserCenter, ActivityManager mActivityManager, Words2ConnectivityManager mConnectivityManager,
      W2ContactsManager mContactsManager, ExceptionLogger exceptionLogger,
      Words2UserPreferences mUserPreferences, GameNotificationManager notificationManager, RNSettingsManager settingsManager) {
    // Same argument order as get, but the instances are already resolved. Callers holding plain
    // objects rather than providers can build a manager this way.
    return new EntryNotifManager(
        mConfigManager, entryNotifEOSConfig, gameRepository, mApplication, mPopupManager, mGameCenter,
        mUserCenter, mActivityManager, mConnectivityManager, mContactsManager, exceptionLogger,
        mUserPreferences, notificationManager, settingsManager);
  }
}
