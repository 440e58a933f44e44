/*
 * Lists the board modes a game can use, each with a numeric value and a description string;
 * INVALID holds -1 and an empty description.
 */
package com.meldelix.wwf3.game.data;

public enum GameBoardMode {
    INVALID(-1, ""),
    CLASSIC(0, "Classic"),
    FAST(1, "FastPlay"),
    COOP(2, "LightningRound"),
    DAILY_CHALLENGE(3, "DailyChallenge"),
    LIGHTNING_DUEL(4, "LightningDuel"),
    WORD_RIVALS(5, "WordRivalsGame");

    public final int value;
    public final String description;

    GameBoardMode(int value, String description) {
        this.value = value;
        this.description = description;
    }
}
