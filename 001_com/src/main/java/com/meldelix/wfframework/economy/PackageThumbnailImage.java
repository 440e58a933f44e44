/*
 * Maps thumbnail keys from package data to drawable resource ids. A lookup table is built once
 * from all the constants, and fromKey returns DEFAULT for any key it does not hold. The mapper
 * reads getImageResource from the result, so an unknown key gives -1 instead of an exception.
 */
package com.meldelix.wfframework.economy;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.wfframework.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum PackageThumbnailImage {

    /**
     * Fallback for unmatched keys; its resource value of -1 is what callers receive for an unknown
     * thumbnail.
     */
    DEFAULT("", -1),
    HINDSIGHT_SMALL("pack_hs_small", R.drawable.hs_celeb_s),
    HINDSIGHT_MEDIUM("pack_hs_medium", R.drawable.hs_celeb_m),
    HINDSIGHT_LARGE("pack_hs_large", R.drawable.hs_celeb_l),
    WORD_RADAR_SMALL("pack_hm_small", R.drawable.wr_celeb_s),
    WORD_RADAR_MEDIUM("pack_hm_medium", R.drawable.wr_celeb_m),
    WORD_RADAR_LARGE("pack_hm_large", R.drawable.wr_celeb_l),
    SWAP_PLUS_SMALL("pack_sw_small", R.drawable.tsp_celeb_s),
    SWAP_PLUS_MEDIUM("pack_sw_medium", R.drawable.tsp_celeb_m),
    SWAP_PLUS_LARGE("pack_sw_large", R.drawable.tsp_celeb_l),
    COIN_SMALL("pack_coins_small", R.drawable.pack_coins_small),
    COIN_MEDIUM("pack_coins_medium", R.drawable.pack_coins_medium),
    COIN_LARGE("pack_coins_large", R.drawable.pack_coins_large),
    COIN_SMALL_CHEST("pack_coins_xlarge", R.drawable.pack_coins_xlarge),
    COIN_MEDIUM_CHEST("pack_coins_xxlarge", R.drawable.pack_coins_xxlarge),
    COIN_LARGE_CHEST("pack_coins_xxxlarge", R.drawable.pack_coins_xxxlarge);

    private final String key;
    @DrawableRes
    private final int imageResource;

    /**
     * Written only in the static block below; after that it is only read.
     */
    private static Map<String, PackageThumbnailImage> imagesByKey;

    static {
        // Enum static blocks run after every constant is built, so values() is complete here. If
        // two constants shared a key, the later one would overwrite the earlier one.
        Map<String, PackageThumbnailImage> map = new HashMap<>();
        for (PackageThumbnailImage type : PackageThumbnailImage.values()) {
            map.put(type.key, type);
        }
        imagesByKey = Collections.synchronizedMap(map);
    }

    PackageThumbnailImage(@NonNull String key, @DrawableRes int imageResource) {
        this.key = key;
        this.imageResource = imageResource;
    }

    public final int getImageResource() {
        return this.imageResource;
    }

    /**
     * A null key also returns DEFAULT, because HashMap lookups accept null and find nothing.
     */
    public static PackageThumbnailImage fromKey(@NonNull String key) {
        final PackageThumbnailImage image = imagesByKey.get(key);
        return image == null ? DEFAULT : image;
    }
}
