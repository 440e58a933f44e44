/*
 * Builds CommunityNavigator instances for the dependency graph. Each get() pulls the activity and
 * the tablet flag from their providers, passes them to the constructor, then runs member injection
 * on the new object before returning it. The static create() method takes the three providers and
 * wraps them in a factory.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityNavigator_Factory implements Factory<CommunityNavigator> {
  private final MembersInjector<CommunityNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Boolean> isTabletProvider;

  public CommunityNavigator_Factory(
      MembersInjector<CommunityNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Boolean> isTabletProvider) {
    // These asserts only check for null when the JVM runs with assertions enabled; otherwise a
    // null provider surfaces later as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public CommunityNavigator get() {
    CommunityNavigator instance =
        new CommunityNavigator(activityProvider.get(), isTabletProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CommunityNavigator> create(
      MembersInjector<CommunityNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Boolean> isTabletProvider) {
    return new CommunityNavigator_Factory(membersInjector, activityProvider, isTabletProvider);
  }
}
