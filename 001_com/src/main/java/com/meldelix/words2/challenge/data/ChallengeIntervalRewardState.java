/*
 * Lists the stages of an interval reward with fixed int codes, which the storage class keeps in
 * its state column. fromValue maps a code back through a read-only map filled once in the static
 * block and returns INVALID for any unlisted code, e.g. 9.
 */
package com.meldelix.words2.challenge.data;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeIntervalRewardState {
    INVALID(0),
    CORRUPT(1),
    IN_PROGRESS(2),
    COMPLETED(3),
    AWARDED(4),
    CLAIMED(5);

    /**
     * Codes 0 to 5 are distinct; a repeated code would make fromValue find only the last constant
     * put for it.
     */
    private int mValue;

    // lookup from int value to the enum constant
    private static Map<Integer, ChallengeIntervalRewardState> valueLookup;

    static {
        HashMap<Integer, ChallengeIntervalRewardState> aValueLookup = new HashMap<>();
        for(ChallengeIntervalRewardState s : ChallengeIntervalRewardState.values()) {
            aValueLookup.put(s.getValue(), s);
        }
        ChallengeIntervalRewardState.valueLookup = Collections.unmodifiableMap(aValueLookup);
    }

    ChallengeIntervalRewardState(int value) {
        this.mValue = value;
    }

    public final int getValue() {
        return this.mValue;
    }

    public static ChallengeIntervalRewardState fromValue(int value) {
        ChallengeIntervalRewardState s = valueLookup.get(value);

        if(s != null) {
            return s;
        } else {
            return INVALID;
        }
    }
}
