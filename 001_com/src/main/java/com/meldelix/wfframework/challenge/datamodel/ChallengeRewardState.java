/*
 * Lists the states of a challenge reward, each with a fixed integer code, and maps codes back to
 * states with a table built once when the enum loads.
 */
package com.meldelix.wfframework.challenge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeRewardState {
    INVALID(0),
    CORRUPT(1),
    NOT_AWARDED(2),
    AWARDED(3),
    CLAIMED(4);

    private final int value;
    private static Map<Integer, ChallengeRewardState> valueMap;

    static {
        final Map<Integer, ChallengeRewardState> hMap = new HashMap<Integer, ChallengeRewardState>();

        for (ChallengeRewardState item : ChallengeRewardState.values()) {
            hMap.put(item.getValue(), item);
        }

        valueMap = Collections.unmodifiableMap(hMap);
    }

    public final int getValue() {
        return value;
    }

    private ChallengeRewardState(int val) {
        value = val;
    }

    /**
     * Unknown codes give INVALID: 4 gives CLAIMED and 5 gives INVALID; the int is boxed to Integer
     * for the lookup.
     */
    public static ChallengeRewardState fromValue(int value) {
        ChallengeRewardState ret = valueMap.get(value);

        if (ret == null) {
            ret = INVALID;
        }

        return ret;
    }
}
