package com.meldelix.wfframework.network.inventory;

import com.meldelix.wwf2.free.SwapPlusMetaDataBase;

/**
 * Immutable value built by the Gson adapter's read; it holds only the tile ids string.
 */
final class AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData extends SwapPlusMetaDataBase {
  AutoValue_UseSwapPlusResult_GameData_IntermediateState_PartialMove_MetaData(
      String tileIds) {
    super(tileIds);
  }
}
