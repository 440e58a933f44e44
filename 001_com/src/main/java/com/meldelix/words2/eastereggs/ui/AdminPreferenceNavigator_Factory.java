/*
 * Supplies AdminPreferenceNavigator to Dagger. Each get() builds a new navigator from the current
 * values of the activity and application providers, passed in constructor order.
 */
package com.meldelix.words2.eastereggs.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminPreferenceNavigator_Factory implements Factory<AdminPreferenceNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2Application> applicationProvider;

  public AdminPreferenceNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AdminPreferenceNavigator get() {
    // Both providers are queried on every call, so a navigator is tied to the activity the
    // provider returns at that moment.
    return new AdminPreferenceNavigator(activityProvider.get(), applicationProvider.get());
  }

  public static Factory<AdminPreferenceNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    return new AdminPreferenceNavigator_Factory(activityProvider, applicationProvider);
  }
}
