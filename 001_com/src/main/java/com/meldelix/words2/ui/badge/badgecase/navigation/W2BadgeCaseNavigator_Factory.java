/*
 * Supplies W2BadgeCaseNavigator objects through Dagger. get builds a navigator from the provided
 * activity, then runs the members injector on it. Any injected fields are therefore set before the
 * navigator is returned.
 */
package com.meldelix.words2.ui.badge.badgecase.navigation;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2BadgeCaseNavigator_Factory implements Factory<W2BadgeCaseNavigator> {
  private final MembersInjector<W2BadgeCaseNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public W2BadgeCaseNavigator_Factory(MembersInjector<W2BadgeCaseNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider) {
    // These null checks run only with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public final W2BadgeCaseNavigator get() {  
    // Constructor injection comes first and member injection second; every get returns a new
    // navigator.
    return MembersInjectors.injectMembers(membersInjector, new W2BadgeCaseNavigator(activityProvider.get()));
  }

  public static Factory<W2BadgeCaseNavigator> create(MembersInjector<W2BadgeCaseNavigator> membersInjector, Provider<Words2UXBaseActivity> activityProvider) {  
    return new W2BadgeCaseNavigator_Factory(membersInjector, activityProvider);
  }
}
