/*
 * Describes a game rule whose only value is an optional first flag, serialized under the key
 * first. Instances come from builder(), where first may be set to null or left unset. typeAdapter
 * supplies the Gson adapter for reading and writing it.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class EmptyTileBagGameOverRule implements IGameRule {
    @SerializedName("first")
    @Nullable
    public abstract Boolean first();

    public static TypeAdapter<EmptyTileBagGameOverRule> typeAdapter(Gson gson) {
        return new AutoValue_EmptyTileBagGameOverRule.GsonTypeAdapter(gson);
    }

    public static EmptyTileBagGameOverRule.Builder builder() {
        return new $AutoValue_EmptyTileBagGameOverRule.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract EmptyTileBagGameOverRule.Builder first(Boolean value);
        public abstract EmptyTileBagGameOverRule build();
    }
}
