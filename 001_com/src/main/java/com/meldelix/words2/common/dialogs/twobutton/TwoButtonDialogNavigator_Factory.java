/*
 * Dagger factory that builds a new TwoButtonDialogNavigator on every get(), asking the provider
 * for the activity at that moment.
 */
package com.meldelix.words2.common.dialogs.twobutton;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoButtonDialogNavigator_Factory implements Factory<TwoButtonDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public TwoButtonDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final TwoButtonDialogNavigator get() {
    return new TwoButtonDialogNavigator(activityProvider.get());
  }

  /**
   * Static helper equivalent to the constructor; it neither caches the factory nor calls the
   * provider.
   */
  public static Factory<TwoButtonDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new TwoButtonDialogNavigator_Factory(activityProvider);
  }
}
