/*
 * Wraps one ChallengeGoal record for the UI layer. The constructor copies its fields and caches
 * three derived values: the plural-copy flag, the capped progress fraction and whether a subtype
 * is present. These cached values are not recomputed afterwards. Only the goal state can change
 * later, through setGoalState. The localized and config lookups read fixed keys in the custom view
 * data and fall back to a fresh empty map. compareTo orders goals by ascending index, which is
 * what Collections.sort uses when ChallengeController builds its sorted goal list.
 */
package com.meldelix.words2.challenge.domain;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.meldelix.words2.challenge.data.ChallengeGoal;
import com.meldelix.words2.challenge.data.ChallengeGoalState;
import com.meldelix.words2.challenge.data.ChallengeGoalType;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contains the following properties relevant for a Challenge Goal :
 * <p>
 * 1. Index for the Challenge Goal to sort them and render them in the right order on the UI.
 * <p>
 * 2. Target Progress = the target desired to be reached.
 * <p>
 * 3. Current Progress = current value for the goal defined per user basis
 * <p>
 * 4. Residual Progress Percentage - to render the progress bar per goal.
 * <p>
 * 5. Goal Type - to figure our what this Challenge goal is about
 * <p>
 * 6. Goal State - determines how to render the Challenge Goal such as a checkmark if complete on the UI etc.
 * <p>
 * 7. Goal's Custom View Data for the consumer to use the apt text/copy/images while rendering
 */

public class ChallengeGoalController implements Comparable
{
    /**
     * Sort key read by compareTo, so it decides where the goal appears in ChallengeController's
     * goal list.
     */
    private int index;
    private long targetProgress;
    private long currentProgress;
    /**
     * Fraction from 0 to 1, set once in the constructor; setGoalState does not touch it, so it
     * keeps the progress as loaded.
     */
    private float progressPercentage;
    private ChallengeGoalType type;
    private String subtype;
    private boolean hasSubtype;
    private ChallengeGoalState state;
    // Custom view data, like the Challenge's custom view data
    private Map<String, Object> customViewData;

    private List<Integer> starThresholds;

    private boolean pluralCopy;

    private long completionScore;

    private boolean completed;

    private boolean attemptsMayFail;

    private Date nextAttemptAt;

    private long attemptWaitInterval;

    private boolean lastAttemptFailed;

    private int bypassAttemptWaitCoinCost;

    private Map<String, Object> rewardsData;

    private Map<String, Object> attemptMeta;

    private long claimableRewardId;

    private boolean repeatable;

    private long numTimesCompleted;

    private String uniqueIdentifier;

    /**
     * Each derived field reads a field assigned just before it: pluralCopy and progressPercentage
     * read targetProgress and currentProgress, and hasSubtype reads subtype. Those assignments
     * must therefore stay above the lines that use them.
     */
    public ChallengeGoalController(@NonNull ChallengeGoal challengeGoal)
    {
        this.index = challengeGoal.getIndex();
        this.targetProgress = challengeGoal.getTargetProgress();
        // True only when more than one unit is required, for example target 3 gives true, while
        // target 1 or 0 gives false.
        this.pluralCopy = (this.targetProgress > 1);

        this.currentProgress = challengeGoal.getCurrentProgress();
        // Float division capped at 1.0, for example 3 of 4 gives 0.75 and 6 of 4 gives 1.5, which
        // is capped to 1.0. With a target of 0, a positive current gives Infinity, which is capped
        // to 1.0, while a current of 0 gives NaN, which Math.min passes through.
        // ChallengeController treats progress below 1 as uncompleted, so a NaN goal never counts
        // as uncompleted there.
        this.progressPercentage = Math.min((float) currentProgress / targetProgress, 1.0f);

        this.state = challengeGoal.getState();
        this.type = challengeGoal.getType();
        this.subtype = challengeGoal.getSubtype();
        // TextUtils.isEmpty treats null and "" alike, so either one makes hasSubtype false.
        this.hasSubtype = !TextUtils.isEmpty(this.subtype);
        this.customViewData = challengeGoal.getCustomViewData();
        this.completed = challengeGoal.getCompleted();
        this.attemptsMayFail = challengeGoal.getAttemptsMayFail();
        this.nextAttemptAt = challengeGoal.getNextAttemptAt();
        this.attemptWaitInterval = challengeGoal.getAttemptWaitInterval();
        this.lastAttemptFailed = challengeGoal.getLastAttemptFailed();
        this.bypassAttemptWaitCoinCost = challengeGoal.getBypassAttemptWaitCoinCost();
        this.rewardsData = challengeGoal.getRewardsData();
        this.attemptMeta = challengeGoal.getAttemptMeta();
        this.claimableRewardId = challengeGoal.getClaimableRewardId();
        this.repeatable = challengeGoal.isRepeatable();
        this.numTimesCompleted = challengeGoal.getNumTimesCompleted();
        this.uniqueIdentifier = challengeGoal.getUniqueIdentifier();
        this.completionScore = challengeGoal.getCompletionScore();
        this.starThresholds = challengeGoal.getStarThresholds();
    }

    public int getIndex()
    {
        return this.index;
    }

    public long getTargetProgress()
    {
        return this.targetProgress;
    }

    public boolean shouldUsePluralCopy()
    {
        return this.pluralCopy;
    }

    public long getCurrentProgress()
    {
        return this.currentProgress;
    }

    public float getProgressPercentage()
    {
        return this.progressPercentage;
    }

    public ChallengeGoalType getType()
    {
        return this.type;
    }

    public String getSubtype()
    {
        return this.subtype;
    }

    public boolean hasSubtype()
    {
        return this.hasSubtype;
    }

    public ChallengeGoalState getState()
    {
        return this.state;
    }

    public Map<String, Object> getCustomViewData()
    {
        return this.customViewData;
    }

    public boolean getCompleted()
    {
        return this.completed;
    }

    public boolean getAttemptsMayFail()
    {
        return this.attemptsMayFail;
    }

    public Date getNextAttemptAt()
    {
        return this.nextAttemptAt;
    }

    public long getAttemptWaitInterval()
    {
        return this.attemptWaitInterval;
    }

    public boolean getLastAttemptFailed()
    {
        return this.lastAttemptFailed;
    }

    public int getBypassAttemptWaitCoinCost()
    {
        return this.bypassAttemptWaitCoinCost;
    }

    public Map<String, Object> getRewardsData()
    {
        return this.rewardsData;
    }

    @Nullable
    public String getFirstClaimableIdFromRewardsData()
    {
        String claimableId = null;

        // Reads the "claimables" entry of rewardsData as a List, using null as the default when
        // the entry is missing or has a different type.
        Object claimablesObject = ChallengeManagerUtils.extractField(this.rewardsData, "claimables", null, List.class);
        if (claimablesObject != null) {
            List<Object> claimablesList = (List<Object>)claimablesObject;
            // An empty list leaves claimableId null, the same result as a missing entry.
            if (claimablesList.size() > 0) {
                Object claimableObject = claimablesList.get(0);
                // Only the first claimable is read; it is cast to Map, so that element must be a
                // map, and its "id" must be a String or the default null comes back.
                claimableId = ChallengeManagerUtils.extractField((Map)claimableObject, "id", null, String.class);
            }
        }

        return claimableId;
    }

    public Map<String, Object> getAttemptMeta()
    {
        return this.attemptMeta;
    }

    public boolean isRepeatable()
    {
        return this.repeatable;
    }

    public long getNumTimesCompleted()
    {
        return this.numTimesCompleted;
    }

    public String getUniqueIdentifier()
    {
        return this.uniqueIdentifier;
    }

    public long getCompletionScore()
    {
        return this.completionScore;
    }

    public List<Integer> getStarThresholds()
    {
        return this.starThresholds;
    }

    /**
     * Changes only the state. completed, progressPercentage and ChallengeController's
     * completed-goal count, which is taken once at construction, keep their loaded values.
     */
    public void setGoalState(@NonNull ChallengeGoalState goalState)
    {
        this.state = goalState;
    }

    /**
     * Returns the Challenge Goal Custom Data for the provided locale
     *
     * @param locale The locale in which the strings need to shown in UI
     * @return Challenge Goal Custom Data for the provided locale
     */
    public Map<String, Object> getLocalizedCustomData(@NonNull String locale)
    {
        Map<String, Object> customViewData = this.getCustomViewData();
        if (customViewData != null) {
            // The custom view data is keyed by locale at the top level, and each locale value is
            // its own map of display strings.
            Object localizedData = customViewData.get(locale);
            if (localizedData instanceof Map) {
                return (Map<String, Object>) localizedData;
            }
        }
        // A new empty map is returned when there is no custom data or the locale entry is not a
        // map, so callers never get null, but writes to this fallback are not kept.
        return new HashMap();
    }

    public Map<String, Object> getConfigCustomData()
    {
        Map<String, Object> customViewData = this.getCustomViewData();
        if (customViewData != null) {
            // Same lookup as the localized data, but under the fixed "config" key instead of a
            // locale.
            Object config = customViewData.get("config");
            if (config instanceof Map) {
                return (Map<String, Object>) config;
            }
        }
        return new HashMap();
    }

    public long getClaimableRewardId()
    {
        return this.claimableRewardId;
    }

    @Override
    public String toString()
    {
        return "ChallengeGoal\nGoal Index: " + this.getIndex() + "\nGoal Type: " + this.getType().toString()
                + "\nGoal Subtype: " + this.getSubtype() + "\nRepeatable:" + this.repeatable
                + "\nGoal State: " + this.getState().toString()
                + "\nCurrent Progress: " + this.getCurrentProgress()
                + "\nTarget Progress: " + this.getTargetProgress()
                + "\nNum Times Completed: " + this.numTimesCompleted
                + "\nCompletion Score: " + this.getCompletionScore()
                + "\nCustom Attributes: " + new Gson().toJson(this.getCustomViewData()).toString()
                + "\nSS V2 Params:" + "\nCompleted: " + this.completed
                + "\nFailable: " + this.attemptsMayFail + "\nNext attempt at: " + this.nextAttemptAt
                + "\nWait interval: " + this.attemptWaitInterval + "\nRetrying: " + this.lastAttemptFailed
                + "\nWait cost: " + this.bypassAttemptWaitCoinCost + "\nRewards data: " + new Gson().toJson(this.rewardsData)
                + "\nAttempt meta: " + new Gson().toJson(this.attemptMeta) + "\n";
    }

    @Override
    public int compareTo(Object another)
    {
        // Returns -1, 0 or 1 by comparing indices; goals with equal indices compare as 0, so
        // Collections.sort keeps them in their incoming order.
        if (another instanceof ChallengeGoalController) {
            ChallengeGoalController weeklyChallengeGoal = (ChallengeGoalController) another;
            int firstIndex = this.getIndex();
            int secondIndex = weeklyChallengeGoal.getIndex();

            // Goals are ordered by ascending index.
            if (firstIndex < secondIndex) {
                return -1;
            } else if (firstIndex == secondIndex) {
                return 0;
            } else if (firstIndex > secondIndex) {
                return 1;
            }
        }
        // Reached for null or any argument that is not a goal controller, so a list mixing types
        // cannot be sorted.
        throw new ClassCastException("another is now an instance of WeeklyChallengeGoalPresenter");
    }
}
