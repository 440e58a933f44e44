/*
 * AutoValue record for one reward shown in the claim dialog's item list: its kind, a caption and a
 * drawable resource id for the icon. builder() presets the kind to UNKNOWN, so callers who know
 * only the caption and icon can skip itemType.
 */
package com.meldelix.words2.referrals.ui;

import androidx.annotation.DrawableRes;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_ClaimRewardItemData;

@AutoValue
public abstract class ClaimRewardItemData {

  public enum ItemType { NO_ADS, COINS, WC_POINTS, UNKNOWN }
  public abstract ItemType itemType();
  public abstract String rewardItemCaption();
  @DrawableRes
  public abstract int rewardItemIconResource();

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract Builder itemType(ItemType itemType);
    public abstract Builder rewardItemCaption(String rewardItemCaption);
    public abstract Builder rewardItemIconResource(int rewardItemIconResource);
    public abstract ClaimRewardItemData build();
  }

  public static Builder builder() {
    return new AutoValue_ClaimRewardItemData.Builder()
            .itemType(ItemType.UNKNOWN);
  }
}
