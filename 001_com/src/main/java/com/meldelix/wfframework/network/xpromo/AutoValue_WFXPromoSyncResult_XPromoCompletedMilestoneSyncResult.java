package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.AbstractXPromoCompletedMilestoneSyncResult;

/**
 * Holds one completed milestone from a sync response; all state and accessors live in the
 * superclass.
 */
final class AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult extends AbstractXPromoCompletedMilestoneSyncResult {

  AutoValue_WFXPromoSyncResult_XPromoCompletedMilestoneSyncResult(
      long milestoneId,
      long gameId,
      int incentiveValue,
      String incentiveType,
      String title,
      String caption,
      String rewardTitle,
      String rewardCaption) {
    // Argument order must match the superclass constructor, since several parameters share a type
    // and a swap would still compile.
    super(milestoneId, gameId, incentiveValue, incentiveType, title, caption, rewardTitle, rewardCaption);
  }

}
