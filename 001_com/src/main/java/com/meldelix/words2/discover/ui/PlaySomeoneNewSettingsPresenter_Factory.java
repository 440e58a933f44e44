/*
 * Builds PlaySomeoneNewSettingsPresenter instances for Dagger from five Providers. Each get()
 * resolves every provider once and calls the presenter's injected constructor with the values in
 * its parameter order. This factory keeps no instance of its own between calls.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.GetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.discover.domain.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaySomeoneNewSettingsPresenter_Factory implements Factory<PlaySomeoneNewSettingsPresenter> {
  private final Provider<GetPlaySomeoneNewNotifUseCase> getNotifUseCaseProvider;
  private final Provider<SetPlaySomeoneNewNotifUseCase> setNotifUseCaseProvider;
  private final Provider<SettingsTaxonomyHelper> taxonomyHelperProvider;
  /**
   * The presenter keeps whatever navigator this returns and uses it when the user unchecks the
   * box.
   */
  private final Provider<PlaySomeoneNewSettingsNavigator> navigatorProvider;
  /**
   * This value is read only during construction: the presenter formats its title with the feature
   * name and does not keep the config.
   */
  private final Provider<DiscoverEOSConfig> eosConfigProvider;

  public PlaySomeoneNewSettingsPresenter_Factory(
      Provider<GetPlaySomeoneNewNotifUseCase> getNotifUseCaseProvider,
      Provider<SetPlaySomeoneNewNotifUseCase> setNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<PlaySomeoneNewSettingsNavigator> navigatorProvider,
      Provider<DiscoverEOSConfig> eosConfigProvider) {
    this.getNotifUseCaseProvider = getNotifUseCaseProvider;
    this.setNotifUseCaseProvider = setNotifUseCaseProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public PlaySomeoneNewSettingsPresenter get() {
    // A new presenter is created on each call, and the argument order must match the presenter's
    // constructor: get use case, set use case, taxonomy helper, navigator, config.
    return new PlaySomeoneNewSettingsPresenter(
        getNotifUseCaseProvider.get(),
        setNotifUseCaseProvider.get(),
        taxonomyHelperProvider.get(),
        navigatorProvider.get(),
        eosConfigProvider.get());
  }

  public static Factory<PlaySomeoneNewSettingsPresenter> create(
      Provider<GetPlaySomeoneNewNotifUseCase> getNotifUseCaseProvider,
      Provider<SetPlaySomeoneNewNotifUseCase> setNotifUseCaseProvider,
      Provider<SettingsTaxonomyHelper> taxonomyHelperProvider,
      Provider<PlaySomeoneNewSettingsNavigator> navigatorProvider,
      Provider<DiscoverEOSConfig> eosConfigProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new PlaySomeoneNewSettingsPresenter_Factory(getNotifUseCaseProvider, setNotifUseCaseProvider, taxonomyHelperProvider, navigatorProvider, eosConfigProvider);
  }
}
