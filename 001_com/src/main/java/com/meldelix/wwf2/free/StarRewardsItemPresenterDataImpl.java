package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterData;

/**
 * Immutable value class for {@link W3SoloSeriesStarRewardsItemPresenterData}, written as AutoValue generates it.
 */
public final class StarRewardsItemPresenterDataImpl extends W3SoloSeriesStarRewardsItemPresenterData {

  /**
   * textColorResId is stored without any check, so 0 is accepted. Only badgeController may be
   * null.
   */
  private final int starThreshold;
  private final MysteryBoxType mysteryBoxType;
  private final int textColorResId;
  private final BadgeController badgeController;

  public StarRewardsItemPresenterDataImpl(
      int starThreshold,
      MysteryBoxType mysteryBoxType,
      int textColorResId,
      @Nullable BadgeController badgeController) {
    this.starThreshold = starThreshold;
    // Checked here as well as in the builder, so equals and hashCode can call mysteryBoxType
    // without a null check.
    if (mysteryBoxType == null) {
      throw new NullPointerException("Null mysteryBoxType");
    }
    this.mysteryBoxType = mysteryBoxType;
    this.textColorResId = textColorResId;
    this.badgeController = badgeController;
  }

  @Override
  public int starThreshold() {
    return starThreshold;
  }

  @Override
  public MysteryBoxType mysteryBoxType() {
    return mysteryBoxType;
  }

  @Override
  public int textColorResId() {
    return textColorResId;
  }

  @Nullable
  @Override
  public BadgeController badgeController() {
    return badgeController;
  }

  @Override
  public String toString() {
    return "W3SoloSeriesStarRewardsItemPresenterData{"
        + "starThreshold=" + starThreshold + ", "
        + "mysteryBoxType=" + mysteryBoxType + ", "
        + "textColorResId=" + textColorResId + ", "
        + "badgeController=" + badgeController
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any W3SoloSeriesStarRewardsItemPresenterData and compares through its accessors, so
    // other implementations must follow the same rule.
    if (o instanceof W3SoloSeriesStarRewardsItemPresenterData) {
      W3SoloSeriesStarRewardsItemPresenterData that = (W3SoloSeriesStarRewardsItemPresenterData) o;
      // badgeController is compared with its own equals. Two nulls are equal; a null and a
      // non-null are not.
      return this.starThreshold == that.starThreshold()
          && this.mysteryBoxType.equals(that.mysteryBoxType())
          && this.textColorResId == that.textColorResId()
          && (this.badgeController == null ? that.badgeController() == null : this.badgeController.equals(that.badgeController()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are mixed in declaration order. starThreshold and textColorResId are XORed in
    // directly, and a null badgeController adds 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= starThreshold;
    h$ *= 1000003;
    h$ ^= mysteryBoxType.hashCode();
    h$ *= 1000003;
    h$ ^= textColorResId;
    h$ *= 1000003;
    h$ ^= (badgeController == null) ? 0 : badgeController.hashCode();
    return h$;
  }

  public static class Builder extends W3SoloSeriesStarRewardsItemPresenterData.Builder {
    /**
     * Boxed so that null means "never set". That lets build() accept a threshold or colour id of 0
     * as set.
     */
    private Integer starThreshold;
    private MysteryBoxType mysteryBoxType;
    private Integer textColorResId;
    private BadgeController badgeController;

    public Builder() {
    }

    @Override
    public W3SoloSeriesStarRewardsItemPresenterData.Builder starThreshold(int starThreshold) {
      this.starThreshold = starThreshold;
      return this;
    }

    @Override
    public W3SoloSeriesStarRewardsItemPresenterData.Builder mysteryBoxType(MysteryBoxType mysteryBoxType) {
      if (mysteryBoxType == null) {
        throw new NullPointerException("Null mysteryBoxType");
      }
      this.mysteryBoxType = mysteryBoxType;
      return this;
    }

    @Override
    public W3SoloSeriesStarRewardsItemPresenterData.Builder textColorResId(int textColorResId) {
      this.textColorResId = textColorResId;
      return this;
    }

    @Override
    public W3SoloSeriesStarRewardsItemPresenterData.Builder badgeController(BadgeController badgeController) {
      this.badgeController = badgeController;
      return this;
    }

    @Override
    public W3SoloSeriesStarRewardsItemPresenterData build() {
      // starThreshold, mysteryBoxType and textColorResId are required. badgeController may stay
      // unset and is then passed as null.
      String missing = "";
      if (this.starThreshold == null) {
        missing += " starThreshold";
      }
      if (this.mysteryBoxType == null) {
        missing += " mysteryBoxType";
      }
      if (this.textColorResId == null) {
        missing += " textColorResId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new StarRewardsItemPresenterDataImpl(this.starThreshold,
          this.mysteryBoxType,
          this.textColorResId,
          this.badgeController);
    }
  }
}
