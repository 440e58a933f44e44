/*
 * Names the store's subtabs and pairs each server key string with the string resource for its
 * section header. A static block indexes every constant by key, INVALID included, and fromString
 * returns INVALID for any key not in that map.
 */
package com.meldelix.words2.economy.domain;

import androidx.annotation.StringRes;

import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum StoreSubtab {
    INVALID("", -1),
    SWAP_PLUS("tab_1_tab_sub_0", R.string.section_header_swap_plus),
    HINDSIGHT("tab_1_tab_sub_1", R.string.section_header_hindsight),
    WORD_RADAR("tab_1_tab_sub_2", R.string.section_header_word_radar),
    WORD_FINDER("tab_1_tab_sub_3", R.string.section_header_word_finder),
    PROFILE_FRAMES("tab_2_tab_sub_1", R.string.section_header_profile_frames),
    COINS("tab_3_tab_sub_1", R.string.section_header_coins),
    OFFERS("tab_2_tab_sub_01", R.string.section_header_offers),
    BUNDLE("tab_2_tab_sub_0", R.string.section_header_bundle);

    private static final Map<String, StoreSubtab> subtabsByName;

    static {
        Map<String, StoreSubtab> subtabsMap = new HashMap<>();
        for (StoreSubtab subtab : StoreSubtab.values()) {
            subtabsMap.put(subtab.getSubtabName(), subtab);
        }
        // Read-only after class initialization, so lookups need no locking.
        subtabsByName = Collections.unmodifiableMap(subtabsMap);
    }

    private final String mSubtabName;
    private final @StringRes int mDisplayName;

    StoreSubtab(String subtab, @StringRes int displayName) {
        mSubtabName = subtab;
        mDisplayName = displayName;
    }

    public final String getSubtabName() {
        return mSubtabName;
    }

    public final @StringRes int getDisplayName() {
        return mDisplayName;
    }

    /**
     * Exact string match: "tab_2_tab_sub_0" gives BUNDLE and "tab_2_tab_sub_01" gives OFFERS. An
     * unknown key or null gives INVALID, whose display resource is -1.
     */
    public static StoreSubtab fromString(String subtabName) {
        StoreSubtab subtab = subtabsByName.get(subtabName);
        return subtab != null ? subtab : INVALID;
    }
}
