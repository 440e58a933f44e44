/*
 * Game play modes, each with a fixed integer; INVALID is -1.
 */
package com.meldelix.wwf3.game.data;

public enum GamePlayMode {
    INVALID(-1),
    ONE_ON_ONE(0),
    SOLO(1);

    public final int value;

    GamePlayMode(int value) {
        this.value = value;
    }
}
