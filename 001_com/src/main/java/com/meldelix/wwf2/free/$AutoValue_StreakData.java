package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.wwf3.streaks.domain.StreakData;

/**
 * Fields, accessors, equals, hashCode and toString of {@link StreakData}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class $AutoValue_StreakData extends StreakData {

  private final long opponentId;
  private final long length;
  private final boolean shouldShow;
  private final boolean expiringSoon;
  private final int streakLevel;

  /**
   * All five fields are primitives, so no null checks are needed and no field can be absent.
   */
  public $AutoValue_StreakData(
      long opponentId,
      long length,
      boolean shouldShow,
      boolean expiringSoon,
      int streakLevel) {
    this.opponentId = opponentId;
    this.length = length;
    this.shouldShow = shouldShow;
    this.expiringSoon = expiringSoon;
    this.streakLevel = streakLevel;
  }

  @Override
  public long opponentId() {
    return opponentId;
  }

  @Override
  public long length() {
    return length;
  }

  @Override
  public boolean shouldShow() {
    return shouldShow;
  }

  @Override
  public boolean expiringSoon() {
    return expiringSoon;
  }

  @Override
  public int streakLevel() {
    return streakLevel;
  }

  @Override
  public String toString() {
    return "StreakData{"
        + "opponentId=" + opponentId + ", "
        + "length=" + length + ", "
        + "shouldShow=" + shouldShow + ", "
        + "expiringSoon=" + expiringSoon + ", "
        + "streakLevel=" + streakLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StreakData) {
      StreakData that = (StreakData) o;
      return this.opponentId == that.opponentId()
          && this.length == that.length()
          && this.shouldShow == that.shouldShow()
          && this.expiringSoon == that.expiringSoon()
          && this.streakLevel == that.streakLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A long is folded to an int as its high half XOR its low half, as Long.hashCode does. For
    // example, 0x1_0000_0002 folds to 1 ^ 2 = 3.
    h$ ^= (int) ((opponentId >>> 32) ^ opponentId);
    h$ *= 1000003;
    h$ ^= (int) ((length >>> 32) ^ length);
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= shouldShow ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= expiringSoon ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= streakLevel;
    return h$;
  }
}
