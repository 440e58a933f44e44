/*
 * Names the three store tabs, each with a server tab name, a tracking string and a tab key, plus
 * INVALID as a fallback. The static block maps tab names to constants but leaves INVALID out, so
 * fromString returns INVALID only through its fallback.
 */
package com.meldelix.words2.economy.domain;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum StoreTabEnum {
    INVALID(0, ""),
    POWERUP("tab_1", "boosts", "powerups"),
    PREMIUM("tab_2", "expressions", "premiums"),
    COINS("tab_3", "coins", "coins");

    private static final Map<String, StoreTabEnum> tabsByName;
    static {
        Map<String, StoreTabEnum> tabsMap = new HashMap<>();
        for (StoreTabEnum tab : StoreTabEnum.values()) {
            if (tab != INVALID) {
                tabsMap.put(tab.getTabName(), tab);
            }
        }
        tabsByName = Collections.unmodifiableMap(tabsMap);
    }

    private String mTabName;
    private String mZTrackString;
    private String mTabKey;

    StoreTabEnum(String tabName, String zTrackString, String tabKey) {
        mTabName = tabName;
        mZTrackString = zTrackString;
        mTabKey = tabKey;
    }

    /**
     * Used only by INVALID. It leaves the tracking string and tab key null, so getZTrackString and
     * getTabKey return null for it.
     */
    StoreTabEnum(int i, String tabName) {
        this(tabName, null, null);
    }


    public final String getTabKey() {
        return mTabKey;
    }

    public final String getTabName() {
        return mTabName;
    }

    public final String getZTrackString() {
        return mZTrackString;
    }

    public static StoreTabEnum fromString(String tabName) {
        StoreTabEnum tabByName = tabsByName.get(tabName);
        return tabByName != null ? tabByName :INVALID;
    }

    // Position counts from the first tab after INVALID
    public static StoreTabEnum fromIndex(int position) {
        StoreTabEnum[] values = values();
        StoreTabEnum ret = INVALID;

        // values() runs INVALID, POWERUP, PREMIUM, COINS, so the valid range is 0 to 2. Position 0
        // gives POWERUP and 2 gives COINS, while 3 or -1 fall outside the range and give INVALID.
        if (position >= 0 && position < values.length - 1) {
            return values[position + 1];
        }

        return ret;
    }

}
