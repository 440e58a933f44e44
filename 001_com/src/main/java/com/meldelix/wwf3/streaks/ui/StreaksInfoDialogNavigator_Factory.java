/*
 * Dagger factory for StreaksInfoDialogNavigator. Each get call asks the activity provider again
 * and returns a new navigator tied to whatever activity the provider gives at that moment.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksInfoDialogNavigator_Factory implements Factory<StreaksInfoDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public StreaksInfoDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StreaksInfoDialogNavigator get() {
    // The activity is fixed at construction, so a navigator built for one activity keeps using it.
    return new StreaksInfoDialogNavigator(activityProvider.get());
  }

  public static Factory<StreaksInfoDialogNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {
    return new StreaksInfoDialogNavigator_Factory(activityProvider);
  }
}
