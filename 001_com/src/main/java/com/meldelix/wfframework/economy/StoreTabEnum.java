/*
 * Maps store tab names from package data to tabs, each carrying a tracking string. Lookups of
 * unknown or null names return INVALID.
 */
package com.meldelix.wfframework.economy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum StoreTabEnum {
    /**
     * Uses the (int, String) constructor, so its tracking string is null.
     */
    INVALID(0, ""),
    POWERUP("tab_1", "boosts"),
    PREMIUM("tab_2", "expressions"),
    COINS("tab_3", "coins");

    private String tabName;
    private String zTrackString;

    private static final Map<String, StoreTabEnum> tabsByName;

    static {
        Map<String, StoreTabEnum> map = new HashMap<>();
        for (StoreTabEnum tab : StoreTabEnum.values()) {
            // INVALID is kept out of the table; lookups only reach it through fromString's
            // fallback.
            if (tab != INVALID) {
                map.put(tab.getTabName(), tab);
            }
        }
        tabsByName = Collections.unmodifiableMap(map);
    }

    /**
     * The int argument is ignored. It gives this constructor a different signature from the
     * (String, String) one, and it passes null as the tracking string.
     */
    StoreTabEnum(int dummy, String tabName) {
        this(tabName, null);
    }

    StoreTabEnum(String tabName, String zTrackString) {
        this.tabName = tabName;
        this.zTrackString = zTrackString;
    }

    public final String getTabName() {
        return tabName;
    }

    public final String getZTrackString() {
        return zTrackString;
    }

    public static StoreTabEnum fromString(String tabName) {
        final StoreTabEnum tab = tabsByName.get(tabName);
        return tab == null ? INVALID : tab;
    }
}
