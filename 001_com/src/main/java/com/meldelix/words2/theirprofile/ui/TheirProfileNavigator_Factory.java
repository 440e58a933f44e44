/*
 * Dagger factory that builds a TheirProfileNavigator from the activity supplied by its provider.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheirProfileNavigator_Factory implements Factory<TheirProfileNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public TheirProfileNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final TheirProfileNavigator get() {
    return new TheirProfileNavigator(activityProvider.get());
  }

  public static Factory<TheirProfileNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new TheirProfileNavigator_Factory(activityProvider);
  }
}
