/*
 * Dagger factory that builds a ConfirmationDialogNavigator from an activity Provider. Each get()
 * call asks the provider again, so every navigator receives the activity the provider yields at
 * that moment. newConfirmationDialogNavigator skips the provider for callers that already hold an
 * activity.
 */
package com.meldelix.wwf3.common.dialogs.confirmation;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationDialogNavigator_Factory
    implements Factory<ConfirmationDialogNavigator> {
  public final Provider<Words2UXBaseActivity> activityProvider;

  public ConfirmationDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfirmationDialogNavigator get() {
    return provideInstance(activityProvider);
  }

  public static ConfirmationDialogNavigator provideInstance(
      Provider<Words2UXBaseActivity> activityProvider) {
    // The provider is queried here and not in the constructor, so creating this factory does not
    // need an activity to exist yet.
    return new ConfirmationDialogNavigator(activityProvider.get());
  }

  public static ConfirmationDialogNavigator_Factory create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new ConfirmationDialogNavigator_Factory(activityProvider);
  }

  public static ConfirmationDialogNavigator newConfirmationDialogNavigator(
      Words2UXBaseActivity activity) {
    return new ConfirmationDialogNavigator(activity);
  }
}
