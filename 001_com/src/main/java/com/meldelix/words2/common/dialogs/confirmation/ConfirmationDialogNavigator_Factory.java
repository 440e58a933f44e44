/*
 * Dagger factory that builds a ConfirmationDialogNavigator from an activity provider, reading the
 * provider anew on every get().
 */
package com.meldelix.words2.common.dialogs.confirmation;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmationDialogNavigator_Factory implements Factory<ConfirmationDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public ConfirmationDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfirmationDialogNavigator get() {
    // The provider is consulted per call, so each navigator receives whatever activity the
    // provider supplies at that moment.
    return new ConfirmationDialogNavigator(activityProvider.get());
  }

  public static Factory<ConfirmationDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new ConfirmationDialogNavigator_Factory(activityProvider);
  }
}
