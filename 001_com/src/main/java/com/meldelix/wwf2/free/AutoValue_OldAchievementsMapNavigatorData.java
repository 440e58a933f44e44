package com.meldelix.wwf2.free;

import com.meldelix.wwf3.achievements.ui.oldachievementslist.OldAchievementsMapNavigatorData;

/**
 * Immutable value class for {@link OldAchievementsMapNavigatorData}, written as AutoValue generates it.
 */
public final class AutoValue_OldAchievementsMapNavigatorData extends OldAchievementsMapNavigatorData {


  /**
   * Has no properties, so every instance carries the same value.
   */
  public AutoValue_OldAchievementsMapNavigatorData() {
  }

  @Override
  public String toString() {
    return "OldAchievementsMapNavigatorData{}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any OldAchievementsMapNavigatorData counts as equal, since there are no fields to compare.
    if (o instanceof OldAchievementsMapNavigatorData) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A constant hash matches equals, which treats all instances as equal.
    int h$ = 1;
    return h$;
  }
}
