/*
 * Models the level table response: a list of levels, each with its level number, the XP needed to
 * reach the next level, and a grant holding an optional package identifier.
 * AchievementLevelsModelMapper turns each Level into a database row. The typeAdapter() methods let
 * Gson parse each nested type, and builder() lets code build instances directly.
 */
package com.meldelix.words2.achievements.data.responses;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.BaseAchievementLevels;

import java.util.List;

@AutoValue
public abstract class AchievementLevels {

  @SerializedName("levels")
  public abstract List<Level> achievementLevels();

  public static TypeAdapter<AchievementLevels> typeAdapter(Gson gson) {
    return new AutoValue_AchievementLevels.GsonTypeAdapter(gson);
  }
  
  public static Builder builder() {
    // BaseAchievementLevels.Builder is handed out as the abstract Builder below, so callers set
    // achievementLevels and then call build().
    return new BaseAchievementLevels.Builder();
  }

  public abstract static class Builder {
    public abstract Builder achievementLevels(List<Level> achievementLevels);

    public abstract AchievementLevels build();
  }

  @AutoValue
  public abstract static class Level {
    @SerializedName("level")
    public abstract int level();

    @SerializedName("xp_to_next_level")
    public abstract int xpToNextLevel();

    @SerializedName("grant")
    public abstract Grant levelGrant();

    public static TypeAdapter<Level> typeAdapter(Gson gson) {
      return new AutoValue_AchievementLevels_Level.GsonTypeAdapter(gson);
    }
  }

  @AutoValue
  public abstract static class Grant {
    @SerializedName("package_identifier")
    @Nullable
    public abstract String packageName();

    public static TypeAdapter<Grant> typeAdapter(Gson gson) {
      return new AutoValue_AchievementLevels_Grant.GsonTypeAdapter(gson);
    }
  }
}
