package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeState {
    /**
     * The challenge is not in a valid state.
     */
    INVALID(0),

    /**
     * The challenge record contained bad data.
     */
    CORRUPT(1),

    /**
     * The challenge has not been started yet.
     */
    NEW(2),

    /**
     * A challenge that is currently being worked on.
     */
    IN_PROGRESS(3),

    /**
     * The challenge was just recently completed.
     */
    NEWLY_COMPLETED(4),

    /**
     * This challenge has already been completed by the user.
     */
    COMPLETED(5),

    /**
     * This challenge has expired.
     */
    EXPIRED(6);

    /**
     * Built once when the class loads and wrapped read-only, so lookups by value need no locking.
     * Two constants with the same value would leave only the last one in the map.
     */
    private static Map<Integer, ChallengeState> valueLookup;
    static {
        Map<Integer, ChallengeState> map = new HashMap<>();
        for (ChallengeState type : ChallengeState.values()) {
            map.put(type.getValue(), type);
        }
        valueLookup = Collections.unmodifiableMap(map);
    }

    private int value;

    ChallengeState(int value) {
        this.value = value;
    }

    /**
     * Retrieves the integer value associated with this ChallengeState.
     * @return The number associated with this ChallengeState
     */
    public final int getValue() {
        return this.value;
    }

    /**
     * Fetches the corresponding ChallengeState object based on the provided numeric value.
     * @param value integer value to search for.
     * @return ChallengeState object associated with the value, or INVALID if none
     * was found with that value.
     */
    public static ChallengeState fromValue(int value) {
        // Values with no matching constant, such as 7 or -1, come back as INVALID rather than
        // null, so callers never have to null-check the result.
        ChallengeState associatedState = valueLookup.get(value);
        if (associatedState == null) {
            associatedState = INVALID;
        }

        return associatedState;
    }
}
