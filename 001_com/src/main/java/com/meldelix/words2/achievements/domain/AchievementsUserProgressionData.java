/*
 * Immutable snapshot of a user's achievement progression (level, current and goal XP, identity and
 * avatar data, and whether a further level exists), built through its nested Builder.
 * AchievementsManager.getXpLevelGoal reads only goalXp from the values the progress use case
 * emits.
 */
package com.meldelix.words2.achievements.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AchievementsUserProgressionAutoValue;

@AutoValue
public abstract class AchievementsUserProgressionData {
    public abstract long level();

    public abstract long currentXp();

    public abstract long goalXp();

    public abstract long userId();

    public abstract String userInitial();

    public abstract String profileImageUrl();

    public abstract boolean hasNextLevel();

    /**
     * Returns a new builder from AchievementsUserProgressionAutoValue on each call.
     */
    public static Builder builder() {
        return new AchievementsUserProgressionAutoValue.Builder();
    }

    /**
     * Each setter returns the builder for chaining; build() produces the value.
     */
    public static abstract class Builder {
        public abstract Builder level(long level);

        public abstract Builder currentXp(long currentXp);

        public abstract Builder goalXp(long goalXp);

        public abstract Builder userId(long userId);

        public abstract Builder userInitial(String userInitial);

        public abstract Builder profileImageUrl(String profileImageUrl);

        public abstract Builder hasNextLevel(boolean hasNextLevel);

        public abstract AchievementsUserProgressionData build();
    }
}
