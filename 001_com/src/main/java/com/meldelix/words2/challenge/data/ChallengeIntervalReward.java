/*
 * Holds one challenge reward: the challenge id, reward type, a type-specific id, the interval and
 * win-condition index it belongs to, its state and a badge id.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.base.localstorage.ModelObject;

public class ChallengeIntervalReward extends ModelObject {
    private long challengeId;
    private ChallengeRewardType rewardType;
    private String uniqueIdForRewardType;
    private int interval;
    private int winConditionIndex;
    private ChallengeIntervalRewardState state;
    private long badgeId;

    public ChallengeIntervalReward(long challengeId, ChallengeRewardType rewardType, String uniqueIdForRewardType, int interval, int winConditionIndex, ChallengeIntervalRewardState state, long badgeId) {
        this.challengeId = challengeId;
        this.rewardType = rewardType;
        this.uniqueIdForRewardType = uniqueIdForRewardType;
        this.interval = interval;
        this.winConditionIndex = winConditionIndex;
        this.state = state;
        this.badgeId = badgeId;
    }

    @NonNull
    public String getUniqueIdentifier() {
        // Joins challenge id, win-condition index and interval with underscores, e.g. 42, 1, 3
        // gives "42_1_3". Reward type, state and badge are not part of it, so rewards that share
        // those three numbers share one stored row.
        return this.challengeId + "_" + this.winConditionIndex + "_" + this.interval;
    }

    @Override
    public long serverId() {
        // Returns a fixed 0; the storage class keys rows by the unique_id column, filled from
        // getUniqueIdentifier.
        return 0;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public ChallengeRewardType getRewardType() {
        return rewardType;
    }

    public String getUniqueIdForRewardType() {
        return uniqueIdForRewardType;
    }

    public int getInterval() {
        return interval;
    }

    public int getWinConditionIndex() {
        return winConditionIndex;
    }

    public ChallengeIntervalRewardState getState() {
        return state;
    }

    public long getBadgeId() {
        return badgeId;
    }
}
