/*
 * An immutable record of one played move: its id, game, user and optional points. It is built
 * through the AutoValue builder or parsed by the generated Gson adapter.
 */
package com.meldelix.wwf3.coop.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
abstract public class CoopMove
{
    public static CoopMove.Builder builder()
    {
        return new AutoValue_CoopMove.Builder();
    }

    public static TypeAdapter<CoopMove> typeAdapter(Gson gson) { return new AutoValue_CoopMove.GsonTypeAdapter(gson); }

    @SerializedName("id")
    public abstract long id();
    /**
     * Points is a boxed, nullable Integer, so JSON may omit it or send null. The three long ids
     * are primitives and are required.
     */
    @SerializedName("points")
    public abstract @Nullable Integer points();
    @SerializedName("game_id")
    public abstract long gameId();
    @SerializedName("user_id")
    public abstract long userId();

    @AutoValue.Builder
    abstract public static class Builder
    {
        public abstract Builder id(long id);
        public abstract Builder points(Integer points);
        public abstract Builder gameId(long gameId);
        public abstract Builder userId(long userId);

        /**
         * Throws IllegalStateException if id, gameId or userId was not set; points may be left
         * unset and then reads as null.
         */
        public abstract CoopMove build();
    }
}
