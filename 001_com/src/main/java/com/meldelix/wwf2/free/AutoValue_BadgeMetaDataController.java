package com.meldelix.wwf2.free;

import com.meldelix.words2.badge.domain.BadgeMetaDataController;

/**
 * Immutable value class for {@link BadgeMetaDataController}, written as AutoValue generates it.
 */
public final class AutoValue_BadgeMetaDataController extends BadgeMetaDataController {

  private final long userId;
  private final int numBadges;

  /**
   * No null checks are needed because both properties are primitives.
   */
  public AutoValue_BadgeMetaDataController(
      long userId,
      int numBadges) {
    this.userId = userId;
    this.numBadges = numBadges;
  }

  @Override
  public long userId() {
    return userId;
  }

  @Override
  public int numBadges() {
    return numBadges;
  }

  @Override
  public String toString() {
    return "BadgeMetaDataController{"
        + "userId=" + userId + ", "
        + "numBadges=" + numBadges
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any BadgeMetaDataController through its accessors, not only this class.
    if (o instanceof BadgeMetaDataController) {
      BadgeMetaDataController that = (BadgeMetaDataController) o;
      return this.userId == that.userId()
          && this.numBadges == that.numBadges();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((userId >>> 32) ^ userId);
    h$ *= 1000003;
    // numBadges is already an int, so it is xored in as is. Negative counts are not rejected
    // anywhere here.
    h$ ^= numBadges;
    return h$;
  }

  public static class Builder extends BadgeMetaDataController.Builder {
    /**
     * Boxed so that null marks an unset value, and an explicit 0 for either property still counts
     * as set in build.
     */
    private Long userId;
    private Integer numBadges;

    public Builder() {
    }

    @Override
    public BadgeMetaDataController.Builder userId(long userId) {
      this.userId = userId;
      return this;
    }

    @Override
    public BadgeMetaDataController.Builder numBadges(int numBadges) {
      this.numBadges = numBadges;
      return this;
    }

    @Override
    public BadgeMetaDataController build() {
      String missing = "";
      if (this.userId == null) {
        missing += " userId";
      }
      if (this.numBadges == null) {
        missing += " numBadges";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BadgeMetaDataController(this.userId,
          this.numBadges);
    }
  }
}
