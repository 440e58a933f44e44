/*
 * Immutable value holding a co-op match's team size, match id and goal, built through the builder
 * or read from JSON by the Gson type adapter using the serialized key names.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf3.coop.data.CoopGoal;

@AutoValue
public abstract class CoopMatchModelGB {

    public static Builder builder() {
        return new $AutoValue_CoopMatchModelGB.Builder();
    }

    public static TypeAdapter<CoopMatchModelGB> typeAdapter(Gson gson) {
        return new AutoValue_CoopMatchModelGB.GsonTypeAdapter(gson);
    }

    /**
     * The JSON key full_team_size fills teamSize.
     */
    @SerializedName("full_team_size")
    public abstract int teamSize();

    @SerializedName("match_id")
    public abstract long matchId();

    @SerializedName("goal")
    public abstract CoopGoal goal();


    /**
     * build() throws IllegalStateException if any of the three properties was left unset.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder teamSize(int teamSize);
        public abstract Builder goal(CoopGoal coopGoal);
        public abstract Builder matchId(long matchId);
        public abstract CoopMatchModelGB build();
    }
}
