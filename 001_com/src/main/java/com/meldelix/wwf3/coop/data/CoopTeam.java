/*
 * Immutable coop team read from JSON by Gson through typeAdapter or assembled with Builder,
 * holding its members as CoopPlayer values. withPlayers uses toBuilder to return a copy with a new
 * member list, leaving this team unchanged.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class CoopTeam {
    /**
     * Position constants for the first and second team, counted from 0.
     */
    public static final int COOP_TEAM_ONE_INDEX = 0;
    public static final int COOP_TEAM_TWO_INDEX = 1;

    @SerializedName("id")
    public abstract long id();

    @SerializedName("members")
    public abstract List<CoopPlayer> players();

    @SerializedName("image")
    @Nullable
    public abstract String image_url();

    @SerializedName("name")
    public abstract String name();

    /**
     * Only the member list changes; id, image and name carry over from this team.
     */
    public CoopTeam withPlayers(List<CoopPlayer> players) {
        return this.toBuilder()
                .players(players)
                .build();
    }

    public static TypeAdapter<CoopTeam> typeAdapter(Gson gson) {
        return new AutoValue_CoopTeam.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_CoopTeam.Builder();
    }

    /**
     * Public here, unlike in CoopPlayer, so any caller can derive a modified copy.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long id);
        public abstract Builder players(List<CoopPlayer> players);
        public abstract Builder image_url(String imageUrl);
        public abstract Builder name(String name);
        /**
         * build throws IllegalStateException if id, players or name was never set.
         */
        public abstract CoopTeam build();
    }
}
