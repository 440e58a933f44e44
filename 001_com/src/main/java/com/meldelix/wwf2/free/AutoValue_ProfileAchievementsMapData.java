package com.meldelix.wwf2.free;

import com.meldelix.wwf3.achievements.ui.ProfileAchievementsMapData;

/**
 * Immutable value class for {@link ProfileAchievementsMapData}, written as AutoValue generates it.
 */
public final class AutoValue_ProfileAchievementsMapData extends ProfileAchievementsMapData {

  private final long currentUserLevel;

  public AutoValue_ProfileAchievementsMapData(
      long currentUserLevel) {
    this.currentUserLevel = currentUserLevel;
  }

  @Override
  public long currentUserLevel() {
    return currentUserLevel;
  }

  @Override
  public String toString() {
    return "ProfileAchievementsMapData{"
        + "currentUserLevel=" + currentUserLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileAchievementsMapData) {
      ProfileAchievementsMapData that = (ProfileAchievementsMapData) o;
      // Plain long comparison. Any value, including 0 or a negative level, is accepted.
      return this.currentUserLevel == that.currentUserLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The same fold as Long.hashCode. For currentUserLevel = 5 the fold gives 5, and 1 * 1000003 ^
    // 5 = 1000006.
    h$ ^= (int) ((currentUserLevel >>> 32) ^ currentUserLevel);
    return h$;
  }

  public static class Builder extends ProfileAchievementsMapData.Builder {
    /**
     * Boxed so build() can tell an unset level from a level of 0.
     */
    private Long currentUserLevel;

    public Builder() {
    }

    @Override
    public ProfileAchievementsMapData.Builder currentUserLevel(long currentUserLevel) {
      this.currentUserLevel = currentUserLevel;
      return this;
    }

    @Override
    public ProfileAchievementsMapData build() {
      String missing = "";
      if (this.currentUserLevel == null) {
        missing += " currentUserLevel";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProfileAchievementsMapData(this.currentUserLevel);
    }
  }
}
