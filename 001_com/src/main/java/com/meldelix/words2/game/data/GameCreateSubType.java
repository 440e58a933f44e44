/*
 * Lists game-creation subtypes, each with a tracking string; the constructor throws if a declared
 * ordinal differs from the constant's position, which keeps index() equal to the declared number.
 */
package com.meldelix.words2.game.data;

public enum  GameCreateSubType {
    ImmediateMatchOrFail(0, "ImmediateMatchOrFail");

    private String mZTrackString;

    GameCreateSubType(int ordinal, String subTypeString) {
        if (ordinal != this.ordinal()) {
            throw new IllegalArgumentException("GameCreateSubType out of order");
        }
        mZTrackString = subTypeString;
    }

    public final int index() {
        return ordinal();
    }

    public final String zTrackString() {
        return mZTrackString;
    }
}
