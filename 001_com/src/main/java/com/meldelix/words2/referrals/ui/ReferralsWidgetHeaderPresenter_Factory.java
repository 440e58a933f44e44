/*
 * Dagger factory for ReferralsWidgetHeaderPresenter. It keeps a settings-navigator provider, and
 * each get call builds a new presenter around a freshly requested navigator, so every instance
 * sets up its own header button.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.settings.ui.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralsWidgetHeaderPresenter_Factory implements Factory<ReferralsWidgetHeaderPresenter> {
  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  public ReferralsWidgetHeaderPresenter_Factory(Provider<SettingsNavigator> settingsNavigatorProvider) {  
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  @Override
  public ReferralsWidgetHeaderPresenter get() {  
    return new ReferralsWidgetHeaderPresenter(settingsNavigatorProvider.get());
  }

  /**
   * create is the static entry point and only wraps the given provider.
   */
  public static Factory<ReferralsWidgetHeaderPresenter> create(Provider<SettingsNavigator> settingsNavigatorProvider) {  
    return new ReferralsWidgetHeaderPresenter_Factory(settingsNavigatorProvider);
  }
}
