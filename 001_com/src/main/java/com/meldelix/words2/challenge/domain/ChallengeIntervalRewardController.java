/*
 * Holds one reward tied to a win condition and an interval, copied field by field from a
 * ChallengeIntervalReward. Only the state can change after construction, through setState.
 * Instances are ordered by interval alone, while equals also requires matching unique identifiers.
 * ChallengeController groups lists of these by win condition.
 */
package com.meldelix.words2.challenge.domain;

import androidx.annotation.NonNull;

import com.meldelix.words2.challenge.data.ChallengeIntervalReward;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardState;
import com.meldelix.words2.challenge.data.ChallengeRewardType;

public class ChallengeIntervalRewardController implements Comparable
{
    // Challenge UniqueId
    private long challengeId;

    // Winning condition index
    private int winConditionIndex;

    // The interval associated with this reward
    private int interval;

    // Award type
    private ChallengeRewardType rewardType;

    // UniqueId for reward type.
    private String uniqueIdForRewardType;

    // Current state
    private ChallengeIntervalRewardState state;

    // Unique identifier
    private String uniqueIdentifier;

    // Badge id
    private long badgeId;

    public ChallengeIntervalRewardController(@NonNull ChallengeIntervalReward reward)
    {
        this.challengeId = reward.getChallengeId();
        // Position of the owning win condition; ChallengeController pairs each win condition with
        // a reward list by this same position.
        this.winConditionIndex = reward.getWinConditionIndex();
        this.interval = reward.getInterval();
        this.rewardType = reward.getRewardType();
        this.uniqueIdForRewardType = reward.getUniqueIdForRewardType();
        this.state = reward.getState();
        this.uniqueIdentifier = reward.getUniqueIdentifier();
        this.badgeId = reward.getBadgeId();
    }   

    public long getChallengeId()
    {
        return this.challengeId;
    }

    public long getBadgeId()
    {
        return badgeId;
    }

    public int getWinConditionIndex()
    {
        return this.winConditionIndex;
    }

    public int getInterval()
    {
        return this.interval;
    }

    public ChallengeRewardType getType()
    {
        return this.rewardType;
    }

    public String getUniqueIdForRewardType()
    {
        return this.uniqueIdForRewardType;
    }

    public ChallengeIntervalRewardState getState()
    {
        return this.state;
    }

    /**
     * Only setter; every other field keeps the value copied from the source reward.
     */
    public void setState(@NonNull ChallengeIntervalRewardState state)
    {
        this.state = state;
    }

    public String getUniqueIdentifier()
    {
        return this.uniqueIdentifier;
    }

    @Override
    public String toString()
    {
        return "ChallengeReward\nInterval Reward Challenge ID: " + this.challengeId +
                "\nInterval Reward Win Condition Index: " + this.winConditionIndex +
                "\nInterval Reward Interval: " + this.interval +
                "\nInterval Reward Type: " + this.rewardType.toString() +
                "\nInterval Reward Reward Id: " + this.uniqueIdForRewardType +
                "\nInterval Reward State: " + this.state +
                "\nInterval Reward Unique Id: " + this.uniqueIdentifier +
                "\nInterval Reward Badge Id: " + this.badgeId +
                "\n";
    }

    @Override
    public int compareTo(@NonNull Object another)
    {
        if (another instanceof ChallengeIntervalRewardController) {
            ChallengeIntervalRewardController otherReward = (ChallengeIntervalRewardController) another;
            // The int interval is widened to double; ints convert exactly, so the comparisons
            // below match plain int comparison.
            double otherInterval = otherReward.getInterval();
            if (this.interval < otherInterval)
                return -1;
            else if (this.interval == otherInterval) {
                // Two rewards with the same interval compare as 0 even when their unique
                // identifiers differ, so sorting groups them together although equals reports them
                // as different.
                return 0;
            } else if (this.interval > otherInterval) {
                return 1;
            }
        }

        // Thrown for null and for any other type, because instanceof is false in both cases.
        throw new ClassCastException("another is not an instance of " + ChallengeIntervalRewardController.class.getSimpleName());
    }

    @Override
    public boolean equals(Object other)
    {
        // Null or another type gives false before any field is read.
        if (other == null || !(other instanceof ChallengeIntervalRewardController))
            return false;

        // Both the interval and the unique identifier must match. this.uniqueIdentifier is
        // dereferenced directly, so it must be non-null or this call throws NullPointerException.
        return this.interval == ((ChallengeIntervalRewardController) other).getInterval()
                && this.uniqueIdentifier.equals(((ChallengeIntervalRewardController) other).getUniqueIdentifier());
    }
}
