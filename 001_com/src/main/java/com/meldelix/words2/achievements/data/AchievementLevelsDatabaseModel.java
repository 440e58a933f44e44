/*
 * Immutable level record for the "achievement_levels" table, built through a Builder over the
 * AutoValue-generated class. serverId carries the level number and levelXPGoal its XP target,
 * while grant and completedDate may be null.
 */
package com.meldelix.words2.achievements.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.AchievementLevelsDatabaseModelValue;

@AutoValue
public abstract class AchievementLevelsDatabaseModel implements IModelObject
{
  @Override
  public abstract long serverId();

  /**
   * Ignores the key; the storage class matches rows by level number instead.
   */
  @Override
  public void setPrimaryKey(int primaryKey) { }

  public abstract long levelXPGoal();
  @Nullable
  public abstract String grant();
  @Nullable
  public abstract String completedDate();

  public static Builder builder()
  {
    return new AchievementLevelsDatabaseModelValue.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder
  {
    public abstract AchievementLevelsDatabaseModel build();
    /**
     * The storage class writes this value to the "level" column.
     */
    public abstract Builder serverId(long level);
    public abstract Builder levelXPGoal(long achievementId);
    public abstract Builder grant(String grant);
    public abstract Builder completedDate(String completedDate);
  }
}
