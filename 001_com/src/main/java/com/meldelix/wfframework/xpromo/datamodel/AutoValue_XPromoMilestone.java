package com.meldelix.wfframework.xpromo.datamodel;

import com.meldelix.wwf2.free.$AutoValue_XPromoMilestone;

import java.util.List;

/**
 * Concrete value class for a milestone; caption values travel in the subtitle slot.
 */
public final class AutoValue_XPromoMilestone extends $AutoValue_XPromoMilestone {

	public AutoValue_XPromoMilestone(
			long gameId,
			String gameName, 
			String milestoneName, 
			String iconUrl, 
			String title, 
			String subtitle, 
			XPromoCellType cellType, 
			String packageName, 
			String deepLinkUrl, 
			XPromoMilestone$MilestoneState milestoneState, 
			int totalFacepileUserCount, 
			List<XPromoFacepileData> facepileUsers) {
		// Arguments go to the base in declared order; the count precedes the user list, unlike the
		// builder call order.
		super(gameId, gameName, milestoneName, iconUrl, title, subtitle, cellType, packageName, deepLinkUrl, milestoneState, totalFacepileUserCount, facepileUsers);
	}
}
