/*
 * Lists the challenge opt-in statuses, each with an integer code and a server key, and turns
 * either back into a status through two lookup tables built when the enum loads. Every failed
 * lookup, by code or by key, gives UNKNOWN.
 */
package com.meldelix.wfframework.challenge.datamodel;

import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum ChallengeOptInStatus {
    NONE(0, "NONE"),
    IN(1, "IN"),
    OUT(2, "OUT"),
    UNKNOWN(3, "UNKNOWN");

    private final String serverKey;
    private  int value;
    private static Map<Integer, ChallengeOptInStatus> valueMap;
    private static Map<String, ChallengeOptInStatus> serverKeyMap;

    static {
        final Map<Integer, ChallengeOptInStatus> hMap = new HashMap<Integer, ChallengeOptInStatus>();
        for (ChallengeOptInStatus item : ChallengeOptInStatus.values()) {
            hMap.put(item.getValue(), item);
        }
        valueMap = Collections.unmodifiableMap(hMap);
        // Keys are lowercased here and again in fromServerKey, so "in", "IN" and "In" all map to
        // IN.
        serverKeyMap = Collections.unmodifiableMap(ChallengeOptInStatus.buildServerKeyMap());
    }

    public final int getValue() {
        return value;
    }

    private ChallengeOptInStatus(int val, @NonNull String serverKey) {
        value = val;
        this.serverKey = serverKey;
    }

    /**
     * Code lookup: 2 gives OUT, 9 gives UNKNOWN.
     */
    public static ChallengeOptInStatus fromValue(int value) {
        ChallengeOptInStatus ret = valueMap.get(Integer.valueOf(value));
        if (ret == null) {
            ret = UNKNOWN;
        }
        return ret;
    }

    /**
     * An unmatched key such as "maybe" gives UNKNOWN, the same status the key "UNKNOWN" maps to.
     */
    public static ChallengeOptInStatus fromServerKey(@NonNull String serverKey){
        ChallengeOptInStatus ret = serverKeyMap.get(serverKey.toLowerCase());
        if(ret == null){
            ret = UNKNOWN;
        }
        return ret;
    }

    private static HashMap<String, ChallengeOptInStatus> buildServerKeyMap(){
        HashMap<String, ChallengeOptInStatus> map = new HashMap<>();
        for(ChallengeOptInStatus challengeOptInStatus : values()){
            map.put(challengeOptInStatus.serverKey.toLowerCase(), challengeOptInStatus);
        }
        return map;
    }
}
