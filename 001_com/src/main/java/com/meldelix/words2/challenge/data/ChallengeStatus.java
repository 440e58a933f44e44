package com.meldelix.words2.challenge.data;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * This enum represents the statuses the server will have a challenge in. It correlates to the literal AS string as well as an int value.
 * When deserializing JSON from the server, the ChallengeSerializer will use this enum to convert the string versions to the int values
 */
public enum ChallengeStatus {
    PUBLISHED(0, "Published"),
    DRAFT(1, "Draft");

    private int mValue;
    private final String mServerKey;

    ChallengeStatus(int value, @NonNull String serverKey) {
        this.mValue = value;
        this.mServerKey = serverKey;
    }

    public final int getValue() {
        return this.mValue;
    }

    @NonNull
    public final String getServerKey() {
        return this.mServerKey;
    }

    private static Map<Integer, ChallengeStatus> valueMap = null;

    static {
        Map<Integer, ChallengeStatus> map = new HashMap<>();
        for (ChallengeStatus value : ChallengeStatus.values()) {
            map.put(value.getValue(), value);
        }

        valueMap = Collections.unmodifiableMap(map);
    }

    /**
     * Unknown values fall back to PUBLISHED, not to an invalid marker, so bad data is treated as
     * published.
     */
    public static ChallengeStatus fromValue(int value) {
        ChallengeStatus platform = valueMap.get(value);
        return (platform != null) ? platform : PUBLISHED;
    }

    private static Map<String, ChallengeStatus> serverKeyMap = null;

    static {
        serverKeyMap = Collections.unmodifiableMap(buildServerKeyMap());
    }

    /**
     * The match ignores case, so "published", "PUBLISHED" and "Published" all match. An unknown or
     * empty key gives PUBLISHED. A null key throws.
     */
    public static ChallengeStatus fromServerKey(@NonNull String serverKey) {
        ChallengeStatus status = serverKeyMap.get(serverKey.toLowerCase());
        return (status != null) ? status : PUBLISHED;
    }

    /**
     * Keys are lowercased here so they line up with the lowercased lookup in fromServerKey.
     */
    private static HashMap<String, ChallengeStatus> buildServerKeyMap() {
        HashMap<String, ChallengeStatus> map = new HashMap<>();
        for (ChallengeStatus status : values()) {
            map.put(status.getServerKey().toLowerCase(), status);
        }
        return map;
    }
}
