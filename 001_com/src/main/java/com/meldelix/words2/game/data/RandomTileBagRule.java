/*
 * Rule value with one optional "first" flag, read and written by Gson through the AutoValue type
 * adapter or built with the builder; RuleDefinitionUnion holds it under the "RandomTileBagRule"
 * key.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RandomTileBagRule implements IGameRule {
    /**
     * Nullable, so build() succeeds with nothing set and gives a rule whose first() is null.
     */
    @SerializedName("first") @Nullable public abstract Boolean first();

    public static TypeAdapter<RandomTileBagRule> typeAdapter(Gson gson) {
        return new AutoValue_RandomTileBagRule.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_RandomTileBagRule.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder first(Boolean first);
        public abstract RandomTileBagRule build();
    }
}
