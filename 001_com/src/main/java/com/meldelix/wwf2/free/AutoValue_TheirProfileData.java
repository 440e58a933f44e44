package com.meldelix.wwf2.free;

import com.meldelix.words2.theirprofile.ui.TheirProfileData;

/**
 * Immutable value class for {@link TheirProfileData}, written as AutoValue generates it.
 */
public final class AutoValue_TheirProfileData extends TheirProfileData {

  private final long gameId;
  private final long userId;
  private final int enterAnim;
  private final int exitAnim;

  /**
   * All primitives, so there is nothing to null-check and no builder; every value, including 0, is
   * accepted.
   */
  public AutoValue_TheirProfileData(
      long gameId,
      long userId,
      int enterAnim,
      int exitAnim) {
    this.gameId = gameId;
    this.userId = userId;
    this.enterAnim = enterAnim;
    this.exitAnim = exitAnim;
  }

  @Override
  public long gameId() {
    return gameId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public int enterAnim() {
    return enterAnim;
  }

  @Override
  public int exitAnim() {
    return exitAnim;
  }

  @Override
  public String toString() {
    return "TheirProfileData{"
        + "gameId=" + gameId + ", "
        + "userId=" + userId + ", "
        + "enterAnim=" + enterAnim + ", "
        + "exitAnim=" + exitAnim
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TheirProfileData) {
      TheirProfileData that = (TheirProfileData) o;
      return this.gameId == that.gameId()
          && this.userId == that.userId()
          && this.enterAnim == that.enterAnim()
          && this.exitAnim == that.exitAnim();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A long is folded into an int by XOR of its high and low 32 bits. For gameId = (1L << 32) |
    // 5, this gives 1 ^ 5 = 4.
    h$ ^= (int) ((gameId >>> 32) ^ gameId);
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    // enterAnim and exitAnim are plain ints and are XORed in unchanged.
    h$ ^= enterAnim;
    h$ *= 1000003;
    h$ ^= exitAnim;
    return h$;
  }
}
