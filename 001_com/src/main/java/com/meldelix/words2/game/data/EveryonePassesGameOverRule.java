/*
 * Describes a game rule carrying just an optional first flag, stored in JSON under first. It is
 * built through builder(), which accepts a null flag. The adapter that typeAdapter returns for a
 * given Gson instance reads and writes it.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class EveryonePassesGameOverRule implements IGameRule {
    @SerializedName("first")
    @Nullable
    public abstract Boolean first();

    public static TypeAdapter<EveryonePassesGameOverRule> typeAdapter(Gson gson) {
        return new AutoValue_EveryonePassesGameOverRule.GsonTypeAdapter(gson);
    }

    public static EveryonePassesGameOverRule.Builder builder() {
        return new $AutoValue_EveryonePassesGameOverRule.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder first(Boolean value);
        public abstract EveryonePassesGameOverRule build();
    }
}
