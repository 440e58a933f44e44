/*
 * Builds AchievementBookDetailDialogNavigator objects for an activity supplied at call time, so
 * the injector itself does not need to provide an activity.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementBookDetailDialogNavigatorFactory {
  @Inject
  public AchievementBookDetailDialogNavigatorFactory() {

  }

  public final AchievementBookDetailDialogNavigator create(Words2UXBaseActivity activity) {
    return new AchievementBookDetailDialogNavigator(activity);
  }
}
