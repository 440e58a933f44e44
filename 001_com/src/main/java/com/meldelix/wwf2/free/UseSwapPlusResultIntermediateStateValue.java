package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import java.util.List;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link UseSwapPlusResult.GameData.IntermediateState}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class UseSwapPlusResultIntermediateStateValue extends UseSwapPlusResult.GameData.IntermediateState {

  private final int moveIndex;
  private final int userId;
  private final List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves;

  public UseSwapPlusResultIntermediateStateValue(
      int moveIndex,
      int userId,
      List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves) {
    this.moveIndex = moveIndex;
    this.userId = userId;
    // partialMoves must be non-null but may be empty. The list reference is kept as passed, so
    // changing the list later changes equals and hashCode.
    if (partialMoves == null) {
      throw new NullPointerException("Null partialMoves");
    }
    this.partialMoves = partialMoves;
  }

  @Override
  public int moveIndex() {
    return moveIndex;
  }

  @Override
  public int userId() {
    return userId;
  }

  @Override
  public List<UseSwapPlusResult.GameData.IntermediateState.PartialMove> partialMoves() {
    return partialMoves;
  }

  @Override
  public String toString() {
    return "IntermediateState{"
        + "moveIndex=" + moveIndex + ", "
        + "userId=" + userId + ", "
        + "partialMoves=" + partialMoves
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseSwapPlusResult.GameData.IntermediateState) {
      UseSwapPlusResult.GameData.IntermediateState that = (UseSwapPlusResult.GameData.IntermediateState) o;
      // List.equals compares partial moves element by element in order, so the same moves in
      // another order are not equal.
      return this.moveIndex == that.moveIndex()
          && this.userId == that.userId()
          && this.partialMoves.equals(that.partialMoves());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= moveIndex;
    h$ *= 1000003;
    h$ ^= userId;
    h$ *= 1000003;
    h$ ^= partialMoves.hashCode();
    return h$;
  }
}
