/*
 * Immutable record of one star-reward cell: its star threshold, mystery box type, text colour
 * resource and an optional badge controller. builder() returns the Builder from
 * StarRewardsItemPresenterDataImpl, so every instance built through it comes from that class.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.wwf2.free.StarRewardsItemPresenterDataImpl;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class W3SoloSeriesStarRewardsItemPresenterData {
  public abstract int starThreshold();
  public abstract MysteryBoxType mysteryBoxType();
  public abstract int textColorResId();
  /**
   * Null means the cell has no badge; the presenter and view holder both branch on this.
   */
  @Nullable public abstract BadgeController badgeController();

  public static Builder builder() {
    return new StarRewardsItemPresenterDataImpl.Builder();
  }

  public abstract static class Builder {
    public abstract Builder starThreshold(int starThreshold);
    public abstract Builder mysteryBoxType(MysteryBoxType mysteryBoxType);
    public abstract Builder textColorResId(int textColorResId);
    public abstract Builder badgeController(@Nullable BadgeController badgeController);
    public abstract W3SoloSeriesStarRewardsItemPresenterData build();
  }
}
