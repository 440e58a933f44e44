package com.meldelix.words2.game.data;

/**
 * Play mode with the numeric value sent for it. INVALID uses -1 to mark an error.
 */
public enum GamePlayMode {
    INVALID(-1), // This corresponds to an error.
    ONE_ON_ONE(0),
    SOLO(1);

    public final int value;

    GamePlayMode(int val) {
        value = val;
    }
}
