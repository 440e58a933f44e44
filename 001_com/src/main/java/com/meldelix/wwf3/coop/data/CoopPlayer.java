/*
 * Immutable player record read from coop party JSON through Gson, with each property bound to a
 * JSON key by @SerializedName. Instances come either from the Gson adapter returned by typeAdapter
 * or from the Builder. toBuilder lets withName return a changed copy while the original stays
 * unchanged. Properties marked @Nullable may be absent, and the rest must be set before build.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CoopPlayer {
    @SerializedName("id")
    public abstract long id();

    @SerializedName("meldelix_account_id")
    public abstract long zid();

    @SerializedName("image")
    @Nullable
    public abstract String imageUrl();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("bot")
    public abstract boolean isBot();

    /**
     * teamId is filled from the party_participant_id key, not from a key named after a team.
     */
    @SerializedName("party_participant_id")
    public abstract long teamId();

    @SerializedName("game_id")
    @Nullable
    public abstract Long gameId();

    @SerializedName("game_type")
    @Nullable
    public abstract String gameType();

    @SerializedName("replaced_user_as_bot")
    public abstract boolean isPlayerReplacedByBot();

    @SerializedName("first_name")
    @Nullable
    public abstract String firstName();

    @SerializedName("last_name")
    @Nullable
    public abstract String lastName();

    @SerializedName("last_score")
    @Nullable
    public abstract Integer lastScore();

    @SerializedName("last_move_id")
    @Nullable
    public abstract Long lastMoveId();

    /**
     * Returns a copy with only the name replaced; every other property, nullable ones included,
     * carries over from this instance through toBuilder.
     */
    public CoopPlayer withName(String newPlayerName) {
        return this.toBuilder()
                .name(newPlayerName)
                .build();
    }

    public static TypeAdapter<CoopPlayer> typeAdapter(Gson gson) {
        return new AutoValue_CoopPlayer.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_CoopPlayer.Builder();
    }

    /**
     * Package-private, so code outside this package can derive a changed copy only through
     * withName.
     */
    abstract Builder toBuilder();

    /**
     * Example: id 7, name "Ann", teamId 3 and isBot true give "Player ID : 7 | Name: Ann | teamID
     * :3", then a new line and "State :Timed out". A player that is not a bot shows "State
     * :Active".
     */
    public String toPrettyString() {
        String baseString = "Player ID : " + id() + " | Name: " + name() + " | teamID :" + teamId();
        return "" + baseString +"\n" + "State :" + (isBot() ? "Timed out" : "Active");
    }
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(long id);
        public abstract Builder zid(long zid);
        public abstract Builder imageUrl(String imageUrl);
        public abstract Builder name(String name);
        public abstract Builder isBot(boolean isBot);
        public abstract Builder teamId(long teamId);
        public abstract Builder gameId(Long gameId);
        public abstract Builder gameType(String gameType);
        public abstract Builder isPlayerReplacedByBot(boolean isPlayerReplacedByBot);
        public abstract Builder firstName(String firstName);
        public abstract Builder lastName(String lastName);
        public abstract Builder lastScore(Integer lastScore);
        public abstract Builder lastMoveId(Long lastMoveId);
        public abstract CoopPlayer build();
    }
}
