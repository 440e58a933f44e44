/*
 * Checks that a solo-series level reports rewards when its challenge goal's reward data holds one
 * badge. The goal is built directly with a "badges" entry, wrapped in a ChallengeGoalController,
 * and handed to the level controller, whose hasRewards answer is the only thing asserted.
 */
package com.meldelix.wwf3.soloseries.data;

import static org.junit.Assert.assertTrue;

import com.meldelix.words2.challenge.data.ChallengeGoal;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeGoalType;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class W3SoloSeriesLevelControllerTest {

    @Test
    public void aLevelWithABadgeRewardIsBuiltWithThatReward() {
        Map<String, Object> rewardsData = new HashMap<>();
        // The badges value is JSON array text holding one badge object, not a parsed list.
        rewardsData.put("badges", "[{\"badge_id\": 7, \"type\": \"SoloSeriesChallenge\", \"title\": \"Solo Star\", \"image_name\": \"solo_star\"}]");
        // Only rewardsData carries content; the other arguments are empty maps and list, zero or
        // one ids and times, false flags, nulls and an in-progress GAME state.
        ChallengeGoal goal = new ChallengeGoal(0, 1L, ChallengeGoalType.GAME, null, ChallengeGoalState.IN_PROGRESS,
                0L, 1L, new HashMap<>(), false, false, null, 0L, false, 0, rewardsData,
                new HashMap<>(), 0L, false, 0L, 0L, new ArrayList<>());

        W3SoloSeriesLevelController level = new W3SoloSeriesLevelController(new ChallengeGoalController(goal), 99L, false, false);

        assertTrue(level.hasRewards());
    }
}
