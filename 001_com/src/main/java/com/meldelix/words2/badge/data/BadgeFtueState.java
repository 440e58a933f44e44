/*
 * Lists the badge FTUE states, each with a fixed int code so it can be stored as an int. fromValue
 * maps a code back through a map that is built once from values().
 */
package com.meldelix.words2.badge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum BadgeFtueState {
    INVALID(-1),
    UNSEEN(0),
    BADGE_SECTION_SEEN(1),
    BADGE_CASE_SEEN(2);

    private final int mValue;

    BadgeFtueState(int value) {
        this.mValue = value;
    }

    public final int getValue() {
        return this.mValue;
    }

    private static final Map<Integer, BadgeFtueState> stateByValue;

    static {
        final Map<Integer, BadgeFtueState> stateByValueMap = new HashMap<>();
        for (BadgeFtueState badgeFtueState : values()) {
            stateByValueMap.put(badgeFtueState.getValue(), badgeFtueState);
        }
        stateByValue = Collections.unmodifiableMap(stateByValueMap);
    }

    /**
     * Unknown codes give INVALID rather than null. For example, 2 gives BADGE_CASE_SEEN and 7
     * gives INVALID, and -1 also gives INVALID because that is its own code.
     */
    public static BadgeFtueState fromValue(int value) {
        BadgeFtueState ftueState = stateByValue.get(value);
        if (ftueState == null) {
            return INVALID;
        }
        return ftueState;
    }
}
