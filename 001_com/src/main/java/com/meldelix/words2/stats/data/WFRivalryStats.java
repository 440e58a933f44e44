/*
 * Immutable rivalry record for one opponent, built by AutoValue and read from and written to JSON
 * through a Gson type adapter. The JSON names for wins, ties, losses, average scores, name and
 * streak fields come from the @SerializedName annotations. userId carries no such annotation, and
 * StatsRepository sets it from the response map key through withUserId. toBuilder lets withUserId
 * copy every other value.
 */
package com.meldelix.words2.stats.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.$AutoValue_WFRivalryStats;

/**
 * Model class for rivalry stats.
 */
@AutoValue
@AutoValue.CopyAnnotations
public abstract class WFRivalryStats {

    /**
     * When the JSON lacks streak, streak_deadline or streak_last_player, the adapter fills 0, 0
     * and -1 for them; no other field gets a default here.
     */
    public static TypeAdapter<WFRivalryStats> typeAdapter(Gson gson) {
        return new AutoValue_WFRivalryStats.GsonTypeAdapter(gson)
                .setDefaultStreak(0)
                .setDefaultStreakDeadline(0)
                .setDefaultStreakLastPlayerId(-1);
    }

    @SerializedName("wins")
    abstract public int wins();

    @SerializedName("ties")
    abstract public int ties();

    @SerializedName("losses")
    abstract public int losses();

    @SerializedName("average_game_score_opponent")
    abstract public double avgOpponentScore();

    @SerializedName("average_game_score_user")
    abstract public double avgUserScore();

    @SerializedName("name")
    abstract public String name();

    @SerializedName("streak")
    abstract public long streak();

    @SerializedName("streak_deadline")
    abstract public long streakDeadline();

    @SerializedName("streak_last_player")
    abstract public long streakLastPlayerId();

    abstract public long userId();

    abstract public Builder toBuilder();

    /**
     * Returns a new copy with only userId changed and leaves the receiver as it was.
     */
    public WFRivalryStats withUserId(long userId) {
        return toBuilder().userId(userId).build();
    }

    /**
     * AutoValue's build() rejects any property left unset, so all ten setters must be called
     * before building.
     */
    public static Builder builder() {
        return new $AutoValue_WFRivalryStats.Builder();
    }

    /**
     * Sum of the three outcome counts; e.g. 5 wins, 1 tie and 3 losses give 9 played games.
     */
    public int getPlayedGames() {
        return wins() + ties() + losses();
    }

    /*** Builder */

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder userId(long userId);

        public abstract Builder ties(int ties);

        public abstract Builder wins(int wins);

        public abstract Builder losses(int losses);

        public abstract Builder avgOpponentScore(double score);

        public abstract Builder avgUserScore(double score);

        public abstract Builder name(String name);

        public abstract Builder streak(long streak);

        public abstract Builder streakDeadline(long streakDeadline);

        public abstract Builder streakLastPlayerId(long streakLastPlayerId);

        public abstract WFRivalryStats build();
    }
}
