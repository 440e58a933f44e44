package com.meldelix.wwf2.free;

import com.google.gson.Gson;
import com.meldelix.words2.claimable.data.ExtendedClaimResult;
import com.meldelix.words2.claimable.data.ExtendedClaimResult.UserLevelUpdate;

/**
 * Fields, accessors, equals, hashCode and toString of {@link ExtendedClaimResult.UserLevelUpdate}, written as AutoValue generates
 * them; its subclass adds the Gson adapter.
 */
public abstract class UserLevelUpdateBase extends ExtendedClaimResult.UserLevelUpdate {

  private final long level;
  private final long xp;
  private final long xpForCurrentLevel;
  private final long xpToNextLevel;

  /**
   * The four longs are stored as given. Negative values, or xp outside the level's range, are not
   * rejected here.
   */
  public UserLevelUpdateBase(
      long level,
      long xp,
      long xpForCurrentLevel,
      long xpToNextLevel) {
    this.level = level;
    this.xp = xp;
    this.xpForCurrentLevel = xpForCurrentLevel;
    this.xpToNextLevel = xpToNextLevel;
  }

  @Override
  public long level() {
    return level;
  }

  @Override
  public long xp() {
    return xp;
  }

  @Override
  public long xpForCurrentLevel() {
    return xpForCurrentLevel;
  }

  @Override
  public long xpToNextLevel() {
    return xpToNextLevel;
  }

  @Override
  public String toString() {
    return "UserLevelUpdate{"
        + "level=" + level + ", "
        + "xp=" + xp + ", "
        + "xpForCurrentLevel=" + xpForCurrentLevel + ", "
        + "xpToNextLevel=" + xpToNextLevel
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExtendedClaimResult.UserLevelUpdate) {
      ExtendedClaimResult.UserLevelUpdate that = (ExtendedClaimResult.UserLevelUpdate) o;
      return this.level == that.level()
          && this.xp == that.xp()
          && this.xpForCurrentLevel == that.xpForCurrentLevel()
          && this.xpToNextLevel == that.xpToNextLevel();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The upper 32 bits are folded into the lower ones before the cast, so values that differ only
    // above bit 31 still hash apart. For example, 1L << 32 gives 1 rather than the 0 a plain cast
    // would give.
    h$ ^= (int) ((level >>> 32) ^ level);
    h$ *= 1000003;
    h$ ^= (int) ((xp >>> 32) ^ xp);
    h$ *= 1000003;
    h$ ^= (int) ((xpForCurrentLevel >>> 32) ^ xpForCurrentLevel);
    h$ *= 1000003;
    h$ ^= (int) ((xpToNextLevel >>> 32) ^ xpToNextLevel);
    return h$;
  }
}
