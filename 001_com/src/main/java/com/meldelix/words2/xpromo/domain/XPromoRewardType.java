/*
 * Maps the server's reward-type code to an enum constant, with INVALID for any code it does not
 * recognise.
 */
package com.meldelix.words2.xpromo.domain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum XPromoRewardType {
    INVALID(""),
    WC_POINTS("1");

    XPromoRewardType(String serverKey) {
        this.serverKey = serverKey;
    }

    private String serverKey;

    public final String getServerKey() {
        return this.serverKey;
    }

    /**
     * Looks the code up after lower-casing it: "1" gives WC_POINTS and any other code gives
     * INVALID; a null code throws NullPointerException.
     */
    public static XPromoRewardType fromServerKey(String serverKey) {
        XPromoRewardType rewardType = mServerKeyMap.get(serverKey.toLowerCase());
        if (rewardType == null) {
            rewardType = INVALID;
        }

        return rewardType;
    }

    /**
     * Filled once from values() after the constants are created, then wrapped so it cannot be
     * changed.
     */
    private static final Map<String, XPromoRewardType> mServerKeyMap = Collections.unmodifiableMap(initServerKeyMapping());

    private static HashMap<String, XPromoRewardType> initServerKeyMapping() {
        HashMap<String, XPromoRewardType> results = new HashMap<>();
        for (XPromoRewardType rewardType : XPromoRewardType.values()) {
            results.put(rewardType.getServerKey(), rewardType);
        }

        return results;
    }
}
