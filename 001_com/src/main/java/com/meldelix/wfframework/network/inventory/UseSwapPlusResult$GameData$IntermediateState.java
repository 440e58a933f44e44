package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * State of the move in progress. Its move_index uses the same key the partial move request sends.
 */
public abstract class UseSwapPlusResult$GameData$IntermediateState {
  @SerializedName("move_index")
  public abstract int moveIndex();
  
  @SerializedName("user_id")
  public abstract int userId();
  
  /**
   * Partial moves recorded so far for this move.
   */
  @SerializedName("partial_moves")
  public abstract List<UseSwapPlusResult$GameData$IntermediateState$PartialMove> partialMoves();
  
  public static TypeAdapter<UseSwapPlusResult$GameData$IntermediateState> typeAdapter(Gson gson) {
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState.GsonTypeAdapter(gson);
  }
}
