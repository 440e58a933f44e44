/*
 * Maps a reward identifier string to the plurals name and icon used by preview reward rows, with
 * INVALID as the fallback for identifiers it does not know.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;

import com.meldelix.wwf3.R;

public enum MysteryBoxPreviewRewardViewData {

    /**
     * INVALID has an empty key and zero for both resources, and Android never assigns zero as a
     * resource id, so a caller that uses these without checking gets no valid name or icon.
     */
    INVALID("", 0, 0),
    COIN("coin", R.plurals.mystery_box_reward_preview_coins, R.drawable.icon_reward_coin),
    POWERUP("powerup", R.plurals.mystery_box_reward_preview_power_up, R.drawable.icon_info_reward_power_up),
    PROFILE_FRAMES("profile_frame", R.plurals.mystery_box_reward_preview_profile_frame, R.drawable.icon_info_reward_profile_frame),
    CUSTOM_TILES("tiles", R.plurals.mystery_box_reward_preview_tiles, R.drawable.tiles_mb_preview_icon);

    private String mKey;
    @PluralsRes private int mNameResource;
    @DrawableRes private int mIconResource;

    MysteryBoxPreviewRewardViewData(String key, @PluralsRes int nameResource, @DrawableRes int iconResource) {
        mKey = key;
        mNameResource = nameResource;
        mIconResource = iconResource;
    }

    @PluralsRes
    public final int getNameResource() {
        return mNameResource;
    }

    @DrawableRes
    public final int getIconResource() {
        return mIconResource;
    }

    /**
     * Scans values() in declaration order and compares keys exactly, so "tiles" gives CUSTOM_TILES
     * while "Tiles" gives INVALID; a null identifier throws NullPointerException because equals is
     * called on it.
     */
    public static MysteryBoxPreviewRewardViewData fromIdentifier(String identifier) {
        for (MysteryBoxPreviewRewardViewData rewardViewData : MysteryBoxPreviewRewardViewData.values()) {
            if (identifier.equals(rewardViewData.mKey)) {
                return rewardViewData;
            }
        }
        return INVALID;
    }
}
