/*
 * Maps the server's cell-type key strings to enum constants, and any key not in the table falls
 * back to INVALID. The lookup table is built once in the static initializer from each constant's
 * key and wrapped as unmodifiable.
 */
package com.meldelix.words2.xpromo.domain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Class that represents different types of cells for XPromo module.
 * */

public enum XPromoCellType {
    INVALID(""),
    NO_TURN("noturn_ux"),
    AFTER_TURN("afterturn_ux"),
    NETWORK_CELL("network_cell");

    public final String getServerKey() {
        return serverKey;
    }

    private String serverKey;

    XPromoCellType(String serverKey) {
        this.serverKey = serverKey;
    }

    public static XPromoCellType fromServerKey(String serverKey) {
        // The key is lowercased with the default locale before lookup, so "NoTurn_UX" finds
        // NO_TURN; a null argument throws NullPointerException from toLowerCase instead of
        // returning INVALID.
        XPromoCellType result = mServerKeyMap.get(serverKey.toLowerCase());
        if (result == null) {
            result = INVALID;
        }
        return result;
    }

    private static final Map<String, XPromoCellType> mServerKeyMap;
    static {
        // The static block runs after all constants exist, so values() is complete; the four keys
        // are distinct, so no entry overwrites another.
        mServerKeyMap = Collections.unmodifiableMap(initServerKeyMapping());
    }

    private static HashMap<String, XPromoCellType> initServerKeyMapping () {
        HashMap<String, XPromoCellType> map = new HashMap<>();
        for (XPromoCellType s : values()){
            map.put(s.getServerKey(), s);
        }
        return map;
    }
}
