/*
 * Value type for one JSON rule definition whose object keys name the rule kind, with one nullable
 * property per kind. Gson reads each key present into the matching property through the
 * AutoValue_RuleDefinitionUnion adapter, while kinds whose keys are absent stay null, so callers
 * find the rule by checking which accessor is non-null.
 */
package com.meldelix.wwf3.game.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RuleDefinitionUnion {
    
    /**
     * Each key must match the JSON exactly, including case; renaming one changes which JSON field
     * is read.
     */
    @SerializedName("EmptyTileBagGameOverRule")
    @Nullable
    public abstract EmptyTileBagGameOverRule emptyTileBagGameOverRule();

    @SerializedName("EveryonePassesGameOverRule")
    @Nullable
    public abstract EveryonePassesGameOverRule everyonePassesGameOverRule();

    @SerializedName("MoveCountGameOverRule")
    @Nullable
    public abstract MoveCountGameOverRule moveCountGameOverRule();

    @SerializedName("FixedTileBagRule")
    @Nullable
    public abstract FixedTileBagRule fixedTileBagRule();

    @SerializedName("RandomTileBagRule")
    @Nullable
    public abstract RandomTileBagRule randomTileBagRule();        

    @SerializedName("ScriptedMoveRule")
    @Nullable
    public abstract ScriptedMoveRule scriptedMoveRule();

    public static TypeAdapter<RuleDefinitionUnion> typeAdapter(Gson gson) {
        return new AutoValue_RuleDefinitionUnion.GsonTypeAdapter(gson);
    }

    /**
     * Every property is nullable, so build() succeeds with any subset set, including none.
     */
    public static Builder builder() {
        return new $AutoValue_RuleDefinitionUnion.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder emptyTileBagGameOverRule(EmptyTileBagGameOverRule emptyTileBagGameOverRule);

        public abstract Builder everyonePassesGameOverRule(EveryonePassesGameOverRule everyonePassesGameOverRule);

        public abstract Builder moveCountGameOverRule(MoveCountGameOverRule moveCountGameOverRule);

        public abstract Builder fixedTileBagRule(FixedTileBagRule fixedTileBagRule);

        public abstract Builder randomTileBagRule(RandomTileBagRule randomTileBagRule);

        public abstract Builder scriptedMoveRule(ScriptedMoveRule scriptedMoveRule);

        public abstract RuleDefinitionUnion build();
    }
}
