/*
 * Immutable rule value carrying just the nullable first flag. Instances come from the builder, and
 * JSON conversion goes through the adapter from typeAdapter.
 */
package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.AutoValue_EveryonePassesGameOverRule;
import com.meldelix.words2.game.data.IGameRule;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * This class implements the custom gamerule EveryonePassesGameOverRule
 */
@AutoValue
public abstract class EveryonePassesGameOverRule implements IGameRule {
    @SerializedName("first")
    @Nullable
    public abstract Boolean first();

    /**
     * A new builder comes back on each call; leaving first unset is allowed and yields null.
     */
    public static Builder builder() {
        return new $AutoValue_EveryonePassesGameOverRule.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder first(Boolean bFirst);

        public abstract EveryonePassesGameOverRule build();
    }

    /**
     * Creates a separate adapter per call, bound to the Gson passed in.
     */
    public static TypeAdapter<EveryonePassesGameOverRule> typeAdapter(Gson gson) {
        return new AutoValue_EveryonePassesGameOverRule.GsonTypeAdapter(gson);
    }
}
