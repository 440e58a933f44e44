/*
 * Describes one reward row as an item type, an icon drawable resource and a caption, read through
 * abstract accessors.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.support.annotation.DrawableRes;

import com.meldelix.wwf2.free.ClaimRewardItemDataBuilderImpl;

public abstract class ClaimRewardItemData {
  public abstract ClaimRewardItemData$ItemType itemType();

  @DrawableRes
  public abstract int rewardItemIconResource();

  public abstract String rewardItemCaption();

  /**
   * Presets itemType to UNKNOWN, so items built without an explicit itemType call report UNKNOWN.
   */
  public static ClaimRewardItemData$Builder builder() {
    return new ClaimRewardItemDataBuilderImpl().itemType(ClaimRewardItemData$ItemType.UNKNOWN);
  }
}
