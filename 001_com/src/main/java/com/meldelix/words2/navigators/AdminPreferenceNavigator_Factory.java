/*
 * Dagger factory for AdminPreferenceNavigator. get() builds a new navigator from the current
 * activity and application provider values, then passes it through the members injector and
 * returns the injected instance. Neither the factory nor the providers are required to cache, so
 * each call can yield a distinct navigator.
 */
package com.meldelix.words2.navigators;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdminPreferenceNavigator_Factory
    implements Factory<AdminPreferenceNavigator> {
  /**
   * Runs field and method injection on each new navigator after its constructor has returned.
   */
  private final MembersInjector<AdminPreferenceNavigator>
      membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  public AdminPreferenceNavigator_Factory(
      MembersInjector<AdminPreferenceNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // These assertions are checked only when the JVM has assertions enabled.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdminPreferenceNavigator get() {
    // Construction happens first and member injection second, so injected members are still unset
    // while the constructor runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AdminPreferenceNavigator(
            activityProvider.get(), applicationProvider.get()));
  }

  /**
   * Static creation point with the same arguments and effect as the constructor.
   */
  public static Factory<AdminPreferenceNavigator> create(
      MembersInjector<AdminPreferenceNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    return new AdminPreferenceNavigator_Factory(
        membersInjector, activityProvider, applicationProvider);
  }
}
