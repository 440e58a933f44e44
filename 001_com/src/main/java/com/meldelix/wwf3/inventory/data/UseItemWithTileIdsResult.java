/*
 * Abstract value types describing the result of using an item with tile ids, nested five levels
 * deep: result, game data, intermediate state, partial move and metadata. Each level's static
 * typeAdapter(Gson) returns a new adapter built from the given Gson, and each adapter asks that
 * same Gson for the next level's adapter. The SerializedName keys on the accessors are the same
 * strings the adapters write and read as literals.
 */
package com.meldelix.wwf3.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import javax.annotation.Nullable;

@AutoValue
public abstract class UseItemWithTileIdsResult {

    /**
     * Builds a new adapter on every call; nothing here caches it.
     */
    public static TypeAdapter<UseItemWithTileIdsResult> typeAdapter(Gson gson) {
        return new AutoValue_UseItemWithTileIdsResult.GsonTypeAdapter(gson);
    }

    /**
     * The adapters spell this key as a literal, so renaming it here also requires changing the
     * matching string in the adapter.
     */
    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    @SerializedName("game_data")
    public abstract GameData gameData();

    @AutoValue
    public abstract static class GameData {

        public static TypeAdapter<GameData> typeAdapter(Gson gson) {
            return new AutoValue_UseItemWithTileIdsResult_GameData.GsonTypeAdapter(gson);
        }

        @SerializedName("game_id")
        public abstract long gameId();

        @SerializedName("intermediate_state")
        public abstract IntermediateState intermediateState();

        @AutoValue
        public abstract static class IntermediateState {

            public static TypeAdapter<IntermediateState> typeAdapter(Gson gson) {
                return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState.GsonTypeAdapter(gson);
            }

            @SerializedName("move_index")
            public abstract int moveIndex();

            @SerializedName("user_id")
            public abstract int userId();

            /**
             * Nullable because the adapter's default for a missing partial_moves is null.
             */
            @Nullable
            @SerializedName("partial_moves")
            public abstract List<PartialMove> partialMoves();

            @AutoValue
            public abstract static class PartialMove {

                public static TypeAdapter<PartialMove> typeAdapter(Gson gson) {
                    return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove.GsonTypeAdapter(gson);
                }

                @SerializedName("type")
                public abstract String type();

                /**
                 * The Java name differs from the JSON key "ts"; the adapter maps between the two.
                 */
                @SerializedName("ts")
                public abstract long createdAt();

                @SerializedName("id")
                public abstract String partialMoveId();

                @SerializedName("board_checksum")
                public abstract int boardChecksum();

                /**
                 * Stored under "metadata" in JSON, spelled differently from the accessor name.
                 */
                @SerializedName("metadata")
                public abstract MetaData metaData();

                @AutoValue
                public abstract static class MetaData {

                    public static TypeAdapter<MetaData> typeAdapter(Gson gson) {
                        return new AutoValue_UseItemWithTileIdsResult_GameData_IntermediateState_PartialMove_MetaData.GsonTypeAdapter(gson);
                    }

                    /**
                     * May be null when tile_ids is absent or null in the input and no default was
                     * set.
                     */
                    @Nullable
                    @SerializedName("tile_ids")
                    public abstract String tileIds();
                }
            }
        }
    }
}
