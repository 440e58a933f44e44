package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link UseSwapPlusResult.GameData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class UseSwapPlusResultGameDataValue extends UseSwapPlusResult.GameData {

  private final long gameId;
  private final UseSwapPlusResult.GameData.IntermediateState intermediateState;

  public UseSwapPlusResultGameDataValue(
      long gameId,
      UseSwapPlusResult.GameData.IntermediateState intermediateState) {
    this.gameId = gameId;
    // intermediateState is required. gameId is a primitive and cannot be null.
    if (intermediateState == null) {
      throw new NullPointerException("Null intermediateState");
    }
    this.intermediateState = intermediateState;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public UseSwapPlusResult.GameData.IntermediateState intermediateState() {
    return intermediateState;
  }

  @Override
  public String toString() {
    return "GameData{"
        + "gameId=" + gameId + ", "
        + "intermediateState=" + intermediateState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseSwapPlusResult.GameData) {
      UseSwapPlusResult.GameData that = (UseSwapPlusResult.GameData) o;
      return this.gameId == that.gameId()
          && this.intermediateState.equals(that.intermediateState());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int as Long.hashCode does. For 4294967301 (2^32 + 5) this is 1 ^
    // 4294967301, whose low 32 bits are 4.
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= intermediateState.hashCode();
    return h$;
  }
}
