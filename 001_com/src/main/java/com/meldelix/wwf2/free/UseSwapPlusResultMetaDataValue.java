package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState.PartialMove;

/**
 * Fields, accessors, equals, hashCode and toString of {@link UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class UseSwapPlusResultMetaDataValue extends UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData {

  private final String tileIds;

  public UseSwapPlusResultMetaDataValue(
      String tileIds) {
    // tileIds is the only property and is required, so equals and hashCode use it without null
    // checks.
    if (tileIds == null) {
      throw new NullPointerException("Null tileIds");
    }
    this.tileIds = tileIds;
  }

  @Override
  public String tileIds() {
    return tileIds;
  }

  @Override
  public String toString() {
    return "MetaData{"
        + "tileIds=" + tileIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData) {
      UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData that = (UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData) o;
      // Any MetaData implementation with the same tileIds string matches. The string comparison is
      // exact and case-sensitive.
      return this.tileIds.equals(that.tileIds());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tileIds.hashCode();
    return h$;
  }
}
