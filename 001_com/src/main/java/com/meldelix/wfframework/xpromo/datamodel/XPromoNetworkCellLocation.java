/*
 * Maps lowercase location strings from the server to network cell positions, falling back to
 * INVALID for unrecognised text.
 */
package com.meldelix.wfframework.xpromo.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum XPromoNetworkCellLocation {
    INVALID(""),
    TOP("top"),
    BOTTOM("bottom"),
    /**
     * The constant name and its key differ; lookups use only the key "your_move", so "your_moves"
     * resolves to INVALID.
     */
    YOUR_MOVES("your_move");

    /**
     * Built once when the class loads from every constant's key, INVALID's empty string included.
     */
    private static final Map<String, XPromoNetworkCellLocation> mServerKeyMap = Collections.unmodifiableMap(initServerKeyMapping());
    private String mServerKey;

    XPromoNetworkCellLocation(String serverKey) {
        this.mServerKey = serverKey;
    }

    private static HashMap<String, XPromoNetworkCellLocation> initServerKeyMapping() {
        HashMap<String, XPromoNetworkCellLocation> result = new HashMap<>();
        for (XPromoNetworkCellLocation s : values()) {
            result.put(s.getServerKey(), s);
        }
        return result;
    }

    public static XPromoNetworkCellLocation fromServerKey(String serverKey) {
        // Lowercases before lookup, so "TOP" gives TOP; a null argument throws
        // NullPointerException at toLowerCase.
        XPromoNetworkCellLocation cellType = mServerKeyMap.get(serverKey.toLowerCase());
        if (cellType == null) {
            cellType = INVALID;
        }
        return cellType;
    }

    public String getServerKey() {
        return this.mServerKey;
    }
}
