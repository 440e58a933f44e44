package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The game this result belongs to, plus the state of the move in progress.
 */
public abstract class UseSwapPlusResult$GameData {
  @SerializedName("game_id")
  public abstract long gameId();
  
  @SerializedName("intermediate_state")
  public abstract UseSwapPlusResult$GameData$IntermediateState intermediateState();
  
  public static TypeAdapter<UseSwapPlusResult$GameData> typeAdapter(Gson gson) {
    return new AutoValue_UseSwapPlusResult_GameData.GsonTypeAdapter(gson);
  }
}
