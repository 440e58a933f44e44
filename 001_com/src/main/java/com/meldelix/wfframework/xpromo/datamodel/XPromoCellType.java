/*
 * Maps the lowercase cell-type strings that arrive from the server to enum constants, with INVALID
 * as the fallback for anything unrecognised.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum XPromoCellType {
    INVALID(""),
    NO_TURN("noturn_ux"),
    AFTER_TURN("afterturn_ux"),
    NETWORK_CELL("network_cell");

    /**
     * Built once when the class loads, from every constant's key; all keys are lowercase, so they
     * match the lowercased lookups in fromServerKey.
     */
    private static final Map<String, XPromoCellType> mServerKeyMap = Collections.unmodifiableMap(initServerKeyMapping());
    private String serverKey;

    XPromoCellType(String serverKey) {
        this.serverKey = serverKey;
    }

    public static XPromoCellType fromServerKey(String serverKey) {
        // The input is lowercased before lookup, so "NoTurn_UX" resolves to NO_TURN and "grid"
        // falls back to INVALID; a null argument throws NullPointerException at toLowerCase.
        XPromoCellType cellType = mServerKeyMap.get(serverKey.toLowerCase());
        if (cellType == null) {
            cellType = INVALID;
        }
        return cellType;
    }

    private static HashMap<String, XPromoCellType> initServerKeyMapping() {
        HashMap<String, XPromoCellType> result = new HashMap<>();
        for (XPromoCellType s : values()) {
            result.put(s.getServerKey(), s);
        }
        return result;
    }

    public String getServerKey() {
        return this.serverKey;
    }
}
