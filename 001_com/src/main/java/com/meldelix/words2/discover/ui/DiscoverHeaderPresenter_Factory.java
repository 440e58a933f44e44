/*
 * Supplies DiscoverHeaderPresenter for injection, resolving both providers and constructing a new
 * presenter on each get(); create is a shorthand for the constructor.
 */
package com.meldelix.words2.discover.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.settings.ui.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverHeaderPresenter_Factory implements Factory<DiscoverHeaderPresenter> {
  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public DiscoverHeaderPresenter_Factory(Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public DiscoverHeaderPresenter get() {
    // Arguments follow the constructor's order, settings navigator first and track helper second,
    // and both are resolved again on every get().
    return new DiscoverHeaderPresenter(settingsNavigatorProvider.get(), trackHelperProvider.get());
  }

  public static Factory<DiscoverHeaderPresenter> create(
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new DiscoverHeaderPresenter_Factory(settingsNavigatorProvider, trackHelperProvider);
  }
}
