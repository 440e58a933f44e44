/*
 * Dagger Factory that builds a TwoButtonDialogNavigator from a Provider of Words2UXBaseActivity.
 * The provider is stored when the factory is created but queried only in get(), so each get()
 * reads the activity again and returns a new navigator. newTwoButtonDialogNavigator bypasses the
 * provider for callers that already hold an activity.
 */
package com.meldelix.wwf3.common.dialogs.twobutton;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoButtonDialogNavigator_Factory implements Factory<TwoButtonDialogNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public TwoButtonDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TwoButtonDialogNavigator get() {
    return provideInstance(activityProvider);
  }

  public static TwoButtonDialogNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new TwoButtonDialogNavigator(activityProvider.get());
  }

  public static TwoButtonDialogNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new TwoButtonDialogNavigator_Factory(activityProvider);
  }

  public static TwoButtonDialogNavigator newTwoButtonDialogNavigator(
      Words2UXBaseActivity activity) {
    return new TwoButtonDialogNavigator(activity);
  }
}
