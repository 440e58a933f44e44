/*
 * Holds the four results of a native whole-game simulation: both players' scores, the score of the
 * last play, and that play's word.
 */
package com.meldelix.words2.jni;

public class GameLogicCallbacks$MoveSimulationResult {
    public int currentUserScore;
    public int lastPlayedScore;
    public String lastWord;
    public int opponentScore;

    /**
     * Parameters come in the order user score, opponent score, last played score, word, which
     * differs from the field order. toString follows the parameter order.
     */
    public GameLogicCallbacks$MoveSimulationResult(int userScore, int opponentScore, int lastPlayedScore, String lastWord) {
        this.currentUserScore = userScore;
        this.opponentScore = opponentScore;
        this.lastPlayedScore = lastPlayedScore;
        this.lastWord = lastWord;
    }

    @Override
    public String toString() {
        return "[" + this.currentUserScore + "," + this.opponentScore + "," + this.lastPlayedScore + "," + this.lastWord + "]";
    }
}
