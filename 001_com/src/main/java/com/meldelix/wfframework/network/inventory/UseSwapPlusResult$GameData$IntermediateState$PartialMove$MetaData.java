package com.meldelix.wfframework.network.inventory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Metadata for one partial move. The tile ids arrive as one string under the same key the request
 * sends.
 */
public abstract class UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData {
  @SerializedName("tile_ids")
  public abstract String tileIds();
  
  public static TypeAdapter<UseSwapPlusResult$GameData$IntermediateState$PartialMove$MetaData> typeAdapter(
      Gson gson) {
    return new AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData$GsonTypeAdapter(gson);
  }
}
