package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeState {
    INVALID(0),
    // State that represents challenges that may have been tampered with.
    CORRUPT(1),
    // State that identifies new challenges that are active and available.
    NEW(2),
    // State that identifies challenges that can be progressed but have not been completed.
    IN_PROGRESS(3),
    // State that identifies challenges that have just been completed.
    NEWLY_COMPLETED(4),
    // State that identifies challenges that have already been completed.
    COMPLETED(5),
    // State that identifies challenges that have ended and can't be progressed.
    EXPIRED(6);

    private int mValue;
    private ChallengeState(int value) {
        this.mValue = value;
    }

    public final int getValue() {
        return this.mValue;
    }

    /**
     * Filled once at class load and never changed afterward, so reads need no locking.
     */
    private static Map<Integer, ChallengeState> valueLookup = null;

    static {
        Map<Integer, ChallengeState> valueMap = new HashMap<>();
        for (ChallengeState state : ChallengeState.values()) {
            valueMap.put(state.getValue(), state);
        }

        valueLookup = Collections.unmodifiableMap(valueMap);
    }

    /**
     * Unknown stored values fall back to INVALID instead of failing.
     */
    public static ChallengeState fromValue(int value) {
        ChallengeState state = valueLookup.get(value);
        return (state != null) ? state : ChallengeState.INVALID;
    }
}
