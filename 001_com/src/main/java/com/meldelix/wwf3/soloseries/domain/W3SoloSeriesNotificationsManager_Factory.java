/*
 * Supplies W3SoloSeriesNotificationsManager objects to the injection framework from five stored
 * providers. On each get() it resolves all of them and calls the manager's constructor. The
 * manager class is marked @Singleton, yet get() here builds a new manager every time, so any
 * single-instance behaviour has to come from whatever wraps this factory.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.wwf3.soloseries.ui.SoloSeriesBotUnlockedAlarm;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3SoloSeriesNotificationsManager_Factory implements Factory<W3SoloSeriesNotificationsManager> {
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider;
  private final Provider<W3SoloSeriesNotifsEOSConfig> notifsEOSConfigProvider;
  private final Provider<RNSettingsManager> settingsManagerProvider;

  /**
   * Providers are only stored, not called, so building the factory has no side effects.
   */
  public W3SoloSeriesNotificationsManager_Factory(
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> notifsEOSConfigProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.botUnlockedAlarmProvider = botUnlockedAlarmProvider;
    this.notifsEOSConfigProvider = notifsEOSConfigProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public W3SoloSeriesNotificationsManager get() {
    // Each provider is asked once per call, in the constructor's order: state manager,
    // preferences, alarm, config, settings.
    return new W3SoloSeriesNotificationsManager(
        stateManagerProvider.get(),
        userPreferencesProvider.get(),
        botUnlockedAlarmProvider.get(),
        notifsEOSConfigProvider.get(),
        settingsManagerProvider.get());
  }

  /**
   * Static route to the same factory; it adds nothing beyond the constructor.
   */
  public static Factory<W3SoloSeriesNotificationsManager> create(
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<Words2UserPreferences> userPreferencesProvider,
      Provider<SoloSeriesBotUnlockedAlarm> botUnlockedAlarmProvider,
      Provider<W3SoloSeriesNotifsEOSConfig> notifsEOSConfigProvider,
      Provider<RNSettingsManager> settingsManagerProvider) {
    return new W3SoloSeriesNotificationsManager_Factory(
        stateManagerProvider,
        userPreferencesProvider,
        botUnlockedAlarmProvider,
        notifsEOSConfigProvider,
        settingsManagerProvider);
  }
}
