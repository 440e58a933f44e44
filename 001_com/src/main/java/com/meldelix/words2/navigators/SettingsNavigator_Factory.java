/*
 * Builds SettingsNavigator objects for Dagger. The factory keeps a MembersInjector, a Provider for
 * the activity and a Provider for Words2Application. Each get() call asks both providers for a
 * value, constructs a new navigator and passes it through member injection before returning it.
 * create() is a static form of the constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsNavigator_Factory implements Factory<SettingsNavigator> {
  /**
   * Applied after construction, so fields set by member injection are filled in after the
   * constructor has run.
   */
  private final MembersInjector<SettingsNavigator> settingsNavigatorMembersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  /**
   * Stores the providers without calling them; they are first used in get().
   */
  public SettingsNavigator_Factory(
      MembersInjector<SettingsNavigator> settingsNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    // These checks only run when Java assertions are enabled.
    assert settingsNavigatorMembersInjector != null;
    this.settingsNavigatorMembersInjector = settingsNavigatorMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert words2ApplicationProvider != null;
    this.words2ApplicationProvider = words2ApplicationProvider;
  }

  /**
   * Returns a new navigator on each call, built from the activity and the application, in that
   * order.
   */
  @Override
  public SettingsNavigator get() {
    return MembersInjectors.injectMembers(
        settingsNavigatorMembersInjector,
        new SettingsNavigator(activityProvider.get(), words2ApplicationProvider.get()));
  }

  /**
   * Same result as the constructor, but typed as Factory.
   */
  public static Factory<SettingsNavigator> create(
      MembersInjector<SettingsNavigator> settingsNavigatorMembersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    return new SettingsNavigator_Factory(
        settingsNavigatorMembersInjector, activityProvider, words2ApplicationProvider);
  }
}
