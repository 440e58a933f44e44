/*
 * Immutable value that carries the user ids to show. create hands the list to the AutoValue
 * implementation class imported above.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValueAchievementsProfileCardBrowserNavigatorData;

import java.util.List;

@AutoValue
public abstract class AchievementsProfileCardBrowserNavigatorData {
  /**
   * May be null; the navigator checks for null before using it.
   */
  public abstract List<Long> userIds();
  public static AchievementsProfileCardBrowserNavigatorData create(List<Long> userIds) {
    return new AutoValueAchievementsProfileCardBrowserNavigatorData(userIds);
  }
}
