/*
 * Enumerates game create subtypes, each holding its zTrackString. The constructor throws
 * IllegalArgumentException at class initialisation when a declared index differs from its ordinal,
 * so index() equals the declared index.
 */
package com.meldelix.wwf3.game.data;

public enum GameCreateSubType {
    ImmediateMatchOrFail(0, "ImmediateMatchOrFail");

    private String mZTrackString;

    private GameCreateSubType(int index, String zTrackString) {
        if (index == this.ordinal()) {
            mZTrackString = zTrackString;
        } else {
            throw new IllegalArgumentException("GameCreateSubType out of order");
        }
    }

    public int index() {
        return this.ordinal();
    }

    public String zTrackString() {
        return mZTrackString;
    }
}
