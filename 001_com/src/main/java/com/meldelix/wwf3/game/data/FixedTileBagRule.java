/*
 * Immutable rule value pairing the nullable first flag with the list of letters. It is created
 * through its builder and converted to and from JSON by the adapter that typeAdapter returns.
 */
package com.meldelix.wwf3.game.data;
import com.meldelix.words2.game.data.AutoValue_FixedTileBagRule;
import com.meldelix.words2.game.data.IGameRule;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class implements the custom gamerule FixedTileBagRule
 */
@AutoValue
public abstract class FixedTileBagRule implements IGameRule {
    @SerializedName("first")
    @Nullable
    public abstract Boolean first();

    // Letters that make up the fixed tile bag
    @SerializedName("letters")
    public abstract List<String> letters();

    public static Builder builder() {
        return new $AutoValue_FixedTileBagRule.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder first(Boolean bFirst);

        public abstract Builder letters(List<String> letters);

        public abstract FixedTileBagRule build();
    }

    /**
     * Creates a new adapter bound to the given Gson on every call.
     */
    public static TypeAdapter<FixedTileBagRule> typeAdapter(Gson gson) {
        return new AutoValue_FixedTileBagRule.GsonTypeAdapter(gson);
    }
}
