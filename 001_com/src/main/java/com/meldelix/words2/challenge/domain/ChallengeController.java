package com.meldelix.words2.challenge.domain;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.challenge.data.Challenge;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeGoalType;
import com.meldelix.words2.challenge.data.ChallengeRewardType;
import com.meldelix.words2.challenge.data.ChallengeState;
import com.meldelix.words2.challenge.data.ChallengeStatus;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.challenge.data.ChallengeWinCondition;
import com.meldelix.words2.challenge.data.InvalidChallengeWinConditionException;
import com.meldelix.words2.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Domain model of a Challenge for the consumer.
 * Contains the following properties which the UI Layers can use :
 * <p>
 * 1. Challenge ID to uniquely identify the Challenge
 * <p>
 * 2. Challenge name to display the challenge's name
 * <p>
 * 3. Challenge's type for the consumer to know what kind of Challenge this is and how to render the UI accordingly
 * <p>
 * 4. Challenge's status
 * <p>
 * 5. Challenge's state
 * <p>
 * 6. Challenge's goals, sorted by index
 * <p>
 * 7. Challenge's badge
 * <p>
 * 8. Challenge's Custom View Data for the consumer to use while rendering the description, goals, rewards
 */

public class ChallengeController
{
    private static final String TAG = "ChallengeController";

    private long challengeId;
    private String name;
    private Date startTime;
    private Date endTime;
    private Date updatedTime;
    private Date visibleTime;
    private ChallengeState state;
    private ChallengeType type;
    private ChallengeStatus status;
    private boolean hidden;
    private List<ChallengeGoalController> goals = new ArrayList<>();
    private List<ChallengeRewardController> rewards = new ArrayList<>();
    // Map for Challenge custom view data
    private Map<String, Object> customViewData;
    private int numGoalsCompleted;
    private List<ChallengeWinConditionController> winConditions;
    private Map<ChallengeWinConditionController, List<ChallengeIntervalRewardController>> intervalRewards;

    public ChallengeController(@NonNull Challenge challenge,
                               @NonNull List<ChallengeGoalController> goalControllers,
                               @NonNull List<ChallengeRewardController> rewardControllers,
                               @Nullable Map<Integer, List<ChallengeIntervalRewardController>> intervalRewardsMap)
    {
        this.goals = goalControllers;
        this.rewards = rewardControllers;

        loadChallenge(challenge);
        // Must run after loadChallenge, because it reads this.winConditions, which loadChallenge
        // fills.
        loadIntervalRewards(intervalRewardsMap);
        // The completed count is computed once here. A later setGoalState on a goal, or
        // setChallengeState, does not change numGoalsCompleted.
        sortGoalsAndCountCompleted();
    }

    /**
     * Sorts the goals by index and counts the completed ones.
     */
    private void sortGoalsAndCountCompleted()
    {
        // Sorts the caller's list in place, so the list passed to the constructor is reordered
        // too. Goals are ordered by ascending index through ChallengeGoalController.compareTo.
        // Collections.sort is stable, so goals with equal indices keep their incoming order.
        Collections.sort(this.goals);
        for (ChallengeGoalController goalController : this.goals) {
            // Both COMPLETED and NEWLY_COMPLETED count as completed.
            if (goalController.getState() == ChallengeGoalState.COMPLETED || goalController.getState() == ChallengeGoalState.NEWLY_COMPLETED) {
                this.numGoalsCompleted++;
            }
        }
    }

    public boolean hasBadge()
    {
        for (ChallengeRewardController reward : this.rewards) {
            if (reward.getType() == ChallengeRewardType.BADGE) {
                return true;
            }
        }
        return false;
    }

    public boolean isActive()
    {
        ChallengeState state = this.getState();
        // Any state other than these three counts as active.
        return !(state == ChallengeState.INVALID || state == ChallengeState.EXPIRED || state == ChallengeState.CORRUPT);
    }

    public boolean isExpired()
    {
        return this.getState() == ChallengeState.EXPIRED;
    }

    public int getNumGoalsCompleted()
    {
        return this.numGoalsCompleted;
    }

    public long getChallengeId()
    {
        return this.challengeId;
    }

    @Nullable
    public String getName()
    {
        return this.name;
    }

    @NonNull
    public Date getStartTime()
    {
        return this.startTime;
    }

    @NonNull
    public Date getEndTime()
    {
        return this.endTime;
    }

    @NonNull
    public ChallengeType getType()
    {
        return this.type;
    }

    @NonNull
    public ChallengeStatus getStatus()
    {
        return this.status;
    }

    @NonNull
    public ChallengeState getState()
    {
        return this.state;
    }

    public boolean isHidden()
    {
        return this.hidden;
    }

    /**
     * Returns all the rewards currently known to be associated with this
     * Challenge, but could return an empty list if the Challenge has no rewards.
     *
     * @return List of Challenge Rewards
     */
    public List<ChallengeRewardController> getRewards()
    {
        return this.rewards;
    }

    /**
     * Returns the {@link BadgeController}
     * associated with this Challenge, or null if the Challenge has no Badge.
     *
     * @return the badge controller, or null
     */
    public BadgeController getBadge()
    {
        // Only the first BADGE reward is used; any further badge rewards are ignored.
        for (ChallengeRewardController reward : this.rewards) {
            if (reward.getType() == ChallengeRewardType.BADGE) {
                return reward.getBadgeController();
            }
        }
        return null;
    }

    /**
     * Returns the Challenge Custom View Data
     */
    public Map<String, Object> getCustomViewData()
    {
        return this.customViewData;
    }

    /**
     * Returns the Top-Level Custom Data for the provided locale
     *
     * @param locale The locale in which the strings need to shown in UI
     * @return Top-Level Custom Data
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String locale)
    {
        Map<String, Object> customViewData = this.getCustomViewData();
        if (customViewData != null) {
            // Localized data sits at the top level of the custom view data, keyed by the locale
            // string, next to the "config" entry.
            Object localizedData = customViewData.get(locale);
            if (localizedData instanceof Map) {
                return (Map<String, Object>) localizedData;
            }
        }
        // Returns a new empty map each time, so writes to it are not kept.
        return new HashMap();
    }

    /**
     * @return Config Custom Data from Custom View Data
     */
    public Map<String, Object> getConfigData()
    {
        Map<String, Object> customViewData = this.getCustomViewData();
        if (customViewData != null) {
            Object config = customViewData.get("config");
            if (config instanceof Map) {
                return (Map<String, Object>) config;
            }
        }
        return new HashMap();
    }

    /**
     * Returns all the goals associated with this Challenge, sorted by index.
     * This list should never be null and should not be modified.
     *
     * @return Challenge Goals in the sorted order
     */
    @NonNull
    public List<ChallengeGoalController> getGoals()
    {
        return this.goals;
    }

    /**
     * Searches all the unfinished goals to find the uncompleted goal with the highest percent progress.
     * If two goals have equal progress, the first one in the list is kept.
     *
     * @return the ChallengeGoal with the highest progress, or null if all goals are complete
     */
    @Nullable
    public ChallengeGoalController getHighestProgressUncompletedGoal()
    {
        if (ListUtils.isEmpty(this.goals)) {
            return null;
        }

        ChallengeGoalController highestProgressUncompletedGoal = null;

        final int goalsSize = this.goals.size();

        for (int i = 0; i < goalsSize; i++) {
            ChallengeGoalController goal = this.goals.get(i);
            final float progress = goal.getProgressPercentage();

            // progressPercentage is capped at 1, so completed goals are exactly 1 and are skipped.
            // The strict comparison keeps the earlier goal when progress is equal.
            if (progress < 1f) {
                // Not completed.
                if (highestProgressUncompletedGoal == null ||
                        highestProgressUncompletedGoal.getProgressPercentage() < progress) {
                    // Has not been set yet or new goal has higher progress.
                    highestProgressUncompletedGoal = goal;
                }
            }
        }

        return highestProgressUncompletedGoal;
    }

    /**
     * Finds the first goal in the list of goals with the same goalType.
     * Returns null if no such goal can be found.
     *
     * @param goalType the type of goal to find
     * @return the goal or null
     */
    @Nullable
    public ChallengeGoalController findGoalByGoalType(@NonNull ChallengeGoalType goalType)
    {
        for (ChallengeGoalController c : this.goals) {
            if (c.getType() == goalType) {
                return c;
            }
        }

        return null;
    }

    // For SCORE challenges with win conditions, averages the win conditions' completion.
    // Otherwise averages the goals' progress; if there is no goal then the method will return a 0.
    @Nullable
    public float getCompletionPercent(boolean useProgressPercentage)
    {
        // For example, two win conditions at 0.5 and 1.0 average to 0.75. The result is capped at
        // 1.0 even if a condition reports more.
        if (this.type == ChallengeType.SCORE && !ListUtils.isEmpty(this.getWinConditions())) {
            float highScorePercentage = 0f;
            for (ChallengeWinConditionController winCondition : this.getWinConditions()) {
                highScorePercentage += winCondition.getCompletionPercent();
            }

            return Math.min(highScorePercentage / this.getWinConditions().size(), 1.0f);
        }

        // Covers both a null and an empty goal list, so the division below never has a zero size.
        if (ListUtils.isEmpty(this.getGoals())) {
            return 0;
        }

        float progress = 0;
        ChallengeGoalController currentChallengeGoal;
        for (int i = 0; i < this.getGoals().size(); i++) {
            currentChallengeGoal = this.getGoals().get(i);
            if (useProgressPercentage) {
                progress += currentChallengeGoal.getProgressPercentage();
            } else {
                // Counts a goal as 1 when it is completed and 0 otherwise. For example, 2 of 3
                // goals completed gives about 0.667. With useProgressPercentage, the partial
                // percentages are summed instead.
                progress += (currentChallengeGoal.getState() == ChallengeGoalState.COMPLETED || currentChallengeGoal.getState() == ChallengeGoalState.NEWLY_COMPLETED) ? 1 : 0;
            }

        }
        return Math.min(progress / this.getGoals().size(), 1.0f);
    }

    @Nullable
    public List<ChallengeWinConditionController> getWinConditions()
    {
        return this.winConditions;
    }

    @Nullable
    public List<ChallengeIntervalRewardController> getIntervalRewards(ChallengeWinConditionController winConditionController)
    {
        if (this.intervalRewards != null) {
            // Returns null when this win condition has no interval rewards.
            return this.intervalRewards.get(winConditionController);
        }

        return null;
    }

    @Override
    public String toString()
    {
        // Serializes the custom view data with Gson; a null map is written as "null".
        return "CHALLENGE\nId: " + this.getChallengeId() + "\nName: " + this.name + "\nType: " + this.getType().toString()
                + "\nStatus: " + this.getStatus().toString() + "\nState: " + this.getState().toString()
                + "\nStart Time: " + this.getStartTime() + "\nEnd Time: " + this.getEndTime()
                + "\nUpdated Time: " + this.updatedTime + "\nVisible Time: " + this.visibleTime
                + "\nIs Hidden: " + this.isHidden()
                + "\nCustom View Data: " + new Gson().toJson(this.getCustomViewData())
                + "\n\nBadge: " + this.getBadge();
    }

    public void setIsHidden(boolean isHidden)
    {
        this.hidden = isHidden;
    }

    public void setChallengeState(@NonNull ChallengeState challengeState)
    {
        this.state = challengeState;
    }

    // ===== Helper Methods to Initialize the Challenge in the constructor

    private void loadChallenge(Challenge challenge)
    {
        this.challengeId = challenge.getChallengeId();
        this.startTime = challenge.getStartTime();
        this.endTime = challenge.getEndTime();
        this.updatedTime = challenge.getUpdatedTime();
        this.visibleTime = challenge.getVisibleTime();
        this.state = challenge.getState();
        this.type = challenge.getType();
        this.status = challenge.getStatus();
        this.hidden = challenge.isHidden();
        this.customViewData = challenge.getCustomViewData();
        this.name = challenge.getName();

        // Load WinConditions
        final List<ChallengeWinCondition> winConditions = challenge.getWinConditions();
        // winConditions stays null when the challenge has none. Callers and loadIntervalRewards
        // treat null as "no win conditions".
        if (!ListUtils.isEmpty(winConditions)) {
            this.winConditions = new ArrayList<>();
            for (ChallengeWinCondition winCondition : winConditions) {
                try {
                    this.winConditions.add(ChallengeWinConditionControllerFactory.create(winCondition));
                } catch (InvalidChallengeWinConditionException ex) {
                    // An invalid win condition is reported and skipped, and construction
                    // continues. The list can therefore be shorter than the source list, or even
                    // empty.
                    WFApplication.getInstance().caughtException(ex);
                }
            }
        }
    }

    private void loadIntervalRewards(@Nullable Map<Integer, List<ChallengeIntervalRewardController>> intervalRewardsArrayList)
    {
        // If there is no winCondition or there are no intervalRewards for all winConditions
        if (this.winConditions == null || intervalRewardsArrayList == null)
            return;

        this.intervalRewards = new HashMap<>();
        for (int i = 0; i < this.winConditions.size(); i++) {
            ChallengeWinConditionController winCondition = this.winConditions.get(i);
            // The Integer keys are read as 0-based positions in winConditions, so the reward list
            // at key i belongs to the i-th loaded win condition. A missing key or an empty list
            // only logs, and that win condition gets no entry in the map.
            List<ChallengeIntervalRewardController> intervalRewards = intervalRewardsArrayList.get(i);

            if (!ListUtils.isEmpty(intervalRewards)) {
                this.intervalRewards.put(winCondition, intervalRewards);
            } else {
                Log.e(TAG, "There are no interval rewards for winCondition index = " + i);
            }
        }
    }
}
