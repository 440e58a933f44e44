/*
 * Holds one reward of a challenge: its index, challenge id, the goal index it belongs to (-1 when
 * it belongs to no goal), its type and state, an id specific to the reward type, and custom view
 * data. The shorter constructor delegates to the longer one with goal index -1, which
 * ChallengeRewardController reads as having no goal. Index, type and state can be changed through
 * setters after construction.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meldelix.wfframework.datamodel.ModelObject;

import java.util.Map;

public class ChallengeReward extends ModelObject {

    private long challengeId;
    private int index;

    private long challengeGoalIndex;
    private ChallengeRewardType rewardType;
    private ChallengeRewardState rewardState;
    private String uniqueIdForRewardType;

    private Map<String, Object> customViewData;

    public ChallengeReward(int id,
                           long challengeId,
                           ChallengeRewardType rewardType,
                           String uniqueIdForRewardType,
                           ChallengeRewardState rewardState,
                           @NonNull Map<String, Object> customViewData) {
        // -1 is the no-goal marker; ChallengeRewardController derives hasChallengeGoalId from it.
        this(id, challengeId, -1, rewardType, uniqueIdForRewardType, rewardState, customViewData);
    }

    /**
     * The id parameter becomes the reward index, which also serves as server id; ModelObject's
     * no-argument constructor runs implicitly.
     */
    public ChallengeReward(int id,
                           long challengeId,
                           long challengeGoalIndex,
                           ChallengeRewardType rewardType,
                           String uniqueIdForRewardType,
                           ChallengeRewardState rewardState,
                           @NonNull Map<String, Object> customViewData) {
        this.index = id;
        this.challengeId = challengeId;
        this.challengeGoalIndex = challengeGoalIndex;
        this.rewardType = rewardType;
        this.uniqueIdForRewardType = uniqueIdForRewardType;
        this.rewardState = rewardState;
        this.customViewData = customViewData;
    }

    @Override
    public long getServerId(){ return index; }

    /**
     * Joins challenge id, index and goal index with underscores: challenge 42, index 3 with no
     * goal gives "42_3_-1".
     */
    public @NonNull String getUniqueIdentifier() {
        return challengeId + "_" + index + "_" + challengeGoalIndex;
    }

    public int getIndex() {
        return index;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public long getChallengeGoalIndex() {
        return challengeGoalIndex;
    }

    public ChallengeRewardType getRewardType() {
        return rewardType;
    }

    public String getUniqueIdForRewardType() { return uniqueIdForRewardType; }

    public ChallengeRewardState getRewardState() {
        return rewardState;
    }

    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    /**
     * Changing the index also changes getServerId and getUniqueIdentifier, and the sort position
     * of any controller built from this reward afterwards.
     */
    public void setIndex(int index) { this.index = index; }

    public void setRewardType(@NonNull ChallengeRewardType rewardType) { this.rewardType = rewardType; }

    public void setRewardState(@NonNull ChallengeRewardState rewardState) { this.rewardState = rewardState; }

    /**
     * Builds a multi-line debug dump; type and state are printed through their toString, and
     * custom data is written as JSON with Gson.
     */
    public String toString() {
        StringBuilder logString = new StringBuilder();

        logString.append("ChallengeReward").append("\n");
        logString.append("Unique Id: ").append(getUniqueIdentifier()).append("\n");
        logString.append("Challenge Id: ").append(getChallengeId()).append("\n");
        logString.append("Challenge Goal Index: ").append(getChallengeGoalIndex()).append("\n");
        logString.append("Reward Index: ").append(getIndex()).append("\n");
        logString.append("Reward Type: ").append(getRewardType().toString()).append("\n");
        logString.append("Reward Specific Unique Id: ").append(getUniqueIdForRewardType()).append("\n");
        logString.append("Reward State: ").append(getRewardState().toString()).append("\n");
        logString.append("Custom Attributes: ").append(new Gson().toJson(getCustomViewData())).append("\n");

        return logString.toString();
    }
}
