package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.BaseXPromoSyncResult;

import java.util.List;

/**
 * Value class built by the Gson adapter; all state lives in the base class.
 */
final class AutoValue_WFXPromoSyncResult extends BaseXPromoSyncResult {
	AutoValue_WFXPromoSyncResult(List<WFXPromoSyncResult.XPromoCellDetailSyncResult> cellDetails, List<WFXPromoSyncResult.XPromoCompletedMilestoneSyncResult> completedMilestonesSyncResults) {
		super(cellDetails, completedMilestonesSyncResults);
	}
}
