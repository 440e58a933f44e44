/*
 * Value types for the outcome of an extended claim: the per-item claim results, plus the user's
 * level and XP after the claim. UserLevelUpdate is read from JSON through its Gson type adapter,
 * using the snake_case key named on each accessor. The outer result is assembled in code by
 * create.
 */
package com.meldelix.words2.claimable.data;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.AutoValueExtendedClaimResult;

import java.util.List;

@AutoValue
public abstract class ExtendedClaimResult {

    @AutoValue
    public static abstract class UserLevelUpdate {

        /**
         * Lets a Gson instance that registers this adapter deserialize a user object; for example,
         * level 5 with xp 1200 in the JSON gives level() 5 and xp() 1200.
         */
        public static TypeAdapter<UserLevelUpdate> typeAdapter(Gson gson) {
            return new AutoValue_ExtendedClaimResult_UserLevelUpdate.GsonTypeAdapter(gson);
        }

        public static UserLevelUpdate create(long level, long xp, long xpForCurrentLevel, long xpToNextLevel) {
            return new AutoValue_ExtendedClaimResult_UserLevelUpdate(level, xp, xpForCurrentLevel, xpToNextLevel);
        }

        @SerializedName("level")
        public abstract long level();

        @SerializedName("xp")
        public abstract long xp();

        @SerializedName("xp_for_current_level")
        public abstract long xpForCurrentLevel();

        @SerializedName("xp_to_next_level")
        public abstract long xpToNextLevel();

    }

    /**
     * Returns results of items claimed
     */
    public abstract List<ClaimableClaimResult> claimResults();

    /**
     * Returns XP and level of the user after the claim
     */
    public abstract UserLevelUpdate userLevelUpdate();

    /**
     * Both arguments go straight into the value; ExtendedClaimSerializer passes the parsed item
     * results and the user update here.
     */
    public static ExtendedClaimResult create(List<ClaimableClaimResult> results, UserLevelUpdate levelUpdate) {
        return new AutoValueExtendedClaimResult(results, levelUpdate);
    }

}
