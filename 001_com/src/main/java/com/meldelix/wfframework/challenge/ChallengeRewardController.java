/*
 * Wraps one ChallengeReward for presentation. The constructor copies the reward's index, ids,
 * type, state, reward-type id and custom view data, and keeps a BadgeController that is handed out
 * only for badge rewards. A goal index of -1 in the reward marks a reward tied to no goal.
 * Controllers sort by reward index through compareTo, and getLocalizedCustomData pulls one nested
 * map out of the custom data by key.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.datamodel.ChallengeReward;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeRewardType;

import java.util.HashMap;
import java.util.Map;

public class ChallengeRewardController implements Comparable {
    private int index;
    private long challengeId;
    private boolean hasGoalId;
    private long challengeGoalId;
    private ChallengeRewardType type;
    private ChallengeRewardState state;
    /**
     * Holds the same map object the reward returned, not a copy, so later edits to that map show
     * here; the scalar and enum fields are snapshots and do not follow later setter calls on the
     * reward.
     */
    private Map<String, Object> customViewData;
    private String uniqueIdForRewardType;
    private BadgeController badgeController;

    public ChallengeRewardController(@NonNull ChallengeReward reward, BadgeController badgeController) {
        this.badgeController = badgeController;
        this.index = reward.getIndex();
        this.challengeId = reward.getChallengeId();
        this.challengeGoalId = reward.getChallengeGoalIndex();
        // -1 is what ChallengeReward's shorter constructor stores when no goal is given, so goal
        // index 0 gives true and -1 gives false.
        this.hasGoalId = challengeGoalId != -1;
        this.state = reward.getRewardState();
        this.type = reward.getRewardType();
        this.customViewData = reward.getCustomViewData();
        this.uniqueIdForRewardType = reward.getUniqueIdForRewardType();
    }

    public int getIndex() {
        return index;
    }

    public long getChallengeId() {
        return challengeId;
    }

    public boolean hasChallengeGoalId() {
        return hasGoalId;
    }

    public long getChallengeGoalId() {
        return challengeGoalId;
    }

    public ChallengeRewardType getType() {
        return type;
    }

    public ChallengeRewardState getState() {
        return state;
    }

    public String getUniqueIdForRewardType() {
        return uniqueIdForRewardType;
    }

    /**
     * Returns the value stored under the key when that value is itself a Map, else a new empty
     * map; null custom data, a missing key and a non-map value all give the empty map. With data
     * {"en": {...}}, key "en" returns that inner map itself, so edits to it write through, while
     * "fr" returns a fresh empty map.
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String localizationKey) {
        Map<String, Object> localizedCustomViewData = new HashMap<>();

        if(null != customViewData) {
            Object dataObject = customViewData.get(localizationKey);

            if(dataObject instanceof Map) {
                localizedCustomViewData = (Map<String, Object>) dataObject;
            }
        }

        return localizedCustomViewData;
    }

    /**
     * Builds a multi-line debug dump with one labelled line per field; custom data is written as
     * JSON by Gson.
     */
    public String toString() {
        StringBuilder logString = new StringBuilder();

        logString.append("ChallengeReward").append("\n");
        logString.append("Reward Index: ").append(getIndex()).append("\n");
        logString.append("Reward Challenge ID: ").append(getChallengeId()).append("\n");
        logString.append("Reward Challenge Goal ID: ").append(getChallengeGoalId()).append("\n");
        logString.append("Reward Type: ").append(getType().toString()).append("\n");
        logString.append("Reward State: ").append(getState().toString()).append("\n");
        logString.append("Custom Attributes: ").append(new Gson().toJson(customViewData).toString()).append("\n");

        return logString.toString();
    }

    /**
     * Orders controllers by reward index only, ascending: index 2 against 5 gives -1, 5 against 2
     * gives 1, and equal indexes give 0. Because the class implements raw Comparable, any other
     * argument type is rejected with ClassCastException.
     */
    public int compareTo(Object another) {
        if (!(another instanceof ChallengeRewardController)) {
            throw new ClassCastException("another is not an instance of WeeklyChallengeRewardPresenter");
        }

        int anotherGoalIndex = ((ChallengeRewardController) another).getIndex();
        int goalIndex = this.getIndex();

        int retVal;
        if (goalIndex < anotherGoalIndex) {
            retVal = -1;
        } else if (goalIndex == anotherGoalIndex) {
            retVal = 0;
        } else {
            // (goalIndex > anotherGoalIndex)
            retVal = 1;
        }

        return retVal;
    }

    /**
     * Returns the stored controller only when the reward type is BADGE; for PACKAGE, UNKNOWN or
     * INVALID it returns null even if one was passed to the constructor.
     */
    public BadgeController getBadgeController(){
        if(ChallengeRewardType.BADGE != type){
            return null;
        }
        return badgeController;
    }
}
