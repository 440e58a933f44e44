/*
 * Holds one goal of a challenge: its position within the challenge, current and target progress,
 * type, optional subtype, state and custom view data. It also carries retry-related fields
 * (completed, whether attempts may fail, the next attempt time as text, a wait interval, whether
 * the last attempt failed) and a completesWithData map. The constructor takes every field, and
 * only state can change afterwards, through setState. A goal is identified within its challenge by
 * index and across challenges by getUniqueIdentifier, which joins both ids.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.wfframework.datamodel.ModelObject;

import java.util.Map;

public class ChallengeGoal extends ModelObject {

    private long challengeId;
    private int index;

    private long currentProgress;
    private long targetProgress;

    private ChallengeGoalType type;
    private String subtype;
    private ChallengeGoalState state;

    private Map<String, Object> customViewData;

    private boolean completed;
    private boolean attemptsMayFail;
    private String nextAttemptAt;
    private long attemptWaitInterval;
    private boolean lastAttemptFailed;
    private Map<String, Object> completesWithData;

    /**
     * Takes every field; no local id is passed on, so ModelObject's no-argument constructor runs
     * implicitly. subtype may be null, while both maps are marked non-null.
     */
    public ChallengeGoal(int index,
                         long challengeId,
                         @NonNull ChallengeGoalType type,
                         @Nullable String subtype,
                         @NonNull ChallengeGoalState state,
                         long currentProgress,
                         long targetProgress,
                         @NonNull Map<String, Object> customViewData,
                         boolean completed,
                         boolean attemptsMayFail,
                         String nextAttemptAt,
                         long attemptWaitInterval,
                         boolean lastAttemptFailed,
                         @NonNull Map<String, Object> completesWithData) {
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
        this.completesWithData = completesWithData;
    }

    /**
     * Returns the goal index widened to long, not the challenge id, so two goals at the same index
     * in different challenges report the same server id.
     */
    public long getServerId(){
        return index;
    }

    /**
     * Joins challenge id and index with an underscore: challenge 7, index 2 gives "7_2".
     */
    public @NonNull String getUniqueIdentifier() {
        return challengeId + "_" + index;
    }

    public int getIndex() {
        return index;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getTargetProgress() {
        return targetProgress;
    }

    public @NonNull ChallengeGoalType getType() {
        return type;
    }

    public @Nullable String getSubtype() {
        return subtype;
    }

    public @NonNull ChallengeGoalState getState() {
        return state;
    }

    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    public boolean getCompleted() { return  completed; }

    public boolean getAttemptsMayFail() { return attemptsMayFail; }

    /**
     * Returned exactly as supplied; this class does not parse the time text.
     */
    public String getNextAttemptAt() { return nextAttemptAt; }

    public long getAttemptWaitInterval() { return attemptWaitInterval; }

    public boolean getLastAttemptFailed() { return lastAttemptFailed; }

    public Map<String, Object> getCompletesWithData() { return completesWithData; }

    /**
     * The only mutator; progress and the retry fields stay as constructed.
     */
    public void setState(@NonNull ChallengeGoalState challengeGoalState) {
        state = challengeGoalState;
    }

    /**
     * Dumps every field except subtype on its own labelled line, with both maps written as JSON by
     * Gson.
     */
    public String toString() {
        StringBuilder logString = new StringBuilder();

        logString.append("ChallengeGoal").append("\n");
        logString.append("Unique Id: ").append(getUniqueIdentifier()).append("\n");
        logString.append("Challenge Id: ").append(getChallengeId()).append("\n");
        logString.append("Goal Index: ").append(getIndex()).append("\n");
        logString.append("Goal Type: ").append(getType().toString()).append("\n");
        logString.append("Goal State: ").append(getState().toString()).append("\n");
        logString.append("Current Progress: ").append(getCurrentProgress()).append("\n");
        logString.append("Target Progress: ").append(getTargetProgress()).append("\n");
        logString.append("Custom Attributes: ").append(new Gson().toJson(customViewData)).append("\n");

        // SS V2 Params
        logString.append("SS V2 Params:").append("\n");
        logString.append("Completed: ").append(completed).append("\n");
        logString.append("Failable: ").append(attemptsMayFail).append("\n");
        logString.append("Next attempt at: ").append(nextAttemptAt).append("\n");
        logString.append("Wait interval: ").append(attemptWaitInterval).append("\n");
        logString.append("Retrying: ").append(lastAttemptFailed).append("\n");
        logString.append("Completes with data: ").append(new Gson().toJson(completesWithData)).append("\n");

        return logString.toString();
    }
}
