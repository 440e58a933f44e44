/*
 * Dagger factory for Words2UXActivityNavigator. Every get() takes the current activity from its
 * provider, constructs a new navigator around it, and runs the members injector on the result
 * before returning it. create() only returns a new factory that holds the same two arguments.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2UXActivityNavigator_Factory
    implements Factory<Words2UXActivityNavigator> {
  private final MembersInjector<Words2UXActivityNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public Words2UXActivityNavigator_Factory(
      MembersInjector<Words2UXActivityNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // Assertions run only when they are enabled on the JVM, so otherwise a null argument passes
    // unnoticed until get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public Words2UXActivityNavigator get() {
    // No instance is cached: two calls yield two navigators, each bound to whatever activity the
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        membersInjector, new Words2UXActivityNavigator(activityProvider.get()));
  }

  public static Factory<Words2UXActivityNavigator> create(
      MembersInjector<Words2UXActivityNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new Words2UXActivityNavigator_Factory(membersInjector, activityProvider);
  }
}
