/*
 * Wraps one Challenge record and its goal and reward controllers, and answers summary questions
 * about it for display. The constructor copies the record's scalar fields and keeps the caller's
 * goal and reward lists. It then sorts the goals by index and counts the completed ones once.
 * Later queries read those lists and fields without changing them: progress, completion
 * percentage, badge lookup and localized custom data.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.datamodel.Challenge;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;
import com.meldelix.wfframework.challenge.datamodel.ChallengeState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChallengeController {

    private List<ChallengeGoalController> goals = new ArrayList<ChallengeGoalController>();
    private List<ChallengeRewardController> rewards = new ArrayList<ChallengeRewardController>();
    private long challengeId;
    private Date endTime;
    private ChallengeType type;
    private Date startTime;
    private Date updatedTime;
    private Map<String, Object> customViewData;

    /**
     * These two fields are package-private, unlike the rest, so classes in this package can read
     * or set them directly. getState and isActive read the current value.
     */
    ChallengeState state;
    boolean hidden;

    private int numGoalsCompleted;

    /**
     * The goal list is sorted in place, so the caller's own list is reordered too. For example,
     * goals with indexes 2, 0, 1 end up as 0, 1, 2 through both references.
     */
    public ChallengeController(@NonNull Challenge challenge, @NonNull List<ChallengeGoalController> goals,  @NonNull List<ChallengeRewardController> rewards) {
        this.goals = goals;
        this.rewards = rewards;

        this.challengeId = challenge.getChallengeId();
        this.startTime = challenge.getStartTime();
        this.endTime = challenge.getEndTime();
        this.updatedTime = challenge.getUpdatedTime();
        this.state = challenge.getState();
        this.type = challenge.getType();
        this.hidden = challenge.isHidden();
        this.customViewData = challenge.getCustomViewData();

        this.sortGoalsAndCountCompleted();
    }

    /**
     * Sorts goals by ascending index through ChallengeGoalController.compareTo, then counts the
     * goals whose stored state is COMPLETED. The progress percentage is not used for this count.
     */
    private void sortGoalsAndCountCompleted() {
        Collections.sort(this.goals);

        for(ChallengeGoalController goal : goals){
            if (goal.getState() == ChallengeGoalState.COMPLETED) {
                numGoalsCompleted++;
            }
        }
    }

    /**
     * Stops at the first BADGE reward; an empty reward list gives false.
     */
    public boolean hasBadge() {
        boolean hasBadge = false;
        for (ChallengeRewardController reward : rewards) {
            if (reward.getType() == ChallengeRewardType.BADGE) {
                hasBadge = true;
                break;
            }
        }
        return hasBadge;
    }

    /**
     * Any state other than INVALID, EXPIRED and CORRUPT counts as active.
     */
    public boolean isActive() {
        ChallengeState state = this.getState();
        return state != ChallengeState.INVALID && state != ChallengeState.EXPIRED && state != ChallengeState.CORRUPT;
    }

    public int getNumGoalsCompleted() {
        return numGoalsCompleted;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public @NonNull Date getEndTime() {
        return endTime;
    }

    public @NonNull ChallengeType getType() {
        return type;
    }

    public @NonNull ChallengeState getState() {
        return state;
    }

    public boolean isHidden() {
        return hidden;
    }

    public List<ChallengeRewardController> getRewards() {
        return rewards;
    }

    /**
     * Returns the badge controller of the first BADGE reward in list order. It returns null when
     * hasBadge would be false.
     */
    public BadgeController getBadge() {
        BadgeController badgeController = null;
        for(ChallengeRewardController rewardController : rewards) {
            if(rewardController.getType() == ChallengeRewardType.BADGE) {
                badgeController = rewardController.getBadgeController();
                break;
            }
        }
        return badgeController;
    }

    public Map<String, Object> getCustomViewData() { return customViewData; }

    /**
     * Returns the value stored under localeKey only if that value is a Map, and it returns the
     * stored map itself. A null data map, a missing key or a non-map value gives a new empty
     * HashMap. The cast is unchecked, so non-String keys are not detected here.
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String localeKey) {
        Map<String, Object> customViewData = getCustomViewData();
        if (customViewData != null) {
            Object localeCustomData = customViewData.get(localeKey);
            if(localeCustomData instanceof Map) {
                return (Map<String, Object>)localeCustomData;
            }
        }

        return new HashMap<>();
    }

    public @NonNull List<ChallengeGoalController> getGoals() {
        return goals;
    }

    /**
     * Picks the goal with the largest progress below 1, so goals whose clamped progress reached 1
     * are skipped. The strict comparison keeps the earlier, lower-index goal on ties, so
     * progresses 0.5, 0.5, 1.0 return the first goal. Returns null for an empty list or when every
     * goal is at 1.
     */
    public @Nullable ChallengeGoalController getHighestProgressUncompletedGoal() {
        ChallengeGoalController bestGoal = null;

        if (!ListUtils.isEmpty(goals)) {
            for (ChallengeGoalController c : goals) {
                float targetProgress = c.getProgressPercentage();
                if (targetProgress < 1 && (bestGoal == null || bestGoal.getProgressPercentage() < targetProgress)) {
                    bestGoal = c;
                }
            }
        }
        return bestGoal;
    }

    /**
     * Averages over all goals either their progress fractions or, when includePartialValue is
     * false, 1 per COMPLETED goal and 0 otherwise, then caps the result at 1. Example: progresses
     * 0.5, 1 and 0.25 give 1.75 / 3, about 0.58; if only the second goal is COMPLETED the result
     * is 1 / 3. An empty list returns 0 without dividing.
     */
    public @Nullable float getCompletionPercent(boolean includePartialValue){
        float totalPercent = 0;
        if (!ListUtils.isEmpty(goals)) {
            for (ChallengeGoalController goal : goals) {
                if (includePartialValue) {
                    totalPercent += goal.getProgressPercentage();
                } else {
                    ChallengeGoalState state = goal.getState();
                    totalPercent += (state == ChallengeGoalState.COMPLETED) ? 1.f : 0.f;
                }
            }
            totalPercent = Math.min(totalPercent / goals.size(), 1.f);
        }
        return totalPercent;
    }

    @Override
    public String toString() {
        // Custom view data is serialized with a fresh default Gson. The badge line uses
        // BadgeController's own toString and prints null when there is no badge reward.
        StringBuilder output = new StringBuilder()
                .append("CHALLENGE\n")
                .append("Id: ").append(getChallengeId()).append("\n")
                .append("Type: ").append(getType().toString()).append("\n")
                .append("State: ").append(getState().toString()).append("\n")
                .append("Start Time: ").append(this.startTime).append("\n")
                .append("End Time: ").append(getEndTime()).append("\n")
                .append("Updated Time: ").append(this.updatedTime).append("\n")
                .append("Is Hidden: ").append(isHidden()).append("\n")
                .append("Custom View Data: ").append(new Gson().toJson(getCustomViewData())).append("\n")
                .append("\n")
                .append("Badge: ").append(getBadge());

        return output.toString();
    }
}
