package com.meldelix.words2.weeklychallenge;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.badge.W2BadgeManager;

/**
 * Static helper that decides whether a weekly challenge can be shown, using a badge manager set
 * once through setBadgeManager.
 */
public class WeeklyChallengeUtils implements WeeklyChallengeConstants
{
	private static W2BadgeManager badgeManager;

	public static void setBadgeManager(W2BadgeManager bm)
	{
		badgeManager = bm;
	}

	public static boolean isWeeklyChallengeValid(@Nullable ChallengeController weeklyChallenge)
	{
		boolean weeklyChallengeValid;

		// Any one of these rejects the challenge: null, wrong type, invalid or expired state, or
		// no goals at all.
		if (weeklyChallenge == null
				|| weeklyChallenge.getType() != ChallengeType.WEEKLY
			    || weeklyChallenge.getState() == ChallengeState.INVALID
			    || weeklyChallenge.getState() == ChallengeState.EXPIRED
			    || weeklyChallenge.getGoals().size() <= 0)
		{
			weeklyChallengeValid = false;
		}
		else
		{
			weeklyChallengeValid = true;

			// A single corrupt or invalid goal invalidates the whole challenge, so the scan stops
			// at the first one.
			for (int i = 0; i < weeklyChallenge.getGoals().size(); i++)
			{
				ChallengeGoalController goal = weeklyChallenge.getGoals().get(i);

				if (goal.getState() == ChallengeGoalState.CORRUPT
				    || goal.getState() == ChallengeGoalState.INVALID)
				{
					weeklyChallengeValid =  false;
					break;
				}
			}

            // With no badge manager set, or the badge feature off, a missing badge is ignored;
            // only an enabled feature makes the badge mandatory.
            if(badgeManager != null && badgeManager.isFeatureEnabled() && !weeklyChallenge.hasBadge()) {
                weeklyChallengeValid = false;
            }
		}

		return weeklyChallengeValid;
	}
}
