/*
 * Holds one challenge as a plain model. The constructor takes every field and the getters return
 * them as stored. Only the state and the claimable reward id can be changed afterward. serverId
 * reports the challenge id, the same value ChallengeDatabaseStorage uses as its key column.
 * toString builds a multi-line debug text, with the custom view data rendered as JSON.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.wwf3.base.localstorage.ModelObject;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class Challenge extends ModelObject {
    private long challengeId;
    private ChallengeState state;
    private ChallengeType type;
    private ChallengeStatus status;
    private Date startTime;
    private Date endTime;
    private Date updatedTime;
    private boolean hidden;
    /**
     * Free-form display attributes. ChallengeDatabaseStorage saves them as a JSON string and, on
     * update, leaves the stored value untouched when this map is empty.
     */
    private Map<String, Object> customViewData;
    private Date visibleTime;
    private String name;
    private long claimableRewardId;
    /**
     * Parsed win conditions. ChallengeDatabaseStorage writes them as a JSON array and drops
     * entries whose key maps to an invalid type when it reads them back.
     */
    private List<ChallengeWinCondition> winConditions;

    public Challenge(long challengeId, ChallengeState state, ChallengeType type,
                     ChallengeStatus status, Date startTime, Date endTime, Date updatedTime, boolean hidden,
                     Map<String, Object> customViewData,
                     Date visibleTime, String name, long claimableRewardId, List<ChallengeWinCondition> winConditions) {
        this.challengeId = challengeId;
        this.state = state;
        this.type = type;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.updatedTime = updatedTime;
        this.hidden = hidden;
        this.customViewData = customViewData;
        this.visibleTime = visibleTime;
        this.name = name;
        this.claimableRewardId = claimableRewardId;
        this.winConditions = winConditions;
    }

    public long getChallengeId() {
        return this.challengeId;
    }

    @NonNull
    public Date getStartTime() {
        return this.startTime;
    }

    @NonNull
    public Date getEndTime() {
        return this.endTime;
    }

    @NonNull
    public Date getUpdatedTime() {
        return this.updatedTime;
    }

    @NonNull
    public Date getVisibleTime() {
        return this.visibleTime;
    }

    @NonNull
    public ChallengeType getType() {
        return this.type;
    }

    @NonNull
    public ChallengeStatus getStatus() { return this.status; }

    @NonNull
    public ChallengeState getState() { return this.state; }

    public long getClaimableRewardId() { return this.claimableRewardId; }

    public boolean isHidden() { return this.hidden; }

    @Nullable
    public String getName() { return this.name; }

    public Map<String, Object> getCustomViewData() {
        return this.customViewData;
    }

    /**
     * Changes only this object. saveServerFields leaves the stored state as it is, so the new
     * value reaches the table only through saveAllFields or ChallengeDatabaseStorage.updateState.
     */
    public void setChallengeState(@NonNull ChallengeState state) {
        this.state = state;
    }

    public void setClaimableRewardId(long id) {
        this.claimableRewardId = id;
    }

    public List<ChallengeWinCondition> getWinConditions() { return this.winConditions; }

    /**
     * Returns the challenge id, so the model and its table row share one key.
     */
    @Override
    public long serverId() {
        return this.challengeId;
    }

    /**
     * Calls toString on type, status and state, so all three must be non-null. The hidden flag,
     * claimable reward id and win conditions are not part of the text. A new Gson instance renders
     * the custom view data on each call.
     */
    @Override
    public String toString() {
        return String.format("CHALLENGE\nId: %s\nName: %s\nType: %s\nStatus: %s\nState: %s\nStart Time: %s" +
                "\nEnd Time: %s\nUpdated Time: %s\nCustom Attributes: %s\nVisible Time: %s\n",
                this.getChallengeId(), this.name, this.getType().toString(), this.getStatus().toString(), this.getState().toString(),
                this.getStartTime(), this.getEndTime(), this.getUpdatedTime(), new Gson().toJson(this.getCustomViewData()).toString(), this.getVisibleTime());
    }
}
