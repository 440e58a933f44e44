/*
 * Describes, as abstract accessors, the JSON answer to a swap-plus use. It holds a product
 * identifier and game data; the game data holds a game id and an intermediate state, which lists
 * partial moves. Each partial move carries an id, a type, a timestamp, tile-id metadata and a
 * board checksum. @SerializedName ties each accessor to its JSON member name. Each nesting level
 * has a static typeAdapter(Gson) that returns the matching AutoValue_… GsonTypeAdapter, so a Gson
 * instance can be given one adapter per nested type.
 */
package com.meldelix.wfframework.network.inventory;

import java.util.List;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class UseSwapPlusResult {
    @SerializedName("game_data")
    public abstract UseSwapPlusResult.GameData gameData();

    @SerializedName("product_identifier")
    public abstract String productIdentifier();

    public static TypeAdapter<UseSwapPlusResult> typeAdapter(Gson gson) {
        return new AutoValue_UseSwapPlusResult.GsonTypeAdapter(gson);
    }

    public abstract static class GameData {
      @SerializedName("game_id")
      public abstract long gameId();
  
      @SerializedName("intermediate_state")
      public abstract UseSwapPlusResult.GameData.IntermediateState intermediateState();
  
      public static TypeAdapter<UseSwapPlusResult.GameData> typeAdapter(Gson gson) {
        return new AutoValue_UseSwapPlusResult_GameData.GsonTypeAdapter(gson);
      }

        public abstract static class IntermediateState {
          @SerializedName("move_index")
          public abstract int moveIndex();
  
          @SerializedName("user_id")
          public abstract int userId();
  
          @SerializedName("partial_moves")
          public abstract List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves();
  
          public static TypeAdapter<UseSwapPlusResult.GameData.IntermediateState> typeAdapter(Gson gson) {
            return new AutoValue_UseSwapPlusResult_GameData_IntermediateState.GsonTypeAdapter(gson);
          }

            public abstract static class PartialMove {
              /**
               * The JSON key is just "id", although the accessor is partialMoveId.
               */
              @SerializedName("id")
              public abstract String partialMoveId();
  
              @SerializedName("type")
              public abstract String type();
  
              /**
               * Read from the "ts" member as a long, under the accessor name createdAt.
               */
              @SerializedName("ts")
              public abstract long createdAt();
  
              @SerializedName("metadata")
              public abstract UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData();
  
              @SerializedName("board_checksum")
              public abstract int boardChecksum();
  
              public static TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove> typeAdapter(
                  Gson gson) {
                return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove.GsonTypeAdapter(gson);
              }

                /**
                 * Holds only the tile-id string; its adapter skips any other member it meets.
                 */
                public abstract static class MetaData {
                  @SerializedName("tile_ids")
                  public abstract String tileIds();
  
                  public static TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData> typeAdapter(
                      Gson gson) {
                    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData.GsonTypeAdapter(gson);
                  }
                }
            }
        }
    }
}
