/*
 * Holds an immutable snapshot of a level, the XP earned in it, and the XP goal for that level,
 * built through the nested Builder.
 */
package com.meldelix.wwf3.achievements.data;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AchievementLevelXpStatusData {
  public abstract long level();
  public abstract long currentXp();
  public abstract long levelXpGoal();

  public static Builder builder() {
    // Only the XP fields are preset to 0; level has no default, so build() throws
    // IllegalStateException unless level(...) was called.
    return new AutoValue_AchievementLevelXpStatusData.Builder()
      .currentXp(0)
      .levelXpGoal(0);
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder level(long val);
    public abstract Builder currentXp(long val);
    public abstract Builder levelXpGoal(long val);
    public abstract AchievementLevelXpStatusData build();
  }
}
