package com.meldelix.wwf2.free;

import com.meldelix.words2.navigators.FriendsListNavigatorData;

/**
 * Immutable value class for {@link FriendsListNavigatorData}, written as AutoValue generates it.
 */
public final class FriendsListNavigatorDataImpl extends FriendsListNavigatorData {
  private final boolean defaultToFastMode;
  private final int activityCode;
  private final String source;

  /**
   * source may be null. The other two fields are primitives, so no constructor check is needed.
   */
  public FriendsListNavigatorDataImpl(boolean defaultToFastMode, int activityCode, String source) {
    this.defaultToFastMode = defaultToFastMode;
    this.activityCode = activityCode;
    this.source = source;
  }

  @Override
  public boolean defaultToFastMode() {
    return defaultToFastMode;
  }

  @Override
  public int activityCode() {
    return activityCode;
  }

  @Override
  public String source() {
    return source;
  }

  @Override
  public String toString() {
    return "FriendsListNavigatorData{"
        + "defaultToFastMode=" + defaultToFastMode
        + ", activityCode=" + activityCode
        + ", source=" + source
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // source is compared null-safely: two null sources are equal, and a null never equals a
    // non-null one.
    if (o instanceof FriendsListNavigatorData) {
      FriendsListNavigatorData that = (FriendsListNavigatorData) o;
      return this.defaultToFastMode == that.defaultToFastMode()
          && this.activityCode == that.activityCode()
          && (this.source == null ? that.source() == null : this.source.equals(that.source()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= defaultToFastMode ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= activityCode;
    h$ *= 1000003;
    // A null source hashes as 0, which matches equals treating two nulls as equal.
    h$ ^= (source == null) ? 0 : source.hashCode();
    return h$;
  }
}
