package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.inventory.data.UseSwapPlusResult;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState.PartialMove;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData;
import com.meldelix.words2.inventory.data.UseSwapPlusResult.GameData.IntermediateState;
import androidx.annotation.Nullable;

/**
 * Fields, accessors, equals, hashCode and toString of {@link UseSwapPlusResult.GameData.IntermediateState.PartialMove}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class UseSwapPlusResultPartialMoveValue extends UseSwapPlusResult.GameData.IntermediateState.PartialMove {

  private final String type;
  private final long createdAt;
  private final String partialMoveId;
  private final int boardChecksum;
  private final UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData;

  /**
   * Only type, partialMoveId and metaData may be null, and none of them is checked. createdAt and
   * boardChecksum are primitives compared with ==.
   */
  public UseSwapPlusResultPartialMoveValue(
      @Nullable String type,
      long createdAt,
      @Nullable String partialMoveId,
      int boardChecksum,
      @Nullable UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData) {
    this.type = type;
    this.createdAt = createdAt;
    this.partialMoveId = partialMoveId;
    this.boardChecksum = boardChecksum;
    this.metaData = metaData;
  }

  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  @Nullable
  @Override
  public String partialMoveId() {
    return partialMoveId;
  }

  @Override
  public int boardChecksum() {
    return boardChecksum;
  }

  @Nullable
  @Override
  public UseSwapPlusResult.GameData.IntermediateState.PartialMove.MetaData metaData() {
    return metaData;
  }

  @Override
  public String toString() {
    return "PartialMove{"
        + "type=" + type + ", "
        + "createdAt=" + createdAt + ", "
        + "partialMoveId=" + partialMoveId + ", "
        + "boardChecksum=" + boardChecksum + ", "
        + "metaData=" + metaData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UseSwapPlusResult.GameData.IntermediateState.PartialMove) {
      UseSwapPlusResult.GameData.IntermediateState.PartialMove that = (UseSwapPlusResult.GameData.IntermediateState.PartialMove) o;
      // The three nullable fields are compared null-safely, so two nulls match.
      return (this.type == null ? that.type() == null : this.type.equals(that.type()))
          && this.createdAt == that.createdAt()
          && (this.partialMoveId == null ? that.partialMoveId() == null : this.partialMoveId.equals(that.partialMoveId()))
          && this.boardChecksum == that.boardChecksum()
          && (this.metaData == null ? that.metaData() == null : this.metaData.equals(that.metaData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    // createdAt is folded as high word XOR low word; 4294967301 (2^32 + 5) contributes 4.
    h$ ^= (int) ((createdAt >>> 32) ^ createdAt);
    h$ *= 1000003;
    h$ ^= (partialMoveId == null) ? 0 : partialMoveId.hashCode();
    h$ *= 1000003;
    h$ ^= boardChecksum;
    h$ *= 1000003;
    // A null metaData mixes in 0.
    h$ ^= (metaData == null) ? 0 : metaData.hashCode();
    return h$;
  }
}
