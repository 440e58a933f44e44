/*
 * Immutable AutoValue tree that Gson reads from the response to a swap-plus use. It holds the
 * product identifier and game data, and the game data holds the game id and an intermediate state.
 * That state lists partial moves, each with an id, a timestamp, a type, tile-id metadata and a
 * board checksum. Each nested class exposes its own typeAdapter, and the @SerializedName
 * annotations map the snake_case JSON keys onto the accessor names.
 */
package com.meldelix.words2.inventory.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class UseSwapPlusResult {

  @SerializedName("product_identifier")
  public abstract String productIdentifier();

  @SerializedName("game_data")
  public abstract GameData gameData();

  @AutoValue
  public abstract static class GameData {

    @SerializedName("game_id")
    public abstract long gameId();

    @SerializedName("intermediate_state")
    public abstract IntermediateState intermediateState();

    /**
     * Snapshot of an unfinished turn: which user it belongs to, which move index it is at, and the
     * partial moves recorded for it so far.
     */
    @AutoValue
    public abstract static class IntermediateState {

      @SerializedName("user_id")
      public abstract int userId();

      @SerializedName("move_index")
      public abstract int moveIndex();

      @SerializedName("partial_moves")
      public abstract List<PartialMove> partialMoves();

      public static TypeAdapter<IntermediateState> typeAdapter(Gson gson) {
        return new AutoValue_UseSwapPlusResult_GameData_IntermediateState.GsonTypeAdapter(gson);
      }

      @AutoValue
      public abstract static class PartialMove {

        /**
         * The JSON key "id" maps to partialMoveId, and "ts" below maps to createdAt, so a change
         * to a JSON key only needs a change to the annotation.
         */
        @SerializedName("id")
        public abstract String partialMoveId();

        @SerializedName("ts")
        public abstract long createdAt();

        @SerializedName("type")
        public abstract String type();

        @SerializedName("metadata")
        public abstract MetaData metaData();

        @SerializedName("board_checksum")
        public abstract int boardChecksum();

        public static TypeAdapter<PartialMove> typeAdapter(Gson gson) {
          return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove.GsonTypeAdapter(gson);
        }

        @AutoValue
        public abstract static class MetaData {

          /**
           * Tile ids arrive as one string, matching the single string the provider sends as
           * tile_ids.
           */
          @SerializedName("tile_ids")
          public abstract String tileIds();

          public static TypeAdapter<MetaData> typeAdapter(Gson gson) {
            return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData.GsonTypeAdapter(gson);
          }
        }
      }
    }

    public static TypeAdapter<GameData> typeAdapter(Gson gson) {
      return new AutoValue_UseSwapPlusResult_GameData.GsonTypeAdapter(gson);
    }
  }

  public static TypeAdapter<UseSwapPlusResult> typeAdapter(Gson gson) {
    return new AutoValue_UseSwapPlusResult.GsonTypeAdapter(gson);
  }
}
