/*
 * Lists the states a challenge goal can be in, each tied to a fixed integer code, and maps a code
 * back to its state through a lookup table built once when the enum loads.
 */
package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeGoalState {
    INVALID(0),
    CORRUPT(1),
    IN_PROGRESS(2),
    COMPLETED(3);

    private final int value;
    private static Map<Integer, ChallengeGoalState> valueMap;

    static {
        // Runs after every constant exists, so values() is complete; the filled table is then
        // wrapped read-only.
        final Map<Integer, ChallengeGoalState> hMap = new HashMap<Integer, ChallengeGoalState>();

        for (ChallengeGoalState item : ChallengeGoalState.values()) {
            hMap.put(item.getValue(), item);
        }

        valueMap = Collections.unmodifiableMap(hMap);
    }

    public final int getValue() {
        return value;
    }

    private ChallengeGoalState(int val) {
        value = val;
    }

    /**
     * Unknown codes fall back to INVALID: 3 gives COMPLETED, 7 gives INVALID.
     */
    public static ChallengeGoalState fromValue(int value) {
        ChallengeGoalState ret = valueMap.get(value);

        if (ret == null) {
            ret = INVALID;
        }

        return ret;
    }
}
