package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One partial move inside the move in progress, as the server returns it.
 */
public abstract class UseSwapPlusResult$GameData$IntermediateState$PartialMove {
  @SerializedName("id")
  public abstract String partialMoveId();
  
  @SerializedName("type")
  public abstract String type();
  
  @SerializedName("ts")
  public abstract long createdAt();
  
  @SerializedName("metadata")
  public abstract UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData();
  
  /**
   * Uses the same key as the board_checksum sent with each partial move, so the two values can be
   * compared.
   */
  @SerializedName("board_checksum")
  public abstract int boardChecksum();
  
  public static TypeAdapter<UseSwapPlusResult$GameData$IntermediateState$PartialMove> typeAdapter(
      Gson gson) {
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove.GsonTypeAdapter(gson);
  }

    /**
     * Metadata for one partial move. The tile ids arrive as one string under the same key the request
     * sends.
     */
    public abstract static class MetaData {
      @SerializedName("tile_ids")
      public abstract String tileIds();
  
      public static TypeAdapter<UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData> typeAdapter(
          Gson gson) {
        return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData$GsonTypeAdapter(gson);
      }
    }
}
