/*
 * Kinds of reward a claim-reward row can show; UNKNOWN is the builder's default.
 */
package com.meldelix.words2.ui.dialog.claimreward;

public enum ClaimRewardItemData$ItemType {
    NO_ADS,
    COINS,
    WC_POINTS,
    UNKNOWN
}
