/*
 * Dagger factory that builds a new AppTrackingInformationNavigator on each get, pulling the
 * activity and the application from their providers at that moment rather than when the factory is
 * made. The static create does the same job as the constructor.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTrackingInformationNavigator_Factory
    implements Factory<AppTrackingInformationNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2Application> applicationProvider;

  public AppTrackingInformationNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    this.activityProvider = activityProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppTrackingInformationNavigator get() {
    // Nothing is cached, so each call yields a fresh navigator. The activity provider is queried
    // before the application provider.
    return new AppTrackingInformationNavigator(activityProvider.get(), applicationProvider.get());
  }

  public static Factory<AppTrackingInformationNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2Application> applicationProvider) {
    return new AppTrackingInformationNavigator_Factory(activityProvider, applicationProvider);
  }
}
