/*
 * Creates AchievementCompletedFtueNavigator instances for injection, taking the activity from the
 * supplied provider.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementCompletedFtueNavigator_Factory implements Factory<AchievementCompletedFtueNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public AchievementCompletedFtueNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) { 
    this.activityProvider = activityProvider;
  }

  /**
   * Each call builds a new navigator and asks the provider for the activity again, so no navigator
   * is reused.
   */
  @Override
  public AchievementCompletedFtueNavigator get() {  
    return new AchievementCompletedFtueNavigator(activityProvider.get());
  }

  public static Factory<AchievementCompletedFtueNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {  
    return new AchievementCompletedFtueNavigator_Factory(activityProvider);
  }
}
