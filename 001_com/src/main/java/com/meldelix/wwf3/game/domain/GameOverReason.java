/*
 * Enumerates the eight reasons a game can be recorded as over.
 */
package com.meldelix.wwf3.game.domain;

public enum GameOverReason {
    DECLINED_OPPONENT,
    DECLINED_USER,
    DRAW,
    OUT_OF_SYNC,
    RESIGNED_OPPONENT,
    RESIGNED_USER,
    WON_OPPONENT,
    WON_USER
}
