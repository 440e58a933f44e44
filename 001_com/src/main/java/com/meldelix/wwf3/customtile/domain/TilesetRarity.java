/*
 * Tileset rarity levels, each holding a display string resource, a string id used for lookup and a
 * color resource. fromId maps an id string back to a constant.
 */
package com.meldelix.wwf3.customtile.domain;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;

public enum TilesetRarity {
    COMMON(R.string.tile_set_rarity_common, "common", R.color.tile_rarity_common),
    RARE(R.string.tile_set_rarity_rare, "rare", R.color.tile_rarity_rare),
    DELUXE(R.string.tile_set_rarity_deluxe, "deluxe", R.color.tile_rarity_deluxe),
    /**
     * Reuses the common color, so DEFAULT and COMMON look the same and differ only in label and
     * id.
     */
    DEFAULT(R.string.tile_set_rarity_default, "default", R.color.tile_rarity_common);

    @StringRes
    private int mDisplayStringRes;

    @ColorRes
    private int mColorRes;

    private String mId;

    TilesetRarity(@StringRes int displayStringRes, String id, @ColorRes int colorRes) {
        mDisplayStringRes = displayStringRes;
        mId = id;
        mColorRes = colorRes;
    }

    /**
     * Scans the constants in declaration order and compares their ids with equals. A null or
     * unknown id, such as "legendary", matches nothing and falls back to DEFAULT rather than
     * throwing.
     */
    public static TilesetRarity fromId(String id) {
        for (TilesetRarity tilesetRarity : values()) {
            if (tilesetRarity.id().equals(id)) {
                return tilesetRarity;
            }
        }

        return DEFAULT;
    }

    @StringRes
    public final int displayStringRes() { return mDisplayStringRes; }

    @ColorRes
    public final int colorRes() { return mColorRes; }

    public final String id() { return mId; }
}
