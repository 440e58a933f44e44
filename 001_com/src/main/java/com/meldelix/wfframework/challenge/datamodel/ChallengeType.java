package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Each constant has a numeric value and a server key; both must stay unique among the constants,
 * or the lookup maps keep only the last one added.
 */
public enum ChallengeType {
    INVALID(0, "Invalid"),
    WEEKLY(1, "WeeklyChallenge"),
    SOLOSERIES(2, "SoloSeriesChallenge"),
    EVENT(3, "EventChallenge");

    private static Map<Integer, ChallengeType> typesByValue;
    static {
        Map<Integer, ChallengeType> map = new HashMap<>();
        for (ChallengeType type : ChallengeType.values()) {
            map.put(type.getValue(), type);
        }
        typesByValue = Collections.unmodifiableMap(map);
    }

    /**
     * Keys are stored lowercased so that server strings match regardless of case, e.g. "weekly",
     * "WeeklyChallenge" and "weeklychallenge" all need to agree with how the keys are stored.
     */
    private static Map<String, ChallengeType> typesByServerKey;
    static {
        typesByServerKey = Collections.unmodifiableMap(buildServerKeyMap());
    }

    private int value;
    private final String serverKey;

    ChallengeType(int value, @NonNull String serverKey) {
        this.value = value;
        this.serverKey = serverKey;
    }

    /**
     * Fetches the value associated with this ChallengeType.
     * @return integer representation of this ChallengeType.
     */
    public final int getValue() {
        return this.value;
    }

    /**
     * Fetches the server key associated with this ChallengeType.
     * @return Server key.
     */
    @NonNull
    public final String getServerKey() {
        return this.serverKey;
    }

    /**
     * Fetches the corresponding ChallengeType object based on the provided numeric value.
     * @param value integer value to search for.
     * @return ChallengeType object associated with the value, or INVALID if none
     * was found with that value.
     */
    public static ChallengeType fromValue(int value) {
        ChallengeType associatedType = typesByValue.get(value);

        if (associatedType == null) {
            associatedType = INVALID;
        }

        return associatedType;
    }

    /**
     * Fetches the corresponding ChallengeType object based on the provided server key.
     * @param serverKey server key to match against (case-insensitive).
     * @return ChallengeType that is associated with the server key, or INVALID if none matches.
     */
    public static ChallengeType fromServerKey(@NonNull String serverKey) {
        // The input is lowercased to match the lowercased map keys, so "WEEKLYCHALLENGE" resolves
        // to WEEKLY. A key that matches nothing, such as "weekly", gives INVALID.
        ChallengeType associatedType = typesByServerKey.get(serverKey.toLowerCase());

        if (associatedType == null) {
            associatedType = INVALID;
        }

        return associatedType;
    }

    /**
     * Runs from a static initializer after the enum constants exist, so values() is already fully
     * populated at this point.
     */
    private static HashMap<String, ChallengeType> buildServerKeyMap() {
        HashMap<String, ChallengeType> map = new HashMap<>();
        for (ChallengeType challengeType : ChallengeType.values()) {
            map.put(challengeType.getServerKey().toLowerCase(), challengeType);
        }
        return map;
    }
}
