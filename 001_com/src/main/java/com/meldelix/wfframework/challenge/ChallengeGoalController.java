/*
 * Holds one challenge goal's values for display, copied from a ChallengeGoal at construction. The
 * constructor also works out a capped progress fraction, a plural-copy flag and a has-subtype flag
 * up front. ChallengeController sorts these objects by goal index through compareTo and reads
 * their progress and state to rank goals and compute completion.
 */
package com.meldelix.wfframework.challenge;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoal;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalState;
import com.meldelix.wfframework.challenge.datamodel.ChallengeGoalType;

import java.util.HashMap;
import java.util.Map;

public class ChallengeGoalController implements Comparable {

    private int index;
    private long targetProgress;
    private long currentProgress;
    private float progressPercentage;
    private ChallengeGoalType type;
    private String subtype;
    private boolean hasSubtype;
    private ChallengeGoalState state;
    private boolean usePluralCopy;
    private Map<String, Object> customViewData;

    public ChallengeGoalController(@NonNull ChallengeGoal goal) {
        this.index = goal.getIndex();
        this.targetProgress = goal.getTargetProgress();
        // Plural wording is chosen only for targets above 1; a target of 1 or less uses singular
        // copy.
        this.usePluralCopy = this.targetProgress > 1;
        this.currentProgress = goal.getCurrentProgress();

        // Ensure that the progress percentage is not greater than one
        float percentage = (float) this.currentProgress / this.targetProgress;
        // The float cast avoids integer division: 3 of 4 gives 0.75, and 6 of 4 gives 1.5, which
        // the clamp lowers to 1.
        this.progressPercentage = Math.min(percentage, 1f);
        this.state = goal.getState();
        this.type = goal.getType();
        this.subtype = goal.getSubtype();
        // TextUtils.isEmpty treats both null and an empty string as having no subtype.
        this.hasSubtype = !TextUtils.isEmpty(this.subtype);
        this.customViewData = goal.getCustomViewData();
    }

    public int getIndex() {
        return index;
    }

    public long getTargetProgress() {
        return targetProgress;
    }

    public boolean shouldUsePluralCopy() {
        return usePluralCopy;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public float getProgressPercentage() {
        return progressPercentage;
    }

    public ChallengeGoalType getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public boolean hasSubtype() {
        return hasSubtype;
    }

    public ChallengeGoalState getState() {
        return state;
    }

    /**
     * Same lookup as ChallengeController.getLocalizedCustomData, applied to this goal's own custom
     * view data. Only a Map value is returned, and anything else gives a new empty HashMap.
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String localeKey) {
        Map<String, Object> customViewData = this.customViewData;
        if (customViewData != null) {
            Object localeCustomData = customViewData.get(localeKey);
            if(localeCustomData instanceof Map) {
                return (Map<String, Object>)localeCustomData;
            }
        }

        return new HashMap<>();
    }

    @Override
    public String toString(){
        // Custom attributes are serialized with a fresh default Gson, which writes null custom
        // data as the text null.
        StringBuilder output = new StringBuilder()
                .append("ChallengeGoal\n")
                .append("Goal Index: ").append(this.getIndex()).append("\n")
                .append("Goal Type: ").append(this.getType().toString()).append("\n")
                .append("Goal Subtype: ").append(this.getSubtype()).append("\n")
                .append("Goal State: ").append(this.getState().toString()).append("\n")
                .append("Current Progress: ").append(this.getCurrentProgress()).append("\n")
                .append("Target Progress: ").append(this.getTargetProgress()).append("\n")
                .append("Custom Attributes: ").append(new Gson().toJson(this.customViewData).toString()).append("\n");

        return output.toString();
    }

    @Override
    public int compareTo(Object another) {
        if (another instanceof ChallengeGoalController) {
            return Integer.compare(this.getIndex(), ((ChallengeGoalController)another).getIndex());
        }
        throw new ClassCastException("another is now an instance of WeeklyChallengeGoalPresenter");
    }
}
