/*
 * Holds one challenge as a model object: its server id, state, type, the start, end, updated and
 * visible times, a hidden flag and free-form custom view data. The two constructors differ only in
 * whether a local id is passed on to ModelObject. The server id is exposed both through
 * getChallengeId and the getServerId override. State is the only field that can change after
 * construction, through setChallengeState.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meldelix.wfframework.datamodel.ModelObject;

import java.util.Date;
import java.util.Map;

public class Challenge extends ModelObject {

    private ChallengeState state;
    private ChallengeType type;
    private long challengeId;

    private Date startTime;
    private Date endTime;
    private Date updatedTime;
    private Date visibleTime;

    private boolean hidden;

    private Map<String, Object> customViewData;

    /**
     * Builds a challenge with a local id, which goes to the ModelObject constructor; serverId
     * becomes challengeId.
     */
    public Challenge(int id,
                     long serverId,
                     @NonNull ChallengeState state,
                     @NonNull ChallengeType type,
                     @NonNull Date startTime,
                     @NonNull Date endTime,
                     @NonNull Date updatedTime,
                     boolean hidden,
                     @NonNull Map<String, Object> customViewData,
                     @NonNull Date visibleTime) {
        super(id);

        this.challengeId = serverId;
        this.state = state;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;

        this.updatedTime = updatedTime;

        this.hidden = hidden;

        this.customViewData = customViewData;
        this.visibleTime = visibleTime;
    }

    /**
     * Same as the other constructor but calls the no-argument ModelObject constructor, so no local
     * id is passed on.
     */
    public Challenge(long serverId,
                     @NonNull ChallengeState state,
                     @NonNull ChallengeType type,
                     @NonNull Date startTime,
                     @NonNull Date endTime,
                     @NonNull Date updatedTime,
                     boolean hidden,
                     @NonNull Map<String, Object> customViewData,
                     @NonNull Date visibleTime) {
        super();

        this.challengeId = serverId;
        this.state = state;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;

        this.updatedTime = updatedTime;

        this.hidden = hidden;

        this.customViewData = customViewData;
        this.visibleTime = visibleTime;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public @NonNull Date getStartTime() {
        return startTime;
    }

    public @NonNull Date getEndTime() {
        return endTime;
    }

    public @NonNull Date getUpdatedTime() {
        return updatedTime;
    }

    public @NonNull Date getVisibleTime() {
        return visibleTime;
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

    public Map<String, Object> getCustomViewData() {
        return customViewData;
    }

    /**
     * The only mutator; every other field is fixed once a constructor returns.
     */
    public void setChallengeState(@NonNull ChallengeState challengeState) {
        state = challengeState;
    }

    /**
     * Builds a multi-line debug dump with one labelled line per field; dates use Date.toString and
     * custom data is written as JSON by Gson. The hidden flag is not included.
     */
    public String toString() {
        StringBuilder logString = new StringBuilder();

        logString.append("CHALLENGE").append("\n");
        logString.append("Id: ").append(getChallengeId()).append("\n");
        logString.append("Type: ").append(getType().toString()).append("\n");
        logString.append("State: ").append(getState().toString()).append("\n");
        logString.append("Start Time: ").append(getStartTime()).append("\n");
        logString.append("End Time: ").append(getEndTime()).append("\n");
        logString.append("Updated Time: ").append(getUpdatedTime()).append("\n");
        logString.append("Custom Attributes: ").append(new Gson().toJson(getCustomViewData()).toString()).append("\n");
        logString.append("Visible Time: ").append(getVisibleTime()).append("\n");

        return logString.toString();
    }

    /**
     * Returns the same value as getChallengeId, the serverId given to either constructor.
     */
    @Override
    public long getServerId() {
        return challengeId;
    }
}
