/*
 * Creates TutorialBaseNavigator objects for injection. It reads the activity and the tablet flag
 * from their providers on every get(), then applies member injection.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TutorialBaseNavigator_Factory implements Factory<TutorialBaseNavigator> {
  private final MembersInjector<TutorialBaseNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  /**
   * Boxed Boolean: unboxing it for the constructor in get() throws a NullPointerException if the
   * provider yields null.
   */
  private final Provider<Boolean> isTabletProvider;

  public TutorialBaseNavigator_Factory(
      MembersInjector<TutorialBaseNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Boolean> isTabletProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    // Unchecked unless assertions are enabled at runtime. A null provider then fails only when
    // get() first calls it.
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public TutorialBaseNavigator get() {
    // Each call builds a separate navigator. A change in the provided tablet flag is seen by
    // navigators built later, not by ones already made.
    return MembersInjectors.injectMembers(
        membersInjector, new TutorialBaseNavigator(activityProvider.get(), isTabletProvider.get()));
  }

  public static Factory<TutorialBaseNavigator> create(
      MembersInjector<TutorialBaseNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Boolean> isTabletProvider) {
    return new TutorialBaseNavigator_Factory(membersInjector, activityProvider, isTabletProvider);
  }
}
