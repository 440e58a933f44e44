/*
 * Supplies StreaksFtueDialogNavigator by reading the activity provider on each get, so this path
 * needs an activity bound in the graph. StreaksFtueDialogNavigatorFactory instead takes the
 * activity as an argument.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreaksFtueDialogNavigator_Factory implements Factory<StreaksFtueDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public StreaksFtueDialogNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StreaksFtueDialogNavigator get() {
    return new StreaksFtueDialogNavigator(activityProvider.get());
  }

  public static Factory<StreaksFtueDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new StreaksFtueDialogNavigator_Factory(activityProvider);
  }
}
