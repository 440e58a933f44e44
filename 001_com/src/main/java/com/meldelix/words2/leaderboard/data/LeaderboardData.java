/*
 * Declares the leaderboard value types with their JSON key names and exposes static typeAdapter
 * factories that return the matching Gson adapters, so a Gson instance can be given these adapters
 * for LeaderboardData and its nested Leader.
 */
package com.meldelix.words2.leaderboard.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class LeaderboardData {
  public static TypeAdapter<LeaderboardData> typeAdapter(Gson gson) {
    return new AutoValue_LeaderboardData.GsonTypeAdapter(gson);
  }

  @SerializedName("leaders")
  public abstract List<Leader> leaders();

  @SerializedName("divisions")
  public abstract List<Object> divisions();

  @SerializedName("size")
  public abstract int size();

  @SerializedName("reset_at")
  public abstract String resetAt();

  @SerializedName("reset_at_timestamp")
  public abstract int resetAtTimestamp();

  @AutoValue
  public static abstract class Leader {
    public static TypeAdapter<Leader> typeAdapter(Gson gson) {
      return new AutoValue_LeaderboardData_Leader.GsonTypeAdapter(gson);
    }

    @SerializedName("member")
    public abstract long member();

    @SerializedName("score")
    public abstract double score();

    /**
     * rank is the only nullable value in Leader; member and score are primitives and read as 0 or
     * the adapter's default when absent.
     */
    @SerializedName("rank")
    @Nullable
    public abstract Long rank();
  }
}
