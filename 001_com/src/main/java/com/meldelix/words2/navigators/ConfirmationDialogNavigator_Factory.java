/*
 * Dagger factory that builds a ConfirmationDialogNavigator. Each get() call takes the current
 * activity from its provider, constructs a new navigator with it, then runs the members injector
 * on that instance before returning it.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmationDialogNavigator_Factory implements Factory<ConfirmationDialogNavigator> {
  private final MembersInjector<ConfirmationDialogNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;

  public ConfirmationDialogNavigator_Factory(
      MembersInjector<ConfirmationDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // These null checks are Java asserts, so they run only when assertions are enabled; otherwise
    // a null provider is stored and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfirmationDialogNavigator get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ConfirmationDialogNavigator(activityProvider.get()));
  }

  public static Factory<ConfirmationDialogNavigator> create(
      MembersInjector<ConfirmationDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new ConfirmationDialogNavigator_Factory(membersInjector, activityProvider);
  }
}
