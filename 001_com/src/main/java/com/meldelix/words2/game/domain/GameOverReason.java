/*
 * Lists the eight outcomes that end a game, most of them naming which side caused it.
 */
package com.meldelix.words2.game.domain;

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
