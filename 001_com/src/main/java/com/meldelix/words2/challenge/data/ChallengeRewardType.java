/*
 * Names the kinds of challenge reward, each with an int code used for the reward_type column and a
 * key string matched by fromServerKey. Both lookups go through maps built once in the static
 * block, after all constants exist. Both fall back to INVALID when a value is not found.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeRewardType {

    INVALID(0, "invalid"),

    UNKNOWN(1, "unknown"),

    BADGE(2, "badge"),

    PACKAGE(3, "package"),

    CLAIMABLE_PACKAGE(4, "claimable");


    private final int mValue;

    private final String mServerKey;

    private static Map<Integer, ChallengeRewardType> typeByValue;

    private static Map<String, ChallengeRewardType> typeByServerKey;


    static {
        Map<Integer, ChallengeRewardType> aMap = new HashMap<>();
        for(ChallengeRewardType type : ChallengeRewardType.values()) {
            aMap.put(type.getValue(), type);
        }
        typeByValue = Collections.unmodifiableMap(aMap);
        typeByServerKey = Collections.unmodifiableMap(buildServerKeyMap());
    }


    private ChallengeRewardType(int value, @NonNull String serverkey) {
        this.mValue = value;
        this.mServerKey = serverkey;
    }


    public final int getValue() {
        return this.mValue;
    }


    public static ChallengeRewardType fromValue(int value) {
        final ChallengeRewardType type = typeByValue.get(value);
        if(type != null) return type;
        return ChallengeRewardType.INVALID;
    }


    public static ChallengeRewardType fromServerKey(@NonNull String serverKey) {
        // The input is lowercased before lookup, so "Badge" and "BADGE" both give BADGE.
        // CLAIMABLE_PACKAGE answers to "claimable", not to its constant name.
        ChallengeRewardType type = typeByServerKey.get(serverKey.toLowerCase());
        if(type == null) return ChallengeRewardType.INVALID;
        return type;
    }


    /**
     * Keys are lowercased here too, so both sides of the lookup in fromServerKey compare in lower
     * case.
     */
    private static HashMap<String, ChallengeRewardType> buildServerKeyMap() {
        HashMap<String, ChallengeRewardType> serverKeyMap = new HashMap<>();
        for(ChallengeRewardType type : ChallengeRewardType.values()) {
            serverKeyMap.put(type.mServerKey.toLowerCase(), type);
        }
        return serverKeyMap;
    }

}
