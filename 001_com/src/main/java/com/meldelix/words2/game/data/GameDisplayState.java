/*
 * Display states of a game, each with a fixed index that is checked against its ordinal when the
 * enum loads.
 */
package com.meldelix.words2.game.data;

public enum GameDisplayState {
    UNKNOWN(0),
    MATCHMAKING(1),
    MOVE_USER(2),
    MOVE_OPPONENT(3),
    WON_USER(4),
    WON_OPPONENT(5),
    INVITE_DECLINED_USER(6),
    DRAW(7),
    OUT_OF_SYNC(8),
    HIDDEN(9),
    RESIGNED_USER(10),
    RESIGNED_OPPONENT(11);

    private static final GameDisplayState[] mValues = GameDisplayState.values();

    /**
     * Indices past the end give null; a negative index throws ArrayIndexOutOfBoundsException.
     */
    public static GameDisplayState valueByIndex(int index) { return (index < mValues.length) ? mValues[index] : null; }

    GameDisplayState(int index) {
        if (index != ordinal())
            throw new IllegalArgumentException("GameDisplayState out of order");
    }

    public final int index() {
        return ordinal();
    }
}
