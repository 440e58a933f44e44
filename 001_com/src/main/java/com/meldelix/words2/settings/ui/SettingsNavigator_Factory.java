/*
 * Dagger factory that builds SettingsNavigator through its @Inject constructor. The static create
 * method and the constructor only keep the two providers.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsNavigator_Factory implements Factory<SettingsNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<Words2Application> applicationProvider;

  public SettingsNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final SettingsNavigator get() {
    // Each call fetches an activity and then an application, in the constructor's argument order,
    // and nothing is cached between calls. Every get() returns a new navigator.
    return new SettingsNavigator(activityProvider.get(), applicationProvider.get());
  }

  public static Factory<SettingsNavigator> create(Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    return new SettingsNavigator_Factory(activityProvider, applicationProvider);
  }
}
