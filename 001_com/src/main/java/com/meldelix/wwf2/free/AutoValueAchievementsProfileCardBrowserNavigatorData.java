package com.meldelix.wwf2.free;

import java.util.List;
import com.meldelix.wwf3.achievements.ui.AchievementsProfileCardBrowserNavigatorData;

/**
 * Immutable value class for {@link AchievementsProfileCardBrowserNavigatorData}, written as AutoValue generates it.
 */
public final class AutoValueAchievementsProfileCardBrowserNavigatorData extends AchievementsProfileCardBrowserNavigatorData {

  private final List<Long> userIds;

  /**
   * userIds is required but may be empty. The list is kept as passed, so later edits to it change
   * equality and hash.
   */
  public AutoValueAchievementsProfileCardBrowserNavigatorData(
      List<Long> userIds) {
    if (userIds == null) {
      throw new NullPointerException("Null userIds");
    }
    this.userIds = userIds;
  }

  @Override
  public List<Long> userIds() {
    return userIds;
  }

  @Override
  public String toString() {
    return "AchievementsProfileCardBrowserNavigatorData{"
        + "userIds=" + userIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AchievementsProfileCardBrowserNavigatorData) {
      AchievementsProfileCardBrowserNavigatorData that = (AchievementsProfileCardBrowserNavigatorData) o;
      // Order and duplicates count: [1, 2] does not equal [2, 1] or [1, 2, 2].
      return this.userIds.equals(that.userIds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userIds.hashCode();
    return h$;
  }
}
