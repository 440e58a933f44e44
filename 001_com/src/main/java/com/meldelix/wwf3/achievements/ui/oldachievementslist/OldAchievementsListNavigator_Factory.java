/*
 * Builds OldAchievementsListNavigator instances for dependency injection. get asks the activity
 * provider for an activity and wraps it in a new navigator each time. The static helpers create
 * the factory or a navigator directly from an activity.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OldAchievementsListNavigator_Factory implements Factory<OldAchievementsListNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  public OldAchievementsListNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {  
    this.activityProvider = activityProvider;
  }

  /**
   * Returns a new navigator on every call; any reuse must come from scoping around this factory.
   */
  @Override
  public OldAchievementsListNavigator get() {  
    return new OldAchievementsListNavigator(activityProvider.get());
  }

  /**
   * Wraps the activity provider without calling it, so the activity is resolved on the first get.
   */
  public static Factory<OldAchievementsListNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {  
    return new OldAchievementsListNavigator_Factory(activityProvider);
  }

  /** Proxies {@link OldAchievementsListNavigator#OldAchievementsListNavigator} */
  public static OldAchievementsListNavigator newOldAchievementsListNavigator(Words2UXBaseActivity activity) {  
    return new OldAchievementsListNavigator(activity);
  }
}
