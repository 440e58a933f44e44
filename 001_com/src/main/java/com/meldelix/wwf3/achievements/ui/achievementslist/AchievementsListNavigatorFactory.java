/*
 * A factory with no injected dependencies that builds an AchievementsListNavigator for whichever
 * activity the caller passes to create.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class AchievementsListNavigatorFactory {
  @Inject
  public AchievementsListNavigatorFactory() {
  }

  public final com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigator create(Words2UXBaseActivity activity) {
    return new com.meldelix.wwf3.achievements.ui.achievementslist.AchievementsListNavigator(
    
     activity);
  }
}
