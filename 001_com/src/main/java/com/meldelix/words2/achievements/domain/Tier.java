/*
 * Immutable value type for one tier, declared as an AutoValue abstract class whose instances are
 * built through builder(), which hands back the TierImpl builder.
 */
package com.meldelix.words2.achievements.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.TierImpl;

@AutoValue
public abstract class Tier {
    @Nullable public abstract String completedAt();

    @Nullable public abstract Integer cumulativeTargetScore();

    @Nullable public abstract Integer currentScore();

    @Nullable public abstract Boolean hidden();

    public abstract int index();

    public abstract int targetScore();

    @Nullable public abstract String title();

    @Nullable public abstract Integer xpGranted();

    public static Builder builder() {
        return new TierImpl.Builder();
    }

    public static abstract class Builder {
        public abstract Tier build();

        public abstract Builder completedAt(String completedAt);

        public abstract Builder cumulativeTargetScore(Integer cumulativeTargetScore);

        public abstract Builder currentScore(Integer currentScore);

        public abstract Builder hidden(Boolean hidden);

        public abstract Builder index(int index);

        public abstract Builder targetScore(int targetScore);

        public abstract Builder title(String title);

        public abstract Builder xpGranted(Integer xpGranted);
    }
}
