/*
 * Immutable game simulation result holding both scores, the last word and its score, and the move
 * count, with a builder. The builder boxes numbers so unset ones stay null, build demands all four
 * numbers, and the last word may stay null. Equality, hashing and text use all five values.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

import com.meldelix.words2.game.domain.GameSimulationResult;

public final class GameSimulationResultImpl extends GameSimulationResult {
    public final int lastWordScore;
    public final String lastWordSeq;
    public final int moveCount;
    public final int oppScore;
    public final int userScore;

    /**
     * Missing-property messages use the setter names such as currentUserScore, not these field
     * names.
     */
    public static final class GameSimulationResultBuilder extends GameSimulationResult.Builder {
        public String lastWordSeq;
        public Integer lastWordScore;
        public Integer moveCount;
        public Integer oppScore;
        public Integer userScore;

        @Override
        public GameSimulationResult build() {
            String missing;
            missing = "";
            if (this.userScore == null) {
                // For example, a builder with only currentUserScore unset ends with missing equal
                // to " currentUserScore" and throws.
                missing = missing + " currentUserScore";
            }
            if (this.oppScore == null) {
                missing = CommonUtils.concatPlain(missing, " opponentScore");
            }
            if (this.lastWordScore == null) {
                missing = CommonUtils.concatPlain(missing, " lastWordPlayedScore");
            }
            if (this.moveCount == null) {
                missing = CommonUtils.concatPlain(missing, " numberOfPlayerMoves");
            }
            if (missing.isEmpty()) {
                // Values go in the constructor's order, which puts lastWordSeq between
                // lastWordScore and moveCount; since four parameters are ints, swapping two of
                // them still compiles.
                return new GameSimulationResultImpl(this.userScore.intValue(), this.oppScore.intValue(), this.lastWordScore.intValue(), this.lastWordSeq, this.moveCount.intValue());
            }
            throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", missing));
        }

        @Override
        public GameSimulationResult.Builder currentUserScore(int currentUserScore) {
            this.userScore = Integer.valueOf(currentUserScore);
            return this;
        }

        @Override
        public GameSimulationResult.Builder lastWordPlayed(@Nullable String lastWordPlayed) {
            this.lastWordSeq = lastWordPlayed;
            return this;
        }

        @Override
        public GameSimulationResult.Builder lastWordPlayedScore(int lastWordPlayedScore) {
            this.lastWordScore = Integer.valueOf(lastWordPlayedScore);
            return this;
        }

        @Override
        public GameSimulationResult.Builder numberOfPlayerMoves(int numberOfPlayerMoves) {
            this.moveCount = Integer.valueOf(numberOfPlayerMoves);
            return this;
        }

        @Override
        public GameSimulationResult.Builder opponentScore(int opponentScore) {
            this.oppScore = Integer.valueOf(opponentScore);
            return this;
        }
    }

    public GameSimulationResultImpl(int userScore, int oppScore, int lastWordScore, @Nullable String lastWordSeq, int moveCount) {
        this.userScore = userScore;
        this.oppScore = oppScore;
        this.lastWordScore = lastWordScore;
        this.lastWordSeq = lastWordSeq;
        this.moveCount = moveCount;
    }

    @Override
    public int currentUserScore() {
        return this.userScore;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GameSimulationResult)) {
            return false;
        }
        GameSimulationResult gameSimulationResult = (GameSimulationResult) obj;
        String str = this.lastWordSeq;
        // Ints compare by value and the last word by a null-safe check, so two results with no
        // last word can be equal.
        return this.userScore == gameSimulationResult.currentUserScore() && this.oppScore == gameSimulationResult.opponentScore() && this.lastWordScore == gameSimulationResult.lastWordPlayedScore() && (str == null ? gameSimulationResult.lastWordPlayed() == null : str.equals(gameSimulationResult.lastWordPlayed())) && this.moveCount == gameSimulationResult.numberOfPlayerMoves();
    }

    @Override
    public int hashCode() {
        // Folds the values in field order, XOR then multiply by 1000003 with int overflow
        // wrapping.
        int i = ((((((this.userScore ^ 1000003) * 1000003) ^ this.oppScore) * 1000003) ^ this.lastWordScore) * 1000003);
        String str = this.lastWordSeq;
        // A null last word contributes 0, matching the null-safe equals.
        return ((i ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.moveCount;
    }

    @Override
    @Nullable
    public String lastWordPlayed() {
        return this.lastWordSeq;
    }

    @Override
    public int lastWordPlayedScore() {
        return this.lastWordScore;
    }

    @Override
    public int numberOfPlayerMoves() {
        return this.moveCount;
    }

    @Override
    public int opponentScore() {
        return this.oppScore;
    }

    @Override
    public String toString() {
        // Builds the text from the first four values, then hands the builder, moveCount and the
        // closing brace to CommonUtils.appendIntStringToString.
        return CommonUtils.appendIntStringToString(CommonUtils.newBuilderWith("GameSimulationResult{currentUserScore=").append(this.userScore).append(", opponentScore=").append(this.oppScore).append(", lastWordPlayedScore=").append(this.lastWordScore).append(", lastWordPlayed=").append(this.lastWordSeq).append(", numberOfPlayerMoves="), this.moveCount, "}");
    }
}
