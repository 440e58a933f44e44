/*
 * Maps inventory item keys to the drawable shown for each item type. A static map is built once
 * from values() and indexes every constant by its key. fromKey resolves a key through that map and
 * falls back to INVALID for any key that is absent, so callers always get a constant back and
 * never null.
 */
package com.meldelix.words2.inventory.ui;

import android.support.annotation.DrawableRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum InventoryItemDisplayData {
    INVALID(InventoryItemType.INVALID.getKey(), -1),
    HINDSIGHT (InventoryItemType.HINDSIGHT.getKey(), R.drawable.icon_powerup_hs_toolbox),
    WORD_RADAR(InventoryItemType.WORD_RADAR.getKey(), R.drawable.icon_powerup_hm_toolbox),
    SWAP_PLUS(InventoryItemType.SWAP_PLUS.getKey(), R.drawable. icon_powerup_sw_toolbox),
    COIN(InventoryItemType.COIN.getKey(), R.drawable.pack_coins_large),
    COIN_IAP(InventoryItemType.IAP_COIN.getKey(), R.drawable.pack_coins_large),
    NOADS_ANDROID(InventoryItemType.NO_ADS_ANDROID.getKey(), R.drawable.icon_store_noads),
    CONSUMABLE("consumable", R.drawable.icon);


    /**
     * Read-only index from key to constant, filled by the static block. A later constant with a
     * duplicate key would replace the earlier one in it.
     */
    private static final Map<String, InventoryItemDisplayData> itemsByKey;

    private String key;

    @DrawableRes
    private int iconResource;

    InventoryItemDisplayData(String key, @DrawableRes int iconResource) {
        this.key = key;
        this.iconResource = iconResource;
    }

    @DrawableRes
    public final int getIconResource() {
        return this.iconResource;
    }

    static {
        Map<String, InventoryItemDisplayData> itemsMap = new HashMap<>();
        for (InventoryItemDisplayData itemType : values()) {
            itemsMap.put(itemType.key, itemType);
        }
        itemsByKey = Collections.unmodifiableMap(itemsMap);
    }

    /**
     * Example: a key that no constant carries, or null, misses in the HashMap and yields INVALID,
     * whose icon value is -1.
     */
    public static InventoryItemDisplayData fromKey(final String key) {

        final InventoryItemDisplayData inventoryItemDisplayData = itemsByKey.get(key);

        return (inventoryItemDisplayData != null) ? inventoryItemDisplayData : INVALID;
    }
}
