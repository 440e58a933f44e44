/*
 * Contract a reward-row view holder uses to fetch the data it displays.
 */
package com.meldelix.words2.ui.dialog.claimreward;

public interface ClaimRewardItemViewHolder$Presenter {
    ClaimRewardItemData getData();
}
