/*
 * Dagger factory that produces a new AppTrackingPresenter on each get, taking the settings
 * navigator from its provider at call time. The static create wraps the constructor.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.settings.ui.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingPresenter_Factory implements Factory<AppTrackingPresenter> {
  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  public AppTrackingPresenter_Factory(Provider<SettingsNavigator> settingsNavigatorProvider) {
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  @Override
  public AppTrackingPresenter get() {
    // Two get calls give two separate presenters, each holding whatever navigator the provider
    // returns at that moment.
    return new AppTrackingPresenter(settingsNavigatorProvider.get());
  }

  public static Factory<AppTrackingPresenter> create(
      Provider<SettingsNavigator> settingsNavigatorProvider) {
    return new AppTrackingPresenter_Factory(settingsNavigatorProvider);
  }
}
