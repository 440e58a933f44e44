/*
 * Immutable statistics for one team, read from JSON: one CoopStats for the team as a whole under
 * "team" and one per member under "members". The nested CoopStats carries its own Gson adapter and
 * Builder. Its counters other than points are nullable, so readers must handle missing words, top
 * score and medals.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.domain.CoopMedalType;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class CoopTeamStats {

    @SerializedName("team")
    public abstract CoopStats teamStats();

    @SerializedName("members")
    public abstract List<CoopStats> playerStats();

    public static TypeAdapter<CoopTeamStats> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeamStats.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_CoopTeamStats.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder teamStats(CoopStats teamStats);
        public abstract Builder playerStats(List<CoopStats> moveStats);
        /**
         * build throws IllegalStateException unless both teamStats and playerStats were set.
         */
        public abstract CoopTeamStats build();
    }

    @AutoValue
    public abstract static class CoopStats {

        @SerializedName("id")
        public abstract long id();

        @SerializedName("words")
        @Nullable
        public abstract Integer words();

        /**
         * points is a primitive int, so unlike the nullable counters it always has a value.
         */
        @SerializedName("points")
        public abstract int points();

        @SerializedName("top_score")
        @Nullable
        public abstract Integer topScoringWord();

        @SerializedName("categories")
        @Nullable
        public abstract ArrayList<CoopMedalType> medalsEarned();

        public static TypeAdapter<CoopStats> typeAdapter(Gson gson) {
            return new AutoValue_CoopTeamStats_CoopStats.GsonTypeAdapter(gson);
        }

        public static Builder builder() {
            return new $AutoValue_CoopTeamStats_CoopStats.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder id(long id);
            public abstract Builder words(Integer word);
            public abstract Builder points(int points);
            public abstract Builder topScoringWord(Integer topScoringWord);
            public abstract Builder medalsEarned(ArrayList<CoopMedalType> medals);
            /**
             * Only id and points are required here; leaving either unset makes build throw
             * IllegalStateException.
             */
            public abstract CoopStats build();
        }
    }
}
