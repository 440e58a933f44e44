/*
 * Builds a PlaySomeoneNewSettingsNavigator for Dagger from the five Providers it holds. Each get()
 * call asks every provider for a value and passes the values by position to the navigator's
 * constructor. Nothing is cached here, and the provider order has to match that constructor's
 * parameter order.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaySomeoneNewSettingsNavigator_Factory implements Factory<PlaySomeoneNewSettingsNavigator> {
  /**
   * The activity is read from this provider again on every get(), not once when the factory is
   * built, so each navigator gets whatever the provider returns at that moment.
   */
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<SetPlaySomeoneNewNotifUseCase> setNotifUseCaseProvider;
  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<DiscoverEOSConfig> eosConfigProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public PlaySomeoneNewSettingsNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<SetPlaySomeoneNewNotifUseCase> setNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<DiscoverEOSConfig> eosConfigProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.activityProvider = activityProvider;
    this.setNotifUseCaseProvider = setNotifUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public PlaySomeoneNewSettingsNavigator get() {
    // A new navigator is created on each call. Whether the dependencies inside it are shared
    // depends on the providers, not on this factory.
    return new PlaySomeoneNewSettingsNavigator(
        activityProvider.get(),
        setNotifUseCaseProvider.get(),
        taxonomyHelperProvider.get(),
        eosConfigProvider.get(),
        trackHelperProvider.get());
  }

  public static Factory<PlaySomeoneNewSettingsNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<SetPlaySomeoneNewNotifUseCase> setNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<DiscoverEOSConfig> eosConfigProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // This static entry point only wraps the given providers, and no provider is queried until
    // get() runs.
    return new PlaySomeoneNewSettingsNavigator_Factory(activityProvider, setNotifUseCaseProvider, taxonomyHelperProvider, eosConfigProvider, trackHelperProvider);
  }
}
