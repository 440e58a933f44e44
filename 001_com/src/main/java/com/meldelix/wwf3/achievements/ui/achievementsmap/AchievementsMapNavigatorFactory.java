/*
 * Creates a new AchievementsMapNavigator for whatever activity the caller passes. It holds no
 * state, so one instance can serve every call.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementsMapNavigatorFactory {
  @Inject
  public AchievementsMapNavigatorFactory() {}

  public final AchievementsMapNavigator create(Words2UXBaseActivity activity) {
    return new AchievementsMapNavigator(activity);
  }
}
