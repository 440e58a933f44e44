/*
 * Builds SmsInviteNavigator instances for dependency injection. Each get() pulls an activity and a
 * preferences object from their providers, calls the constructor, then runs member injection on
 * the result. create() is the static entry that wires the three collaborators into a factory.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmsInviteNavigator_Factory implements Factory<SmsInviteNavigator> {
  private final MembersInjector<SmsInviteNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UserPreferences> userPreferencesProvider;

  public SmsInviteNavigator_Factory(
      MembersInjector<SmsInviteNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider is stored here
    // and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public SmsInviteNavigator get() {
    // A new navigator is made on every call. Whether activity and preferences are shared between
    // navigators depends on how the passed-in providers are scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SmsInviteNavigator(activityProvider.get(), userPreferencesProvider.get()));
  }

  public static Factory<SmsInviteNavigator> create(
      MembersInjector<SmsInviteNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UserPreferences> userPreferencesProvider) {
    return new SmsInviteNavigator_Factory(
        membersInjector, activityProvider, userPreferencesProvider);
  }
}
