/*
 * Immutable achievement record that AchievementDatabaseStorage reads from and writes to the
 * "achievement" table, built through a Builder backed by the AutoValue-generated class. The server
 * id is the row's identity. Fields marked @Nullable may be left unset, while type and serverId
 * must be set before build().
 */
package com.meldelix.words2.achievements.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.localstorage.IModelObject;
import com.meldelix.wwf2.free.AchievementDatabaseModelValue;

@AutoValue
public abstract class AchievementDatabaseModel implements IModelObject
{
  @Override
  public abstract long serverId();

  /**
   * The passed key is dropped; rows are matched by serverId through the "id" column instead.
   */
  @Override
  public void setPrimaryKey(int primaryKey) { }

  public abstract String type();

  @Nullable
  public abstract String category();

  @Nullable
  public abstract String image();

  @Nullable
  public abstract String description();

  @Nullable
  public abstract Integer priority();

  @Nullable
  public abstract Integer cumulativeScore();

  @Nullable
  public abstract String updatedAt();

  public static Builder builder()
  {
    return new AchievementDatabaseModelValue.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder
  {
    public abstract Builder type(String type);
    public abstract Builder category(String category);
    public abstract AchievementDatabaseModel build();
    public abstract Builder image(String image);
    public abstract Builder description(String description);
    public abstract Builder priority(Integer priority);
    public abstract Builder cumulativeScore(Integer cumulativeScore);
    public abstract Builder serverId(long serverId);
    public abstract Builder updatedAt(String updatedAt);
  }
}
