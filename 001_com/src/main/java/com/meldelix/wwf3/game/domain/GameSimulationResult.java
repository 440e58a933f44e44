/*
 * Immutable result of simulating a game, built through its nested AutoValue builder. AutoValue
 * supplies the implementation, with equals, hashCode and toString over the five properties.
 * build() throws IllegalStateException if any of the four int properties was never set.
 * lastWordPlayed is @Nullable, so it may be left unset and is then null.
 */
package com.meldelix.wwf3.game.domain;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GameSimulationResult {

    public abstract int currentUserScore();
    public abstract int opponentScore();
    // This can be null if the first word hasn't been played yet
    @Nullable
    public abstract String lastWordPlayed();
    public abstract int lastWordPlayedScore();
    public abstract int numberOfPlayerMoves();

    public static Builder builder() {
        return new AutoValue_GameSimulationResult.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder currentUserScore(int currentUserScore);
        public abstract Builder opponentScore(int opponentScore);
        public abstract Builder lastWordPlayed(String lastWordPlayed);
        public abstract Builder lastWordPlayedScore(int lastWordPlayedScore);
        public abstract Builder numberOfPlayerMoves(int numberOfPlayerMoves);
        public abstract GameSimulationResult build();
    }
}
