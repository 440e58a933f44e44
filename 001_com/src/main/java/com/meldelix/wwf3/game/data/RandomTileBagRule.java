/*
 * Immutable value holding one nullable Boolean, first, read from and written to JSON under the key
 * first through the AutoValue_RandomTileBagRule Gson adapter; instances are built with the
 * builder, which may leave first unset as null.
 */
package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.IGameRule;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RandomTileBagRule implements IGameRule {

    @SerializedName("first")
    @Nullable
    public abstract Boolean first();

    public static TypeAdapter<RandomTileBagRule> typeAdapter(Gson gson) {
        return new AutoValue_RandomTileBagRule.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_RandomTileBagRule.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder first(Boolean first);

        public abstract RandomTileBagRule build();
    }
}
