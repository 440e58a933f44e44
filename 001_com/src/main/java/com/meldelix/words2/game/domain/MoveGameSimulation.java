/*
 * Immutable AutoValue record of one move as GameSimulator consumes it: who played, the points
 * scored, and the word, which may be null.
 */
package com.meldelix.words2.game.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_MoveGameSimulation;

@AutoValue
public abstract class MoveGameSimulation
{
    public abstract long playerId();
    public abstract int points();
    @Nullable
    public abstract String wordPlayed();

    /**
     * build() throws IllegalStateException if playerId or points was never set.
     */
    public static Builder builder()
    {
        return new AutoValue_MoveGameSimulation.Builder();
    }

    public static abstract class Builder
    {
        public abstract Builder playerId(long val);
        public abstract Builder points(int val);
        public abstract Builder wordPlayed(String val);
        public abstract MoveGameSimulation build();
    }
}
