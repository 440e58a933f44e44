package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.BaseXPromoCellDetailSyncResult;

import java.util.List;

/**
 * Value class built by the cell-detail Gson adapter; all fields are passed to the base class.
 */
final class AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult extends BaseXPromoCellDetailSyncResult {
	AutoValue_WFXPromoSyncResult_XPromoCellDetailSyncResult(String cellType, int gameId, String gameName, String milestoneName, String iconUrl, String title, String caption, List<Long> fbProfilePics, List<WFXPromoSyncResult.XPromoLinkSyncResult> redirectLinks, boolean isActionable) {
		super(cellType, gameId, gameName, milestoneName, iconUrl, title, caption, fbProfilePics, redirectLinks, isActionable);
	}
}
