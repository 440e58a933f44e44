package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.theirprofile.ui.TheirProfileBonusTilesData;

/**
 * Immutable value class for {@link TheirProfileBonusTilesData}, written as AutoValue generates it.
 */
public final class AutoValue_TheirProfileBonusTilesData extends TheirProfileBonusTilesData {

  /**
   * theirName is the only nullable property; the four targets are primitives and always present.
   */
  private final String theirName;
  private final int doubleLetterTarget;
  private final int tripleLetterTarget;
  private final int doubleWordTarget;
  private final int tripleWordTarget;

  public AutoValue_TheirProfileBonusTilesData(
      @Nullable String theirName,
      int doubleLetterTarget,
      int tripleLetterTarget,
      int doubleWordTarget,
      int tripleWordTarget) {
    this.theirName = theirName;
    this.doubleLetterTarget = doubleLetterTarget;
    this.tripleLetterTarget = tripleLetterTarget;
    this.doubleWordTarget = doubleWordTarget;
    this.tripleWordTarget = tripleWordTarget;
  }

  @Nullable
  @Override
  public String theirName() {
    return theirName;
  }

  @Override
  public int doubleLetterTarget() {
    return doubleLetterTarget;
  }

  @Override
  public int tripleLetterTarget() {
    return tripleLetterTarget;
  }

  @Override
  public int doubleWordTarget() {
    return doubleWordTarget;
  }

  @Override
  public int tripleWordTarget() {
    return tripleWordTarget;
  }

  @Override
  public String toString() {
    return "TheirProfileBonusTilesData{"
        + "theirName=" + theirName + ", "
        + "doubleLetterTarget=" + doubleLetterTarget + ", "
        + "tripleLetterTarget=" + tripleLetterTarget + ", "
        + "doubleWordTarget=" + doubleWordTarget + ", "
        + "tripleWordTarget=" + tripleWordTarget
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TheirProfileBonusTilesData) {
      TheirProfileBonusTilesData that = (TheirProfileBonusTilesData) o;
      // theirName is compared null-safely: two null names are equal, while a null and a non-null
      // name are not.
      return (this.theirName == null ? that.theirName() == null : this.theirName.equals(that.theirName()))
          && this.doubleLetterTarget == that.doubleLetterTarget()
          && this.tripleLetterTarget == that.tripleLetterTarget()
          && this.doubleWordTarget == that.doubleWordTarget()
          && this.tripleWordTarget == that.tripleWordTarget();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null theirName contributes 0, matching the null-safe comparison in equals.
    h$ ^= (theirName == null) ? 0 : theirName.hashCode();
    h$ *= 1000003;
    h$ ^= doubleLetterTarget;
    h$ *= 1000003;
    h$ ^= tripleLetterTarget;
    h$ *= 1000003;
    h$ ^= doubleWordTarget;
    h$ *= 1000003;
    h$ ^= tripleWordTarget;
    return h$;
  }

  public static class Builder extends TheirProfileBonusTilesData.Builder {
    private String theirName;
    /**
     * The targets are boxed in the builder so that null marks "not set yet"; a target set to 0 is
     * still accepted.
     */
    private Integer doubleLetterTarget;
    private Integer tripleLetterTarget;
    private Integer doubleWordTarget;
    private Integer tripleWordTarget;

    public Builder() {
    }

    /**
     * theirName is optional: null is stored as is, and build() does not require it to be set.
     */
    @Override
    public TheirProfileBonusTilesData.Builder theirName(String theirName) {
      this.theirName = theirName;
      return this;
    }

    @Override
    public TheirProfileBonusTilesData.Builder doubleLetterTarget(int doubleLetterTarget) {
      this.doubleLetterTarget = doubleLetterTarget;
      return this;
    }

    @Override
    public TheirProfileBonusTilesData.Builder tripleLetterTarget(int tripleLetterTarget) {
      this.tripleLetterTarget = tripleLetterTarget;
      return this;
    }

    @Override
    public TheirProfileBonusTilesData.Builder doubleWordTarget(int doubleWordTarget) {
      this.doubleWordTarget = doubleWordTarget;
      return this;
    }

    @Override
    public TheirProfileBonusTilesData.Builder tripleWordTarget(int tripleWordTarget) {
      this.tripleWordTarget = tripleWordTarget;
      return this;
    }

    @Override
    public TheirProfileBonusTilesData build() {
      // Only the four targets are checked. If only theirName and doubleLetterTarget were set, the
      // message is "Missing required properties: tripleLetterTarget doubleWordTarget
      // tripleWordTarget".
      String missing = "";
      if (this.doubleLetterTarget == null) {
        missing += " doubleLetterTarget";
      }
      if (this.tripleLetterTarget == null) {
        missing += " tripleLetterTarget";
      }
      if (this.doubleWordTarget == null) {
        missing += " doubleWordTarget";
      }
      if (this.tripleWordTarget == null) {
        missing += " tripleWordTarget";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_TheirProfileBonusTilesData(this.theirName,
          this.doubleLetterTarget,
          this.tripleLetterTarget,
          this.doubleWordTarget,
          this.tripleWordTarget);
    }
  }
}
