/*
 * Lists the known inventory item types and maps string keys and integer game board keys back to
 * types. Each constant carries a key, a game board key, store name, display name and description
 * resource ids, and a ZTrack string. Constants built with only a key get -1 for every int and a
 * null ZTrack string. Two static maps are built once from values() when the class loads: one
 * indexed by key and one by game board key, each wrapped as a synchronized map. fromKey and
 * fromGameboardKey read these maps and fall back to INVALID when nothing matches.
 */
package com.meldelix.words2.inventory.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum InventoryItemType {

    INVALID(""),

    /**
     * Only HINDSIGHT, WORD_RADAR, SWAP_PLUS and WORD_FINDER have game board keys other than -1 (0
     * to 3). So besides INVALID they are the only types fromGameboardKey can return, and they are
     * also the ones passing plurals for their display names.
     */
    HINDSIGHT(
        "hindsight_product",
        0,
        R.string.package_hindsight,
        R.plurals.hindsight_display_name,
        R.string.hindsight_description,
        "hindsight" // Known ZTrack String - 'hindsight'
    ),

    WORD_RADAR(
        "heat_map_product",
        1,
        R.string.package_word_radar,
        R.plurals.word_radar_display_name,
        R.string.word_radar_description,
        "heatmap" // Known ZTrack String - 'heatmap'
    ),

    SWAP_PLUS(
        "tile_swap_plus",
        2,
        R.string.package_swap_plus,
        R.plurals.swap_plus_display_name,
        R.string.swap_plus_description,
        "swap_plus" // Known ZTrack String - 'swap_plus'
    ),

    WORD_FINDER(
        "word_finder_product",
        3,
        R.string.package_word_finder,
        R.plurals.word_finder_display_name,
        R.string.word_finder_description,
        "wordfinder" // Known ZTrack String - 'wordfinder'
    ),

    PROFILE_FRAME_COFFEE(
        "profile_frame_coffee",
        -1,
        R.string.profile_frame_coffee_display_name,
        R.string.profile_frame_coffee_display_name,
        -1,
        "profile_frame_coffee"
    ),

    PROFILE_FRAME_KOALA(
        "profile_frame_koala",
        -1,
        R.string.profile_frame_koala_display_name,
        R.string.profile_frame_koala_display_name,
        R.string.profile_frame_description,
        "profile_frame_koala"
    ),

    PROFILE_FRAME_MONSTER(
        "profile_frame_monster",
        -1,
        R.string.profile_frame_monster_display_name,
        R.string.profile_frame_monster_display_name,
        R.string.profile_frame_description,
        "profile_frame_monster"
    ),

    PROFILE_FRAME_SPACE(
        "profile_frame_space",
        -1,
        R.string.profile_frame_space_display_name,
        R.string.profile_frame_space_display_name,
        R.string.profile_frame_description,
        "profile_frame_space"
    ),

    PROFILE_FRAME_ORANGE_TEXTURE(
        "profile_frame_orange_texture",
        -1,
        R.string.profile_frame_orange_texture_display_name,
        R.string.profile_frame_orange_texture_display_name,
        R.string.profile_frame_description,
        "profile_frame_orange_texture"
    ),

    PROFILE_FRAME_THIN_BLUE(
        "profile_frame_thin_blue",
        -1,
        R.string.profile_frame_thin_blue_display_name,
        R.string.profile_frame_thin_blue_display_name,
        R.string.profile_frame_description,
        "profile_frame_thin_blue"
    ),

    COIN("coin"),

    MYSTERY_BOX_COIN("mystery_box_coin"),

    MYSTERY_BOX_DOOBER(
        "mystery_box_doober",
        -1,
        R.string.package_doobers,
        R.string.doobers_display_name,
        -1,
        "doobers"
    ),

    IAP_COIN(
        "wwf2_store_iap_coin",
        -1,
        R.string.package_coins,
        R.string.coins_display_name,
        R.string.coin_description,
        "coins"
    ),

    NO_ADS("wwf_no_ads"),

    NO_ADS_ANDROID("no_ads_android"),

    BUNDLE_COOLDOWN_A("wwf3_package_cooldown_bundle_a"),

    BUNDLE_COOLDOWN_B("wwf3_package_cooldown_bundle_b"),

    BUNDLE_A("wwf3_bundle_ads_free"),

    BUNDLE_B("wwf3_bundle_powerup"),

    NO_ADS_TEMP(
        "wwf2_ads_free_item_expiring",
        -1,
        R.string.package_ads_free_days,
        R.string.ads_free_display_name,
        R.string.no_ads_temp_description,
        "no_ads_temp") ,

    ULTIMATE_POWER_PACK("ultimate_power_pack"),

    NO_THIRD_PARTY_ADS_GOOD_CODE("wwf2_iap_no_third_party_ads"),

    STORE_FTUE_FLAG("wwf2_store_ftue_flag"),

    HINDSIGHT_FTUE_FLAG("wwf2_hindsight_ftue_flag"),

    WORD_RADAR_FTUE_FLAG("wwf2_heat_map_ftue_flag"),

    SWAP_PLUS_FTUE_FLAG("wwf2_tile_swap_plus_ftue_flag"),

    DAILY_LOGIN_BONUS_COIN("wwf3_daily_login_bonus_coin"),

    CUSTOM_TILES_FTUE_FLAG("wwf3_custom_tiles_ftue_flag"),

    TILESET("tileset"),

    WATCH_TO_EARN_COIN("watch_to_earn_coin_reward"),

    WORD_FINDER_FTUE_FLAG("wwf3_word_finder_ftue_flag"),
    ;

    /**
     * Marks types with no game board key; createGameboardKeyMap skips any type whose key equals
     * this value, so changing it changes which types are indexed.
     */
    public static int noGameboardKey = -1;

    @StringRes
    private final int mStoreDisplayNameResource;

    private final int mDisplayNameResource;

    @StringRes
    private final int mDescriptionResource;

    // Used for map key
    private String mKey;
    private int mGameboardKey;
    private final String mZTrackString;

    InventoryItemType(@NonNull String key) {
        // Key-only types get -1 for the game board key and for every resource id, plus a null
        // ZTrack string, so they never enter the game board map.
        this(key, -1, -1, -1, -1, null);
    }

    InventoryItemType(@NonNull String key, int gameboardKey, int storeDisplayNameResource, int displayNameResource, int descriptionResource, String zTrackString) {
        mKey = key;
        mGameboardKey = gameboardKey;
        mStoreDisplayNameResource = storeDisplayNameResource;
        mDisplayNameResource = displayNameResource;
        mDescriptionResource = descriptionResource;
        mZTrackString = zTrackString;
    }

    public final String getKey() {
        return mKey;
    }

    public final int getGameboardKey() {
        return mGameboardKey;
    }

    public final int getStoreDisplayNameResource() {
        return mStoreDisplayNameResource;
    }

    public final String getDisplayName(Context context) {
        // Passes quantity 1, so for plurals resources the form for a single item is chosen.
        return UIUtils.getStringFromPluralOrStringRes(context, mDisplayNameResource, 1);
    }
    public final int getDisplayNameResource() { return mDisplayNameResource; }

    public final int getDescriptionResource() {
        return mDescriptionResource;
    }

    public final String getZTrackString() {
        return mZTrackString;
    }

    // Synchronized cache of the key to type mapping.
    private static Map<String,InventoryItemType> typesByKey;

    static {
        // Runs after every constant is built, because enum constants are initialised before static
        // blocks. INVALID is left out, so fromKey never finds it by its own key and reaches it
        // only through the fallback. If two constants shared a key, the later one in values()
        // order would win.
        Map<String,InventoryItemType> keyMap = new HashMap<String,InventoryItemType>();
        for (InventoryItemType type : InventoryItemType.values()) {
            if (!type.equals(INVALID)) {
                keyMap.put(type.getKey(), type);
            }
        }
        typesByKey = Collections.synchronizedMap(keyMap);
    }

    /**
     * Method to convert a string key into an InventoryItemType
     * @param key String. An enumerated key
     * @return InventoryItemType: the corresponding value. returns ({@link com.meldelix.words2.inventory.data.InventoryItemType#INVALID} if the key does not match a known value.
     */
    public static InventoryItemType fromKey(@NonNull String key) {
        // Example: fromKey("tile_swap_plus") returns SWAP_PLUS, while any key not in the map
        // returns INVALID.
        final InventoryItemType type = typesByKey.get(key);
        if (type == null) {
            return INVALID;
        }
        return type;
    }

    private static Map<Integer,InventoryItemType> typesByGameboardKey;

    static {
        // Must stay below the noGameboardKey initialiser, because static initialisers run in
        // textual order. If this ran first, noGameboardKey would still read 0, so HINDSIGHT would
        // be skipped and every -1 type would be stored under -1.
        typesByGameboardKey = Collections.synchronizedMap(createGameboardKeyMap());
    }

    /**
     * Method to convert a game board key into an InventoryItemType
     * @param gameboardKey int representing the unique game board key.
     * @return InventoryItemType: the corresponding value. returns ({@link com.meldelix.words2.inventory.data.InventoryItemType#INVALID} if the key does not match a known value.
     */
    public static InventoryItemType fromGameboardKey(int gameboardKey) {
        // Example: 2 returns SWAP_PLUS, while -1, 4 or any other unused value returns INVALID,
        // because -1 is never stored.
        InventoryItemType type = typesByGameboardKey.get(gameboardKey);
        if (type == null) {
            return INVALID;
        }
        return type;
    }

    private static Map<Integer,InventoryItemType> createGameboardKeyMap() {
        final Map<Integer,InventoryItemType> typesByGameboardKey = new HashMap<Integer,InventoryItemType>();
        for (InventoryItemType i : InventoryItemType.values()) {
            // Skips INVALID and every type holding the noGameboardKey value; if two types shared a
            // game board key, the later one in values() order would win.
            if (i.equals(INVALID) || (i.getGameboardKey() == noGameboardKey)) {
                continue;
            } else {
                typesByGameboardKey.put(i.getGameboardKey(), i);
            }
        }
        return typesByGameboardKey;
    }

    
}
