/*
 * Builds a `WatchToEarnErrorDialogNavigator` for dependency injection, taking the activity from a
 * provider. Each `get` call asks the provider for the activity again and returns a new navigator,
 * so two calls never return the same navigator.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchToEarnErrorDialogNavigator_Factory implements Factory<WatchToEarnErrorDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public WatchToEarnErrorDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final WatchToEarnErrorDialogNavigator get() {
    return new WatchToEarnErrorDialogNavigator(activityProvider.get());
  }

  public static Factory<WatchToEarnErrorDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new WatchToEarnErrorDialogNavigator_Factory(activityProvider);
  }
}
