/*
 * Decides whether a weekly challenge can be used. One overload takes the words2 challenge domain
 * controllers and the other takes the framework challenge controllers. Both reject a challenge
 * that is missing, not weekly, invalid or expired, or that has no goals or any corrupt or invalid
 * goal. Each then applies a badge check that depends on static state set through the two setters.
 * Until a setter is called its field stays null, and the overload that reads it skips the badge
 * check.
 */
package com.meldelix.words2.weeklychallenge;

import android.support.annotation.Nullable;

import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wfframework.challenge.ChallengeGoalController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;

public class WeeklyChallengeUtils implements WeeklyChallengeConstants
{
	private static W2BadgeManager badgeManager;
	/**
	 * Read only by the domain overload, while badgeManager is read only by the framework overload;
	 * a null field lets a challenge without a badge pass that overload.
	 */
	private static W2BadgeEOSConfig badgeEOSConfig;

	public static void setBadgeManager(W2BadgeManager bm)
	{
		badgeManager = bm;
	}

	public static void setBadgeEOSConfig(W2BadgeEOSConfig config)
	{
		badgeEOSConfig = config;
	}

	/** The same rules for the words2.challenge.domain controllers; the badge is required when the badge EOS config enables the feature. */
	public static boolean isWeeklyChallengeValid(@Nullable com.meldelix.words2.challenge.domain.ChallengeController weeklyChallenge)
	{
		if (weeklyChallenge == null
				|| weeklyChallenge.getType() != com.meldelix.words2.challenge.data.ChallengeType.WEEKLY
				|| weeklyChallenge.getState() == com.meldelix.words2.challenge.data.ChallengeState.INVALID
				|| weeklyChallenge.getState() == com.meldelix.words2.challenge.data.ChallengeState.EXPIRED
				|| weeklyChallenge.getGoals().size() <= 0)
		{
			return false;
		}
		// Returns false on the first corrupt or invalid goal; goals in any other state let the
		// check go on to the badge rule.
		for (com.meldelix.words2.challenge.domain.ChallengeGoalController goal : weeklyChallenge.getGoals())
		{
			if (goal.getState() == com.meldelix.words2.challenge.data.ChallengeGoalState.CORRUPT
					|| goal.getState() == com.meldelix.words2.challenge.data.ChallengeGoalState.INVALID)
			{
				return false;
			}
		}
		// Example: with the config present and enabled and hasBadge false, this gives !(true &&
		// true && true) = false. With the feature disabled the result is true whatever hasBadge
		// returns.
		return !(badgeEOSConfig != null && badgeEOSConfig.isFeatureEnabled() && !weeklyChallenge.hasBadge());
	}

	public static boolean isWeeklyChallengeValid(@Nullable ChallengeController weeklyChallenge)
	{
		boolean weeklyChallengeValid;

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

			// The break stops at the first corrupt or invalid goal; goals in other states leave
			// the flag true.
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

            // This runs even after a bad goal has already set false, and it can only clear the
            // flag, never set it back to true.
            if(badgeManager != null && badgeManager.isFeatureEnabled() && !weeklyChallenge.hasBadge()) {
                weeklyChallengeValid = false;
            }
		}

		return weeklyChallengeValid;
	}
}
