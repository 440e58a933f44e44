/*
 * Dagger factory for LogoutButtonPresenter, supplying it a SettingsTaxonomyHelper and a
 * LogoutButtonClickNavigator. Each get pulls both dependencies from their providers and constructs
 * a fresh presenter. The navigator provider can itself be a LogoutButtonClickNavigator_Factory,
 * which builds the navigator from its own providers.
 */
package com.meldelix.words2.logout.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutButtonPresenter_Factory implements Factory<LogoutButtonPresenter> {
  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  private final Provider<LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider;

  public LogoutButtonPresenter_Factory(
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider) {  
    // These checks run only when assertions are enabled at runtime; without them a null provider
    // surfaces as an exception in get.
    assert settingsTaxonomyHelperProvider != null;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
    assert logoutButtonClickNavigatorProvider != null;
    this.logoutButtonClickNavigatorProvider = logoutButtonClickNavigatorProvider;
  }

  @Override
  public LogoutButtonPresenter get() {  
    return new LogoutButtonPresenter(
        settingsTaxonomyHelperProvider.get(), logoutButtonClickNavigatorProvider.get());
  }

  public static Factory<LogoutButtonPresenter> create(
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider) {
    return new LogoutButtonPresenter_Factory(settingsTaxonomyHelperProvider, logoutButtonClickNavigatorProvider);
  }
}
