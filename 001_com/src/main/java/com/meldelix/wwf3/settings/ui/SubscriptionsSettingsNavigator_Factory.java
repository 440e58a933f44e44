/*
 * Creates SubscriptionsSettingsNavigator objects by resolving the activity provider on each get()
 * and passing the result to the navigator's constructor; create() only wraps the provider in a new
 * factory.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsSettingsNavigator_Factory
    implements Factory<SubscriptionsSettingsNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public SubscriptionsSettingsNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SubscriptionsSettingsNavigator get() {
    return new SubscriptionsSettingsNavigator(activityProvider.get());
  }

  public static Factory<SubscriptionsSettingsNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new SubscriptionsSettingsNavigator_Factory(activityProvider);
  }
}
