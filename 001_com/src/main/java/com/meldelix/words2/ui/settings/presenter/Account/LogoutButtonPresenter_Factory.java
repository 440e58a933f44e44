/*
 * Creates LogoutButtonPresenter objects for Dagger. Each get() draws a taxonomy helper and a
 * navigator from the two providers, passes them to the constructor, and runs the members injector
 * on the result. The static create method only wraps the providers in a new factory.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.words2.logout.ui.LogoutButtonClickNavigator;
import com.meldelix.words2.ui.settings.SettingsTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogoutButtonPresenter_Factory implements Factory<LogoutButtonPresenter> {
  private final MembersInjector<LogoutButtonPresenter> membersInjector;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  private final Provider<LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider;

  public LogoutButtonPresenter_Factory(
      MembersInjector<LogoutButtonPresenter> membersInjector,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider) {
    // Null checks happen only when the JVM runs with assertions enabled; otherwise a null provider
    // surfaces on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsTaxonomyHelperProvider != null;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
    assert logoutButtonClickNavigatorProvider != null;
    this.logoutButtonClickNavigatorProvider = logoutButtonClickNavigatorProvider;
  }

  @Override
  public LogoutButtonPresenter get() {
    // Each call constructs a new presenter, while the providers decide whether the dependencies
    // themselves are shared.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LogoutButtonPresenter(
            settingsTaxonomyHelperProvider.get(), logoutButtonClickNavigatorProvider.get()));
  }

  /**
   * Returns the Factory interface type rather than the concrete factory.
   */
  public static Factory<LogoutButtonPresenter> create(
      MembersInjector<LogoutButtonPresenter> membersInjector,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider,
      Provider<LogoutButtonClickNavigator> logoutButtonClickNavigatorProvider) {
    return new LogoutButtonPresenter_Factory(
        membersInjector, settingsTaxonomyHelperProvider, logoutButtonClickNavigatorProvider);
  }
}
