/*
 * Immutable record of one co-op move, holding a user id, a team id and the points scored. It is
 * built with the builder or converted to and from JSON by the Gson type adapter.
 */
package com.meldelix.wwf3.coop.domain;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopNewMoveGB {

    public static Builder builder() {
        return new $AutoValue_CoopNewMoveGB.Builder();
    }

    public static TypeAdapter<CoopNewMoveGB> typeAdapter(Gson gson) {
        return new AutoValue_CoopNewMoveGB.GsonTypeAdapter(gson);
    }

    @SerializedName("user_id")
    public abstract long userId();

    @SerializedName("team_id")
    public abstract long teamId();

    @SerializedName("points")
    public abstract int points();

    /**
     * build() throws IllegalStateException if any of the three values was left unset.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder userId(final long userId);
        public abstract Builder teamId(final long teamId);
        public abstract Builder points(final int points);

        public abstract CoopNewMoveGB build();
    }
}
