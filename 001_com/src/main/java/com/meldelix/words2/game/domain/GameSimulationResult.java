/*
 * Immutable AutoValue record of a simulated game's outcome, which GameSimulator fills in through
 * the fluent Builder; only lastWordPlayed may be null.
 */
package com.meldelix.words2.game.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_GameSimulationResult;

@AutoValue
public abstract class GameSimulationResult
{
    public abstract int currentUserScore();
    public abstract int opponentScore();
    @Nullable
    public abstract String lastWordPlayed();
    public abstract int lastWordPlayedScore();
    public abstract int numberOfPlayerMoves();

    /**
     * The generated builder makes build() throw IllegalStateException if any property other than
     * the nullable lastWordPlayed was never set, so every setter must be called before building.
     */
    public static Builder builder()
    {
        return new AutoValue_GameSimulationResult.Builder();
    }

    public static abstract class Builder
    {
        public abstract Builder currentUserScore(int val);
        public abstract Builder opponentScore(int val);
        public abstract Builder lastWordPlayed(String val);
        public abstract Builder lastWordPlayedScore(int val);
        public abstract Builder numberOfPlayerMoves(int val);
        public abstract GameSimulationResult build();
    }
}
