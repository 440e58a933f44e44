/*
 * Provides TwoButtonDialogNavigator instances: get() builds one from the activity provider and
 * applies member injection, and create() wraps the two collaborators into a factory.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TwoButtonDialogNavigator_Factory implements Factory<TwoButtonDialogNavigator> {
  private final MembersInjector<TwoButtonDialogNavigator> membersInjector;

  private final Provider<Words2UXBaseActivity> activityProvider;

  public TwoButtonDialogNavigator_Factory(
      MembersInjector<TwoButtonDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    // Java assertions are off unless enabled, so a null argument here otherwise goes unnoticed
    // until get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public TwoButtonDialogNavigator get() {
    // Returns a new navigator on each call, holding whatever activity the provider returns at that
    // time.
    return MembersInjectors.injectMembers(
        membersInjector, new TwoButtonDialogNavigator(activityProvider.get()));
  }

  public static Factory<TwoButtonDialogNavigator> create(
      MembersInjector<TwoButtonDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider) {
    return new TwoButtonDialogNavigator_Factory(membersInjector, activityProvider);
  }
}
