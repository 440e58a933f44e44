package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.ui.W2BadgeCaseNavigatorData;

/**
 * Immutable value class for {@link W2BadgeCaseNavigatorData}, written as AutoValue generates it.
 */
public final class AutoValue_W2BadgeCaseNavigatorData extends W2BadgeCaseNavigatorData {

  private final long userId;

  public AutoValue_W2BadgeCaseNavigatorData(
      long userId) {
    this.userId = userId;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public String toString() {
    return "W2BadgeCaseNavigatorData{"
        + "userId=" + userId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any W2BadgeCaseNavigatorData implementation, not only this class, because the other
    // side is read through its accessor.
    if (o instanceof W2BadgeCaseNavigatorData) {
      W2BadgeCaseNavigatorData that = (W2BadgeCaseNavigatorData) o;
      return this.userId == that.userId();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the high and low 32 bits together as Long.hashCode does; for userId 5 the result is
    // 1000003 ^ 5 = 1000006.
    h$ ^= (int) ((userId >>> 32) ^ userId);
    return h$;
  }
}
