/*
 * Builds OfflineDialogNavigator instances for Dagger. The constructor stores a members injector,
 * an activity provider and an activity-navigator provider. Each get call constructs a new
 * navigator from the providers' current values and runs the members injector on it. create only
 * forwards its arguments to the constructor.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfflineDialogNavigator_Factory implements Factory<OfflineDialogNavigator> {
  private final MembersInjector<OfflineDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2UXActivityNavigator> activityNavigatorProvider;

  public OfflineDialogNavigator_Factory(
      MembersInjector<OfflineDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigator> activityNavigatorProvider) {
    // The asserts run only when Java assertions are enabled; otherwise a null provider surfaces
    // only when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public OfflineDialogNavigator get() {
    // A new OfflineDialogNavigator is built on every call, and the members injector returns the
    // same instance it completes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OfflineDialogNavigator(activityProvider.get(), activityNavigatorProvider.get()));
  }

  public static Factory<OfflineDialogNavigator> create(
      MembersInjector<OfflineDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2UXActivityNavigator> activityNavigatorProvider) {
    return new OfflineDialogNavigator_Factory(membersInjector, activityProvider, activityNavigatorProvider);
  }
}
