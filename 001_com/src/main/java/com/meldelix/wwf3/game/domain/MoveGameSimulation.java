/*
 * Immutable AutoValue record of a simulated move: the word played, which may be null, the points
 * scored and the id of the player who made it.
 */
package com.meldelix.wwf3.game.domain;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.MoveGameSimulationImpl;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MoveGameSimulation {

    @Nullable
    public abstract String wordPlayed();

    public abstract int points();

    public abstract long playerId();

    /**
     * Hands out the builder implemented in MoveGameSimulationImpl; callers set fields on it and
     * then call build().
     */
    public static Builder builder() {
        return new MoveGameSimulationImpl.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder wordPlayed(String wordPlayed);

        public abstract Builder points(int points);

        public abstract Builder playerId(long playerId);

        /**
         * Points and playerId must be set before build(); only wordPlayed may be left unset.
         */
        public abstract MoveGameSimulation build();
    }
}
