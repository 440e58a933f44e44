/*
 * Lists the inventory item types the app knows, each with a string key. Store items also carry a
 * gameboard key, store and display name resources, a description resource and a tracking string.
 * Two lookup maps are built once when the class loads and turn a string key or a gameboard key
 * back into a type. Both lookups fall back to INVALID for anything unknown, so callers such as
 * InventoryItemMapper never receive null.
 */
package com.meldelix.wfframework.inventory;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.wfframework.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A list of shared inventory item types, with their display names, descriptions and tracking strings.
 */
public enum InventoryItemType {
    /**
     * INVALID is the fallback for unknown keys and is left out of both lookup maps, so looking up
     * its own empty key returns INVALID through the fallback rather than through a map hit.
     */
    INVALID(""),
    /**
     * Only HINDSIGHT, WORD_RADAR and SWAP_PLUS carry gameboard keys (0, 1 and 2); every other
     * constant uses -1 and is absent from the gameboard lookup.
     */
    HINDSIGHT("hindsight_product", 0,
            R.string.package_hindsight,
            R.string.hindsight_display_name,
            R.string.hindsight_description,
            "hindsight"),
    WORD_RADAR("heat_map_product", 1,
            R.string.package_word_radar,
            R.string.word_radar_display_name,
            R.string.word_radar_description,
            "heatmap"),
    SWAP_PLUS("tile_swap_plus", 2,
            R.string.package_swap_plus,
            R.string.swap_plus_display_name,
            R.string.swap_plus_description,
            "swap_plus"),
    /**
     * Profile frames reuse their display name resource as the store name as well.
     */
    PROFILE_FRAME_COFFEE("profile_frame_coffee", -1,
            R.string.profile_frame_coffee_display_name,
            R.string.profile_frame_coffee_display_name,
            -1,
            "profile_frame_coffee"),
    PROFILE_FRAME_KOALA("profile_frame_koala", -1,
            R.string.profile_frame_koala_display_name,
            R.string.profile_frame_koala_display_name,
            R.string.profile_frame_description,
            "profile_frame_koala"),
    PROFILE_FRAME_MONSTER("profile_frame_monster", -1,
            R.string.profile_frame_monster_display_name,
            R.string.profile_frame_monster_display_name,
            R.string.profile_frame_description,
            "profile_frame_monster"),
    PROFILE_FRAME_SPACE("profile_frame_space", -1,
            R.string.profile_frame_space_display_name,
            R.string.profile_frame_space_display_name,
            R.string.profile_frame_description,
            "profile_frame_space"),
    PROFILE_FRAME_ORANGE_TEXTURE("profile_frame_orange_texture", -1,
            R.string.profile_frame_orange_texture_display_name,
            R.string.profile_frame_orange_texture_display_name,
            R.string.profile_frame_description,
            "profile_frame_orange_texture"),
    PROFILE_FRAME_THIN_BLUE("profile_frame_thin_blue", -1,
            R.string.profile_frame_thin_blue_display_name,
            R.string.profile_frame_thin_blue_display_name,
            R.string.profile_frame_description,
            "profile_frame_thin_blue"),
    COIN("coin"),
    IAP_COIN("wwf2_store_iap_coin", -1,
            R.string.package_coins,
            R.string.coins_display_name,
            R.string.coin_description,
            "coins"),
    NO_ADS("wwf_no_ads"),
    NO_ADS_ANDROID("no_ads_android"),
    NO_ADS_TEMP("wwf2_ads_free_item_expiring"),
    STORE_FTUE_FLAG("wwf2_store_ftue_flag"),
    HINDSIGHT_FTUE_FLAG("wwf2_hindsight_ftue_flag"),
    WORD_RADAR_FTUE_FLAG("wwf2_heat_map_ftue_flag"),
    SWAP_PLUS_FTUE_FLAG("wwf2_tile_swap_plus_ftue_flag");

    /**
     * Marks a type with no gameboard key, and buildGameboardKeyLookup skips types whose key equals
     * it. It is declared above the static blocks, so it already holds -1 when they run.
     */
    public static int unsetGameboardKey = -1;

    private static Map<String, InventoryItemType> keyLookup;
    static {
        // Enum constants are constructed before this static block runs, so values() is fully
        // populated here.
        Map<String, InventoryItemType> keyLookupMap = new HashMap<>();
        for (InventoryItemType type : InventoryItemType.values()) {
            if (type != INVALID) {
                keyLookupMap.put(type.getKey(), type);
            }
        }
        // Lookups go through a synchronized wrapper, and keyLookup is assigned nowhere else.
        keyLookup = Collections.synchronizedMap(keyLookupMap);
    }

    private static Map<Integer, InventoryItemType> gameboardKeyLookup;
    static {
        // The result holds exactly three entries: 0, 1 and 2, mapped to HINDSIGHT, WORD_RADAR and
        // SWAP_PLUS.
        gameboardKeyLookup = Collections.synchronizedMap(buildGameboardKeyLookup());
    }

    private String key;

    /**
     * The key used by the gameboard for this inventory item type.
     */
    private int gameboardKey;

    @StringRes
    private final int storeDisplayNameResource;
    @StringRes
    private final int displayNameResource;
    @StringRes
    private final int descriptionResource;

    private final String zTrackString;

    /**
     * Key-only types get -1 for the gameboard key and for every string resource, and a null
     * tracking string. Callers therefore get -1 from the resource getters and null from
     * getZTrackString for these types.
     */
    InventoryItemType(@NonNull String key) {
        this(key, -1, -1, -1, -1, null);
    }

    InventoryItemType(@NonNull String key,
                      int gameboardKey,
                      @StringRes int storeDisplayNameResource,
                      @StringRes int displayNameResource,
                      @StringRes int descriptionResource,
                      String zTrackString) {
        this.key = key;
        this.gameboardKey = gameboardKey;
        this.storeDisplayNameResource = storeDisplayNameResource;
        this.displayNameResource = displayNameResource;
        this.descriptionResource = descriptionResource;
        this.zTrackString = zTrackString;
    }

    public final String getKey() {
        return key;
    }

    public final int getGameboardKey() {
        return this.gameboardKey;
    }

    @StringRes
    public final int getStoreDisplayNameResource() {
        return storeDisplayNameResource;
    }

    @StringRes
    public final int getDisplayNameResource() {
        return displayNameResource;
    }

    @StringRes
    public final int getDescriptionResource() {
        return descriptionResource;
    }

    public final String getZTrackString() {
        return zTrackString;
    }

    /**
     * Gets the InventoryItemType for the given key.
     * @param key The key to look up
     * @return The InventoryItemType for the specified key
     */
    public static InventoryItemType fromKey(@NonNull String key) {

        // Example: "heat_map_product" returns WORD_RADAR, while "unknown" or "" finds no entry and
        // returns INVALID.
        InventoryItemType type = keyLookup.get(key);
        if (type == null) {
            type = INVALID;
        }

        return type;
    }

    /**
     * Utility helper method to look up an {@link InventoryItemType} by its gameboard key.
     * @param key the gameboard key to look up
     * @return the corresponding {@link InventoryItemType}
     */
    public static InventoryItemType fromGameboardKey(int key) {
        // Example: 2 returns SWAP_PLUS. Both -1 and 5 find no entry, because -1 is never stored,
        // so they return INVALID.
        InventoryItemType type = gameboardKeyLookup.get(key);
        if (type == null) {
            type = InventoryItemType.INVALID;
        }
        return type;
    }

    private static Map<Integer, InventoryItemType> buildGameboardKeyLookup() {
        Map<Integer, InventoryItemType> lookup = new HashMap<>();

        for (InventoryItemType inventoryItemType :  InventoryItemType.values()) {
            // If two types shared a gameboard key, the later constant in declaration order would
            // overwrite the earlier one in this map.
            if (inventoryItemType != INVALID && inventoryItemType.getGameboardKey() != unsetGameboardKey) {
                lookup.put(inventoryItemType.getGameboardKey(), inventoryItemType);
            }
        }

        return lookup;
    }

}
