/*
 * Immutable value holding a move's points, played word and player id, built through the nested
 * Builder. Equality compares all three fields against any MoveGameSimulation through its
 * accessors. hashCode mixes the same three fields, so equal values hash alike. The word may be
 * null in both.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.meldelix.words2.game.domain.MoveGameSimulation;

/**
 * Values to represent the outcome of playing a single move to a game. This class should be
 * instantiated using the {@link Builder} class.
 */
public final class MoveGameSimulationImpl extends MoveGameSimulation {
    public final int points;
    public final String wordPlayed;
    public final long playerId;

    public MoveGameSimulationImpl(int points, String wordPlayed, long playerId) {
        this.points = points;
        this.wordPlayed = wordPlayed;
        this.playerId = playerId;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        // Other MoveGameSimulation implementations can be equal to this one, since only accessor
        // values are compared.
        if (obj instanceof MoveGameSimulation) {
            MoveGameSimulation moveGameSimulation = (MoveGameSimulation) obj;
            if (this.points == moveGameSimulation.points()) {
                String str = this.wordPlayed;
                // Two null words count as equal, and a null word never equals a non-null one.
                if ((str == null ? moveGameSimulation.wordPlayed() == null : str.equals(moveGameSimulation.wordPlayed()))
                        && this.playerId == moveGameSimulation.playerId()) {
                    return result;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is XORed into the running value and multiplied by 1000003. The field order
        // therefore affects the result.
        int i = (this.points ^ 1000003) * 1000003;
        String str = this.wordPlayed;
        int hashCode = (i ^ (str == null ? 0 : str.hashCode())) * 1000003;
        long j = this.playerId;
        // Folds the long's high and low 32 bits together as Long.hashCode does. For example,
        // playerId 1L<<32 gives (1 ^ 0x100000001) cast to int, which is 1.
        return hashCode ^ ((int) ((j >>> 32) ^ j));
    }

    @Override
    public long playerId() {
        return this.playerId;
    }

    @Override
    public int points() {
        return this.points;
    }

    @Override
    public String toString() {
        StringBuilder newBuilderWith2 = CommonUtils.newBuilderWith("MoveGameSimulation{points=");
        newBuilderWith2.append(this.points);
        newBuilderWith2.append(", wordPlayed=");
        newBuilderWith2.append(this.wordPlayed);
        newBuilderWith2.append(", playerId=");
        return CommonUtils.appendLongStringToString(newBuilderWith2, this.playerId, "}");
    }

    @Override
    @Nullable
    public String wordPlayed() {
        return this.wordPlayed;
    }

    public static final class Builder extends MoveGameSimulation.Builder {
        /**
         * Fields are boxed so that null marks a required value that was never set.
         */
        public Integer points;
        public Long playerId;
        public String wordPlayed;

        public Builder() {
        }

        @Override
        public MoveGameSimulation build() {
            // Collects a marker for each required field left unset. An empty result means points
            // and playerId were both given, while wordPlayed is optional and may stay null.
            String str = this.points == null ? " points" : "";
            if (this.playerId == null) {
                str = CommonUtils.concatPlain(str, " playerId");
            }
            if (str.isEmpty()) {
                return new MoveGameSimulationImpl(this.points.intValue(), this.wordPlayed, this.playerId.longValue());
            }
            // Calling build with points or playerId unset throws instead of returning a partial
            // value.
            throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", str));
        }

        @Override
        public MoveGameSimulation.Builder playerId(long playerId) {
            this.playerId = Long.valueOf(playerId);
            return this;
        }

        @Override
        public MoveGameSimulation.Builder points(int points) {
            this.points = Integer.valueOf(points);
            return this;
        }

        @Override
        public MoveGameSimulation.Builder wordPlayed(String wordPlayed) {
            this.wordPlayed = wordPlayed;
            return this;
        }
    }
}
