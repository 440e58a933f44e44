/*
 * Maps reward-type codes from the server to enum constants, falling back to INVALID for unknown
 * codes.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum XPromoRewardType {
    INVALID(""),
    /**
     * The key is the digit string "1", so lowercasing has no effect on it; "1" gives WC_POINTS,
     * while "2" gives INVALID.
     */
    WC_POINTS("1");

    private static final Map<String, XPromoRewardType> mServerKeyMap = Collections.unmodifiableMap(initServerKeyMapping());
    private String serverKey;

    XPromoRewardType(String serverKey) {
        this.serverKey = serverKey;
    }

    public static XPromoRewardType fromServerKey(String serverKey) {
        // A null serverKey throws NullPointerException here rather than returning INVALID.
        XPromoRewardType rewardType = mServerKeyMap.get(serverKey.toLowerCase());
        if (rewardType == null) {
            rewardType = INVALID;
        }
        return rewardType;
    }

    private static HashMap<String, XPromoRewardType> initServerKeyMapping() {
        HashMap<String, XPromoRewardType> result = new HashMap<>();
        for (XPromoRewardType s : values()) {
            result.put(s.getServerKey(), s);
        }
        return result;
    }

    public String getServerKey() {
        return this.serverKey;
    }
}
