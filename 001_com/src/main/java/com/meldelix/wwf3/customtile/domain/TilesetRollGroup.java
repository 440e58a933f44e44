/*
 * Roll groups a tileset can belong to, each with a display string resource and a lookup id. fromId
 * resolves an id string back to a constant.
 */
package com.meldelix.wwf3.customtile.domain;

import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;

public enum TilesetRollGroup {
    NONE(R.string.tile_set_rarity_none, ""),
    COMMON(R.string.tile_set_rarity_common, "common_roll_group"),
    RARE(R.string.tile_set_rarity_rare, "rare_roll_group");

    @StringRes
    private int mDisplayStringRes;

    private String mId;

    TilesetRollGroup(@StringRes int displayStringRes, String id) {
        mDisplayStringRes = displayStringRes;
        mId = id;
    }

    /**
     * Scans all three constants by id. A null or unrecognised id, such as "deluxe_roll_group",
     * returns NONE rather than throwing.
     */
    public static TilesetRollGroup fromId(String id) {
        for (TilesetRollGroup tilesetRollGroup : values()) {
            if (tilesetRollGroup.id().equals(id)) {
                return tilesetRollGroup;
            }
        }

        return NONE;
    }

    @StringRes
    public final int displayStringRes() { return mDisplayStringRes; }

    public final String id() { return mId; }
}
