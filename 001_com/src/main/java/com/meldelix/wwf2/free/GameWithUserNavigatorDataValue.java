package com.meldelix.wwf2.free;

import com.meldelix.words2.game.ui.GameWithUserNavigatorData;

/**
 * Immutable value class for {@link GameWithUserNavigatorData}, written as AutoValue generates it.
 */
public final class GameWithUserNavigatorDataValue extends GameWithUserNavigatorData {

  private final boolean mostRecent;
  private final long opponentId;

  public GameWithUserNavigatorDataValue(
      boolean mostRecent,
      long opponentId) {
    this.mostRecent = mostRecent;
    this.opponentId = opponentId;
  }

  @Override
  public boolean mostRecent() {
    return mostRecent;
  }

  @Override
  public long opponentId() {
    return opponentId;
  }

  @Override
  public String toString() {
    return "GameWithUserNavigatorData{"
        + "mostRecent=" + mostRecent + ", "
        + "opponentId=" + opponentId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This accepts any GameWithUserNavigatorData and compares through its accessors, so hashCode
    // must keep these same two fields.
    if (o instanceof GameWithUserNavigatorData) {
      GameWithUserNavigatorData that = (GameWithUserNavigatorData) o;
      return this.mostRecent == that.mostRecent()
          && this.opponentId == that.opponentId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mostRecent ? 1231 : 1237;
    h$ *= 1000003;
    // This folds the 64-bit id as Long.hashCode does, so ids 1 and 0x100000000 both contribute 1
    // here.
    h$ ^= (int) ((opponentId >>> 32) ^ opponentId);
    return h$;
  }
}
