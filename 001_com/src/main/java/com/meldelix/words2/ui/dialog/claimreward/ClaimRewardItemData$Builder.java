/*
 * Abstract fluent builder for ClaimRewardItemData: each setter returns the builder so calls chain,
 * and build() yields the item.
 */
package com.meldelix.words2.ui.dialog.claimreward;

public abstract class ClaimRewardItemData$Builder {
    public abstract ClaimRewardItemData$Builder rewardItemIconResource(int rewardItemIconResource);

    public abstract ClaimRewardItemData$Builder rewardItemCaption(String caption);

    public abstract ClaimRewardItemData$Builder itemType(ClaimRewardItemData$ItemType itemType);

    public abstract ClaimRewardItemData build();
}
