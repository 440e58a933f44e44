/*
 * Maps the server strings that say where the game-list network cell sits to enum constants,
 * ignoring case and returning INVALID for any key it does not know.
 */
package com.meldelix.words2.xpromo.domain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum XPromoNetworkCellLocation {
    INVALID(""),
    TOP("top"),
    BOTTOM("bottom"),
    YOUR_MOVES("your_move");

    public final String getServerKey() {
        return mServerKey;
    }

    private String mServerKey;

    XPromoNetworkCellLocation(String serverKey) {
        mServerKey = serverKey;
    }

    /**
     * Lower-cases the key before the lookup, so "TOP" and "top" both give TOP, while an unknown
     * key such as "left" gives INVALID; a null key throws NullPointerException from toLowerCase.
     */
    public static XPromoNetworkCellLocation fromServerKey(String serverKey) {
        XPromoNetworkCellLocation networkCellLocation = mServerKeyMap.get(serverKey.toLowerCase());
        if (networkCellLocation == null) {
            networkCellLocation = INVALID;
        }

        return networkCellLocation;
    }

    /**
     * Built in the static initializer, which runs after all constants exist, so values() is
     * complete here; the map cannot be changed afterwards.
     */
    private static final Map<String, XPromoNetworkCellLocation> mServerKeyMap = Collections.unmodifiableMap(initServerKeyMapping());

    private static HashMap<String, XPromoNetworkCellLocation> initServerKeyMapping() {
        HashMap<String, XPromoNetworkCellLocation> results = new HashMap<>();
        for (XPromoNetworkCellLocation networkCellLocation : XPromoNetworkCellLocation.values()) {
            results.put(networkCellLocation.getServerKey(), networkCellLocation);
        }

        return results;
    }
}
