/*
 * Lists the reward types, each with an integer code and a lowercase server key, and maps a code
 * back to its type through a table built when the enum loads.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeRewardType {
    INVALID(0, "invalid"),
    UNKNOWN(1, "unknown"),
    BADGE(2, "badge"),
    PACKAGE(3, "package");

    private final int value;
    private final String serverKey;
    private static Map<Integer, ChallengeRewardType> valueMap;

    static {
        final Map<Integer, ChallengeRewardType> hMap = new HashMap<Integer, ChallengeRewardType>();

        for (ChallengeRewardType item : ChallengeRewardType.values()) {
            hMap.put(item.getValue(), item);
        }

        // The table is wrapped read-only and only fromValue reads it.
        valueMap = Collections.unmodifiableMap(hMap);
    }

    public final int getValue() {
        return value;
    }

    private ChallengeRewardType(int val, @NonNull String serverKey) {
        value = val;
        this.serverKey = serverKey;
    }

    /**
     * Unknown codes give INVALID: 2 gives BADGE, 8 gives INVALID. Only lookup by code is offered
     * here.
     */
    public static ChallengeRewardType fromValue(int value) {
        ChallengeRewardType ret = valueMap.get(value);
        if (ret == null) {
            ret = INVALID;
        }
        return ret;
    }
}
