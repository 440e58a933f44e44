/*
 * Lists the states a challenge goal can be stored in, each with a fixed integer written to the
 * goal_state column. A lookup built once when the enum loads maps those integers back to states.
 */
package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeGoalState {
    INVALID(0)
    ,CORRUPT(1)
    ,IN_PROGRESS(2)
    ,COMPLETED(3)
    ,NEWLY_COMPLETED(4)
    ;

    private int mValue;

    ChallengeGoalState(int value) {
        mValue = value;
    }

    public final int getValue() {
        return mValue;
    }

    private static Map<Integer, ChallengeGoalState> valueLookup;

    static {
        Map<Integer, ChallengeGoalState> map = new HashMap<>();
        for (ChallengeGoalState state : values()) {
            map.put(state.getValue(), state);
        }
        valueLookup = Collections.unmodifiableMap(map);
    }

    /**
     * An integer with no matching state gives INVALID rather than null, so a stored 7 loads as
     * INVALID.
     */
    public static ChallengeGoalState fromValue(int val) {
        ChallengeGoalState objectType = valueLookup.get(val);
        if (objectType != null) {
            return objectType;
        } else {
            return ChallengeGoalState.INVALID;
        }
    }
}
