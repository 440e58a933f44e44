/*
 * Maps subtab names from package data to store subtabs and their section-header string resources.
 * Unlike StoreTabEnum, INVALID is entered in the lookup table too, and any unknown or null name
 * also resolves to INVALID.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.StringRes;

import com.meldelix.wfframework.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum StoreSubtab {
    /**
     * Fallback whose display resource is -1, so callers must check for it before looking up a
     * string.
     */
    INVALID("", -1),
    SWAP_PLUS("tab_1_tab_sub_0", R.string.section_header_swap_plus),
    HINDSIGHT("tab_1_tab_sub_1", R.string.section_header_hindsight),
    WORD_RADAR("tab_1_tab_sub_2", R.string.section_header_word_radar),
    PROFILE_FRAMES("tab_2_tab_sub_1", R.string.section_header_profile_frames),
    COINS("tab_3_tab_sub_1", R.string.section_header_coins);

    private String subtabName;
    @StringRes
    private int displayNameResId;

    private static final Map<String, StoreSubtab> subtabsByName;

    static {
        // Built once from every constant after all are constructed. The result is unmodifiable, so
        // it can be read from any thread.
        Map<String, StoreSubtab> map = new HashMap<>();
        for (StoreSubtab subtab : StoreSubtab.values()) {
            map.put(subtab.getSubtabName(), subtab);
        }
        subtabsByName = Collections.unmodifiableMap(map);
    }

    StoreSubtab(String subtabName, @StringRes int displayNameResId) {
        this.subtabName = subtabName;
        this.displayNameResId = displayNameResId;
    }

    public final String getSubtabName() {
        return subtabName;
    }

    @StringRes
    public final int getDisplayName() {
        return displayNameResId;
    }

    /**
     * A null name returns INVALID, since HashMap lookups accept null and find nothing.
     */
    public static StoreSubtab fromString(String subtabName) {
        final StoreSubtab subtab = subtabsByName.get(subtabName);
        return subtab == null ? INVALID : subtab;
    }
}
