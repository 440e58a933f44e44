/*
 * Immutable AutoValue value holding the current user's level, created through its builder.
 * AutoValue's build throws IllegalStateException if currentUserLevel was never set.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_ProfileAchievementsMapData;

@AutoValue
public abstract class ProfileAchievementsMapData {
    public static Builder builder() {
        return new AutoValue_ProfileAchievementsMapData.Builder();
    }

    public abstract long currentUserLevel();

    public abstract static class Builder {
        public abstract ProfileAchievementsMapData build();

        public abstract Builder currentUserLevel(long currentUserLevel);
    }
}
