/*
 * Represents a challenge opt-in status with an int code and a server key. The static block builds
 * two read-only maps after all constants exist, one by code and one by lower-cased key. fromValue
 * and fromServerKey both fall back to UNKNOWN instead of returning null.
 */
package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeOptInStatus {
    NONE(0, "NONE"),

    IN(1, "IN"),

    OUT(2, "OUT"),

    UNKNOWN(3, "UNKNOWN");

    private int mValue;
    private final String mServerKey;

    // lookups from int value and lower-cased server key to the enum constant
    private static Map<Integer, ChallengeOptInStatus> valueLookup;
    private static Map<String, ChallengeOptInStatus> serverKeyLookup;

    static {
        HashMap<Integer, ChallengeOptInStatus> aValueLookup = new HashMap<>();
        for(ChallengeOptInStatus s : ChallengeOptInStatus.values()) {
            aValueLookup.put(s.getValue(), s);
        }
        ChallengeOptInStatus.valueLookup = Collections.unmodifiableMap(aValueLookup);
        ChallengeOptInStatus.serverKeyLookup = Collections.unmodifiableMap(buildServerKeyMap());
    }

    ChallengeOptInStatus(int value, @NonNull String serverKey) {
        this.mValue = value;
        this.mServerKey = serverKey;
    }

    public final int getValue() {
        return this.mValue;
    }

    /**
     * Unlike ChallengeGoalType.fromValue, an unlisted code such as 7 gives UNKNOWN rather than
     * NONE.
     */
    public static ChallengeOptInStatus fromValue(int value) {
        ChallengeOptInStatus s = valueLookup.get(value);

        if(s != null) {
            return s;
        } else {
            return UNKNOWN;
        }
    }

    /**
     * Lower-casing here and in buildServerKeyMap makes matching case-insensitive: "in" and "In"
     * both give IN, while "maybe" gives UNKNOWN. A null key throws NullPointerException.
     */
    public static ChallengeOptInStatus fromServerKey(@NonNull String serverKey) {
        ChallengeOptInStatus s = serverKeyLookup.get(serverKey.toLowerCase());

        if(s != null) {
            return s;
        } else {
            return UNKNOWN;
        }
    }

    private static HashMap<String, ChallengeOptInStatus> buildServerKeyMap() {
        HashMap<String, ChallengeOptInStatus> map = new HashMap<>();
        for (ChallengeOptInStatus t : ChallengeOptInStatus.values()) {
            map.put(t.mServerKey.toLowerCase(), t);
        }

        return map;
    }
}
