/*
 * Lists board modes, each with a numeric value and a description; CLASSIC and FAST share one
 * description, so only the value tells them apart.
 */
package com.meldelix.words2.game.data;

public enum GameBoardMode {

    INVALID(-1,""),
    CLASSIC(0,"words_game"),
    FAST(1,"words_game"),
    COOP(2,"coop"),
    DAILY_CHALLENGE(3,"daily_challenge"),
    LIGHTNING_DUEL(4,"lightning_duel");

    public final int value;
    public final String description;

    GameBoardMode(int value, String description) {
        this.value = value;
        this.description = description;
    }
}
