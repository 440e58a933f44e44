/*
 * Maps image-name keys from package data to drawable resources. A static block indexes every
 * constant by its name once, at class initialization, and fromKey looks keys up in that map. Any
 * name not in the table returns DEFAULT, which carries -1 rather than a drawable id.
 */
package com.meldelix.words2.economy.domain;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum PackageThumbnailImage {
    DEFAULT("", -1),

    HINDSIGHT_SMALL("pack_hs_small", R.drawable.pack_hs_small),
    HINDSIGHT_MEDIUM("pack_hs_medium", R.drawable.pack_hs_medium),
    HINDSIGHT_LARGE("pack_hs_large", R.drawable.pack_hs_large),

    WORD_RADAR_SMALL("pack_hm_small", R.drawable.pack_hm_small),
    WORD_RADAR_MEDIUM("pack_hm_medium", R.drawable.pack_hm_medium),
    WORD_RADAR_LARGE("pack_hm_large", R.drawable.pack_hm_large),

    SWAP_PLUS_SMALL("pack_sw_small", R.drawable.pack_sw_small),
    SWAP_PLUS_MEDIUM("pack_sw_medium", R.drawable.pack_sw_medium),
    SWAP_PLUS_LARGE("pack_sw_large", R.drawable.pack_sw_large),

    WORD_FINDER_SMALL("pack_wf_small", R.drawable.pack_wf_small),
    WORD_FINDER_MEDIUM("pack_wf_medium", R.drawable.pack_wf_medium),
    WORD_FINDER_LARGE("pack_wf_large", R.drawable.pack_wf_large),

    COIN_SMALL("pack_coins_small", R.drawable.pack_coins_small),
    COIN_MEDIUM("pack_coins_medium", R.drawable.pack_coins_medium),
    COIN_LARGE("pack_coins_large", R.drawable.pack_coins_large),

    COIN_SMALL_CHEST("pack_coins_xlarge", R.drawable.pack_coins_xlarge),
    COIN_MEDIUM_CHEST("pack_coins_xxlarge", R.drawable.pack_coins_xxlarge),
    COIN_LARGE_CHEST("pack_coins_xxxlarge", R.drawable.pack_coins_xxxlarge);

    /**
     * Filled only in the static block below and only read afterwards. Because the names are
     * distinct, each constant has exactly one entry.
     */
    private static Map<String, PackageThumbnailImage> imagesByName;

    static {
        Map<String, PackageThumbnailImage> packageThumbnailImageMap = new HashMap<>();
        for (PackageThumbnailImage packageThumbnailImage : values()) {
            packageThumbnailImageMap.put(packageThumbnailImage.mImageName, packageThumbnailImage);
        }
        // Wrapped in a synchronized map, so lookups from any thread go through its lock.
        imagesByName = Collections.synchronizedMap(packageThumbnailImageMap);
    }

    private final String mImageName;
    @DrawableRes private final int mImageResource;

    PackageThumbnailImage(@NonNull String imageName, @DrawableRes int imageResource) {
        mImageName = imageName;
        mImageResource = imageResource;
    }

    public final @DrawableRes int getImageResource() {
        return mImageResource;
    }

    /**
     * Exact, case-sensitive match: for example, "pack_sw_medium" gives SWAP_PLUS_MEDIUM and
     * "pack_sw_huge" gives DEFAULT. A null name also yields DEFAULT, because the backing HashMap
     * returns null for it.
     */
    public static PackageThumbnailImage fromKey(@NonNull String name) {
        PackageThumbnailImage type = imagesByName.get(name);

        if (type == null) {
            return DEFAULT;
        } else {
            return type;
        }
    }
}
