/*
 * Immutable game-over rule that Gson reads and writes with the snake_case keys on its accessors,
 * either through the AutoValue type adapter or built by hand with the builder; RuleDefinitionUnion
 * holds it under its own key.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class MoveCountGameOverRule implements IGameRule {

    @SerializedName("move_count") public abstract int moveCount();
    @SerializedName("do_not_count_swaps") public abstract boolean doNotCountSwaps();
    /**
     * Nullable, so the adapter leaves it null when the key is missing and the builder may skip it;
     * moveCount and doNotCountSwaps carry no such mark, so build() fails unless both are set.
     */
    @SerializedName("game_over_delay") @Nullable public abstract Integer gameOverDelay();
    @SerializedName("first") @Nullable public abstract Boolean first();

    public static TypeAdapter<MoveCountGameOverRule> typeAdapter(Gson gson) {
        return new AutoValue_MoveCountGameOverRule.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_MoveCountGameOverRule.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder moveCount(int moveCount);
        public abstract Builder doNotCountSwaps(boolean doNotCountSwaps);
        public abstract Builder gameOverDelay(Integer gameOverDelay);
        public abstract Builder first(Boolean first);
        public abstract MoveCountGameOverRule build();
    }

}
