package com.meldelix.wfframework.xpromo.datamodel;

import com.meldelix.wwf2.free.$AutoValue_XPromoCompletedMilestone;

/**
 * Concrete value class; construction only forwards all eight fields, in this order, to the
 * generated base.
 */
public final class AutoValue_XPromoCompletedMilestone extends $AutoValue_XPromoCompletedMilestone {

	public AutoValue_XPromoCompletedMilestone(
			long milestoneId,
			long gameId,
			Integer rewardValue, 
			XPromoRewardType rewardType, 
			String title, 
			String caption, 
			String rewardTitle, 
			String rewardCaption) {
		// Argument order must match the base constructor exactly, since both ids are long and the
		// four texts are all String.
		super(milestoneId, gameId, rewardValue, rewardType, title, caption, rewardTitle, rewardCaption);
	}
}
