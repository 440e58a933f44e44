/*
 * Rule value for one scripted word placement: a word, an index, a row and column, and a direction
 * flag. Gson reads and writes it through the AutoValue type adapter, and code can also build one
 * with the builder.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ScriptedMoveRule implements IGameRule {

    @SerializedName("first") @Nullable public abstract Boolean first();
    /**
     * Only first is nullable; build() fails unless word, index, row, col and down are all set.
     */
    @SerializedName("word") public abstract String word();
    @SerializedName("index") public abstract int index();
    @SerializedName("row") public abstract int row();
    @SerializedName("col") public abstract int col();
    @SerializedName("down") public abstract boolean down();

    public static TypeAdapter<ScriptedMoveRule> typeAdapter(Gson gson) {
        return new AutoValue_ScriptedMoveRule.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_ScriptedMoveRule.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder first(Boolean first);
        public abstract Builder word(String word);
        public abstract Builder index(int index);
        public abstract Builder row(int row);
        public abstract Builder col(int col);
        public abstract Builder down(boolean down);
        public abstract ScriptedMoveRule build();
    }

}
