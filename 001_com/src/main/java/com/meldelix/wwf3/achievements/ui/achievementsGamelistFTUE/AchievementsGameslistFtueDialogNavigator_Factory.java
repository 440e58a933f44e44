/*
 * Dagger factory that builds a navigator from a provided activity. Each get call asks the provider
 * again, so each navigator receives whatever activity the provider returns at that moment.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsGameslistFtueDialogNavigator_Factory implements Factory<AchievementsGameslistFtueDialogNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementsGameslistFtueDialogNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public final AchievementsGameslistFtueDialogNavigator get() {
    // Nothing is cached here, so two get calls give two distinct navigators.
    return new AchievementsGameslistFtueDialogNavigator(activityProvider.get());
  }

  public static Factory<AchievementsGameslistFtueDialogNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider) {
    return new AchievementsGameslistFtueDialogNavigator_Factory(activityProvider);
  }
}
