/*
 * Immutable tier record for the "achievement_tier" table, built through a Builder over the
 * AutoValue-generated class. A tier is identified by achievementId together with index, not by
 * serverId. The builder presets serverId to 0, and the storage class never stores it. targetScore
 * and index are required primitives, while the remaining scores, flags and texts may be null.
 */
package com.meldelix.words2.achievements.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.AchievementTierDatabaseModelValue;

@AutoValue
public abstract class AchievementTierDatabaseModel implements IModelObject
{

  @Override
  public abstract long serverId();

  /**
   * Ignores the key, since tiers have no single key column.
   */
  @Override
  public void setPrimaryKey(int primaryKey) { }


  public abstract long achievementId();
  @Nullable
  public abstract Integer currentScore();
  public abstract int targetScore();
  public abstract int index();
  @Nullable
  public abstract String completedAt();
  @Nullable
  public abstract Boolean hidden();
  @Nullable
  public abstract String rewards();
  @Nullable
  public abstract String title();
  @Nullable
  public abstract Integer xpGranted();
  @Nullable
  public abstract Integer cumulativeTargetScore();

  public static Builder builder()
  {
    // Presetting serverId to 0 lets callers build a tier without setting it; otherwise AutoValue
    // would reject build() with that primitive unset.
    return new AchievementTierDatabaseModelValue.Builder().serverId(0L);
  }

  @AutoValue.Builder
  public abstract static class Builder
  {
    public abstract AchievementTierDatabaseModel build();
    public abstract Builder serverId(long achievementId);
    public abstract Builder achievementId(long achievementId);
    public abstract Builder currentScore(Integer totalProgressAmount);
    public abstract Builder targetScore(int targetScore);
    public abstract Builder index(int index);
    public abstract Builder completedAt(String completedAt);
    public abstract Builder hidden(Boolean hidden);
    public abstract Builder rewards(String rewards);
    public abstract Builder xpGranted(Integer xpGranted);
    public abstract Builder cumulativeTargetScore(Integer cumulativeTargetScore);
    public abstract Builder title(String title);
  }
}
