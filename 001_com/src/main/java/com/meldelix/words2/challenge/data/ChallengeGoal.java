/*
 * Holds one goal of a challenge: progress toward a target, state, attempt timing, failure flags
 * and coin cost, reward and attempt metadata, repeat count, score and star thresholds. All values
 * arrive through the constructor, and only the state and the claimable reward id change afterward.
 * A goal is told apart by its challenge id together with its index, while serverId returns only
 * the index. toString renders every field for debugging, with maps as JSON through Gson and
 * nextAttemptAt through DateUtils.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.wwf3.base.localstorage.ModelObject;
import com.meldelix.words2.common.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ChallengeGoal extends ModelObject {
    /**
     * Position of the goal within its challenge. serverId and getUniqueIdentifier are both built
     * from it.
     */
    private int index;
    private long challengeId;
    private long currentProgress;
    private long targetProgress;
    private ChallengeGoalType type;
    private String subtype;
    private ChallengeGoalState state;
    private Map<String, Object> customViewData;
    private boolean completed;
    private boolean attemptsMayFail;
    /**
     * May be null, as the constructor's annotation allows.
     */
    private Date nextAttemptAt;
    private long attemptWaitInterval;
    private boolean lastAttemptFailed;
    private int bypassAttemptWaitCoinCost;
    private Map<String, Object> rewardsData;
    private Map<String, Object> attemptMeta;
    private long claimableRewardId;
    private boolean repeatable;
    private long numTimesCompleted;
    private long completionScore;
    /**
     * Kept exactly as given. Nothing here checks their order or compares them with targetProgress.
     */
    private List<Integer> starThresholds;

    public ChallengeGoal(int index, long challengeId, ChallengeGoalType type, @Nullable String subtype,
                         ChallengeGoalState state,
                         long currentProgress, long targetProgress, Map<String, Object> customViewData,
                         boolean completed, boolean attemptsMayFail, @Nullable Date nextAttemptAt, long attemptWaitInterval,
                         boolean lastAttemptFailed, int bypassAttemptWaitCoinCost, Map<String, Object> rewardsData,
                         Map<String, Object> attemptMeta, long claimableRewardId,
                         boolean repeatable, long numTimesCompleted, long completionScore,
                         List<Integer> starThresholds) {
        this.index = index;
        this.challengeId = challengeId;
        this.type = type;
        this.subtype = subtype;
        this.state = state;
        this.currentProgress = currentProgress;
        this.targetProgress = targetProgress;
        this.customViewData = customViewData;
        this.completed = completed;
        this.attemptsMayFail = attemptsMayFail;
        this.nextAttemptAt = nextAttemptAt;
        this.attemptWaitInterval = attemptWaitInterval;
        this.lastAttemptFailed = lastAttemptFailed;
        this.bypassAttemptWaitCoinCost = bypassAttemptWaitCoinCost;
        this.rewardsData = rewardsData;
        this.attemptMeta = attemptMeta;
        this.claimableRewardId = claimableRewardId;

        this.repeatable = repeatable;
        this.numTimesCompleted = numTimesCompleted;
        this.completionScore = completionScore;
        this.starThresholds = starThresholds;
    }

    /**
     * Only the index, so goals of different challenges can report the same id. getUniqueIdentifier
     * adds the challenge id to separate them.
     */
    @Override
    public long serverId() {
        return (long)this.index;
    }

    /**
     * Joins the challenge id and the index with an underscore. For example, challengeId 42 and
     * index 3 give "42_3".
     */
    @NonNull
    public String getUniqueIdentifier() {
        return String.format("%s_%s", this.challengeId, this.index);
    }

    public int getIndex() {
        return this.index;
    }

    public long getChallengeId() {
        return this.challengeId;
    }

    /**
     * Returned as stored. Nothing in this class keeps currentProgress at or below targetProgress.
     */
    public long getCurrentProgress() {
        return this.currentProgress;
    }

    public long getTargetProgress() {
        return this.targetProgress;
    }

    public ChallengeGoalType getType() {
        return this.type;
    }

    @Nullable
    public String getSubtype() {
        return this.subtype;
    }

    public ChallengeGoalState getState() {
        return this.state;
    }

    public Map<String, Object> getCustomViewData() {
        return this.customViewData;
    }

    public boolean getCompleted() {
        return this.completed;
    }

    public boolean getAttemptsMayFail() {
        return this.attemptsMayFail;
    }

    public Date getNextAttemptAt() {
        return this.nextAttemptAt;
    }

    public long getAttemptWaitInterval() {
        return this.attemptWaitInterval;
    }

    public boolean getLastAttemptFailed() {
        return this.lastAttemptFailed;
    }

    public int getBypassAttemptWaitCoinCost() {
        return this.bypassAttemptWaitCoinCost;
    }

    public Map<String, Object> getRewardsData() {
        return this.rewardsData;
    }

    public Map<String, Object> getAttemptMeta() {
        return this.attemptMeta;
    }

    public long getClaimableRewardId() {
        return this.claimableRewardId;
    }

    /**
     * Changes only this object, and the caller must persist the new state separately.
     */
    public void setState(@NonNull ChallengeGoalState state) {
        this.state = state;
    }

    public void setClaimableRewardId(long rewardId) { this.claimableRewardId = rewardId; }

    public boolean isRepeatable() { return this.repeatable; }

    public long getNumTimesCompleted() { return this.numTimesCompleted; }

    public long getCompletionScore() { return this.completionScore; }

    public List<Integer> getStarThresholds() { return this.starThresholds; }

    /**
     * Calls toString on type and state, so both must be non-null. Subtype, claimableRewardId and
     * starThresholds are left out of the text. lastAttemptFailed is shown as "Retrying" and
     * bypassAttemptWaitCoinCost as "Retry coin cost". Each map is rendered by a new Gson instance.
     */
    @Override
    public String toString() {
        return String.format("ChallengeGoal\nUnique Id: %s\n" +
                        "Challenge Id: %s\n" +
                        "Goal Index: %s\n" +
                        "Goal Type: %s\n" +
                        "Repeatable:%s\n" +
                        "Goal State: %s\n" +
                        "Current Progress: %s\n" +
                        "Target Progress: %s\n" +
                        "Num Times Completed: %s\n" +
                        "Completion Score: %s\n" +
                        "Custom Attributes: %s\n" +
                        "SS V2 Params:\nCompleted: %s\nFailable: %s\nNext attempt at: %s\nWait interval: %s\nRetrying: %s\nRetry coin cost: %s\nRewards data: %s\nAttempt meta: %s\n",
                this.getUniqueIdentifier(), this.getChallengeId(), this.getIndex(), this.getType().toString(), this.repeatable,
                this.getState().toString(), this.getCurrentProgress(), this.getTargetProgress(),
                this.getNumTimesCompleted(), this.getCompletionScore(), new Gson().toJson(this.customViewData),
                this.completed, this.attemptsMayFail, DateUtils.dateToISO8601(this.nextAttemptAt), this.attemptWaitInterval,
                this.lastAttemptFailed, this.bypassAttemptWaitCoinCost, new Gson().toJson(this.rewardsData), new Gson().toJson(this.attemptMeta));
    }
}
