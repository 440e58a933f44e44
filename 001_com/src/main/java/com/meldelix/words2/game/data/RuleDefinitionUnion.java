/*
 * Wraps one rule definition as a JSON object whose key names the rule kind, such as
 * {"MoveCountGameOverRule": {...}}, so the rule type is picked by key rather than by a type field.
 * Each of the six accessors maps one key to one rule class. The AutoValue type adapter fills
 * whichever keys are present and leaves the rest null, and the builder sets any of them by hand.
 */
package com.meldelix.words2.game.data;
import com.meldelix.wwf3.game.data.EmptyTileBagGameOverRule;
import com.meldelix.wwf3.game.data.EveryonePassesGameOverRule;
import com.meldelix.wwf3.game.data.FixedTileBagRule;
import com.meldelix.wwf3.game.data.MoveCountGameOverRule;
import com.meldelix.wwf3.game.data.RandomTileBagRule;
import com.meldelix.wwf3.game.data.ScriptedMoveRule;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RuleDefinitionUnion {
    /**
     * All six properties are nullable, so build() accepts any mix, including none; nothing here
     * checks that exactly one is set, so readers must test each accessor for null.
     */
    @SerializedName("FixedTileBagRule") @Nullable public abstract FixedTileBagRule fixedTileBagRule();
    @SerializedName("ScriptedMoveRule") @Nullable public abstract ScriptedMoveRule scriptedMoveRule();
    @SerializedName("EveryonePassesGameOverRule") @Nullable public abstract EveryonePassesGameOverRule everyonePassesGameOverRule();
    @SerializedName("MoveCountGameOverRule") @Nullable public abstract MoveCountGameOverRule moveCountGameOverRule();
    @SerializedName("EmptyTileBagGameOverRule") @Nullable public abstract EmptyTileBagGameOverRule emptyTileBagGameOverRule();
    @SerializedName("RandomTileBagRule") @Nullable public abstract RandomTileBagRule randomTileBagRule();

    /**
     * The adapter hands each keyed value to the given Gson, which must be able to adapt every rule
     * class listed above.
     */
    public static TypeAdapter<RuleDefinitionUnion> typeAdapter(Gson gson) {
        return new AutoValue_RuleDefinitionUnion.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_RuleDefinitionUnion.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder fixedTileBagRule(FixedTileBagRule fixedTileBagRule);
        public abstract Builder scriptedMoveRule(ScriptedMoveRule scriptedMoveRule);
        public abstract Builder everyonePassesGameOverRule(EveryonePassesGameOverRule everyonePassesGameOverRule);
        public abstract Builder moveCountGameOverRule(MoveCountGameOverRule moveCountGameOverRule);
        public abstract Builder emptyTileBagGameOverRule(EmptyTileBagGameOverRule emptyTileBagGameOverRule);
        public abstract Builder randomTileBagRule(RandomTileBagRule randomTileBagRule);

        public abstract RuleDefinitionUnion build();
    }
}
