/*
 * Describes a game rule holding an optional first flag and a list of letter strings, stored in
 * JSON as first and letters. Instances are built with builder(). Since only first is marked
 * @Nullable, letters must be set before build. typeAdapter provides the Gson adapter.
 */
package com.meldelix.words2.game.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class FixedTileBagRule implements IGameRule {
    @SerializedName("first")
    @Nullable
    public abstract Boolean first();
    @SerializedName("letters")
    public abstract List<String> letters();

    public static TypeAdapter<FixedTileBagRule> typeAdapter(Gson gson) {
        return new AutoValue_FixedTileBagRule.GsonTypeAdapter(gson);
    }

    public static FixedTileBagRule.Builder builder() {
        return new $AutoValue_FixedTileBagRule.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder first(Boolean value);
        public abstract Builder letters(List<String> value);
        public abstract FixedTileBagRule build();
    }
}
