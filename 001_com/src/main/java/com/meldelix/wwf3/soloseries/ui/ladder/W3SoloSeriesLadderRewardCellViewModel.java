/*
 * Immutable data for one ladder reward cell, built through an AutoValue builder. builder() presets
 * tierIndex to 1 and isFinalTier to false, so callers set them only for later or final tiers.
 * Every other property must be set before build(), except the nullable opponentName and badgeUrl.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.LadderRewardCellViewModelValue;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

@AutoValue
public abstract class W3SoloSeriesLadderRewardCellViewModel {
  public static Builder builder() {
    return new LadderRewardCellViewModelValue.Builder()
        .tierIndex(1)
        .isFinalTier(false);
  }

  /**
   * The view holder compares this id to decide whether a rebind is a different cell whose
   * animations must be cleaned up.
   */
  public abstract long goalId();

  public abstract long challengeId();

  /**
   * 1-based; the view holder subtracts 1 and clamps the result to pick a tier background.
   */
  public abstract int tierIndex();

  @Nullable
  public abstract String opponentName();

  public abstract boolean isComplete();

  @Nullable
  public abstract String badgeUrl();

  public abstract MysteryBoxType reward();

  public abstract String mysteryBoxPackageIdentifier();

  public abstract boolean isFinalTier();

  public abstract static class Builder {
    public abstract Builder goalId(long goalId);

    public abstract Builder challengeId(long challengeId);

    public abstract Builder tierIndex(int tier);

    public abstract Builder opponentName(String opponentName);

    public abstract Builder isComplete(boolean isComplete);

    public abstract Builder badgeUrl(String badgeUrl);

    public abstract Builder reward(MysteryBoxType reward);

    public abstract Builder mysteryBoxPackageIdentifier(String mysteryBoxPackageIdentifier);

    public abstract Builder isFinalTier(boolean isFinalTier);

    public abstract W3SoloSeriesLadderRewardCellViewModel build();
  }
}
