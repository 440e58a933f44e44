/*
 * Describes how each kind of mystery box reward is shown: a product key, a large and a small icon,
 * and a name-with-quantity string resource. Two lookup maps, built once in the static block,
 * resolve a reward from its key or from its string resource and fall back to INVALID.
 * toInventoryItemType turns a display entry back into an inventory type, and
 * getMysteryBoxDisplayOrder gives the fixed sequence used when listing rewards.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum MysteryBoxRewardDisplayData {

    /**
     * INVALID uses an empty key and -1 for every resource, so fromKey("") and
     * fromNameAndQuantityStringResource(-1) both return it.
     */
    INVALID("", -1, -1, -1),
    ADS_FREE(InventoryItemType.NO_ADS_TEMP.getKey(), R.drawable.icon_reward_noads, R.drawable.icon_reward_noads, R.string.no_ads_temp_celebration_string),
    COIN(InventoryItemType.IAP_COIN.getKey(), R.drawable.icon_reward_coin, R.drawable.icon_coin_small, InventoryItemType.IAP_COIN.getStoreDisplayNameResource()),
    HINDSIGHT(InventoryItemType.HINDSIGHT.getKey(), R.drawable.icon_reward_hindsight, R.drawable.icon_powerup_hs_toolbox, InventoryItemType.HINDSIGHT.getStoreDisplayNameResource()),
    WORD_RADAR(InventoryItemType.WORD_RADAR.getKey(), R.drawable.icon_reward_radar, R.drawable.icon_powerup_hm_toolbox, InventoryItemType.WORD_RADAR.getStoreDisplayNameResource()),
    SWAP_PLUS(InventoryItemType.SWAP_PLUS.getKey(), R.drawable.icon_reward_swap_plus, R.drawable.icon_powerup_sw_toolbox, InventoryItemType.SWAP_PLUS.getStoreDisplayNameResource()),
    WORD_FINDER(InventoryItemType.WORD_FINDER.getKey(), R.drawable.icon_reward_wordfinder, R.drawable.icon_powerup_wf_toolbox, InventoryItemType.WORD_FINDER.getStoreDisplayNameResource()),
    /**
     * MYSTERY_BOX_COIN and DAILY_LOGIN_BONUS_COIN use literal keys rather than inventory keys, and
     * toInventoryItemType maps both to InventoryItemType.COIN.
     */
    MYSTERY_BOX_COIN("mystery_box_coin", R.drawable.icon_reward_coin, R.drawable.icon_coin_small, InventoryItemType.IAP_COIN.getStoreDisplayNameResource()),
    MYSTERY_BOX_DOOBER(InventoryItemType.MYSTERY_BOX_DOOBER.getKey(), R.drawable.icon_reward_coin, R.drawable.icon_coin_small, InventoryItemType.MYSTERY_BOX_DOOBER.getStoreDisplayNameResource()),
    DAILY_LOGIN_BONUS_COIN("wwf3_daily_login_bonus_coin", R.drawable.icon_reward_coin, R.drawable.icon_coin_small, InventoryItemType.IAP_COIN.getStoreDisplayNameResource()),
    WATCH_TO_EARN_COIN(InventoryItemType.WATCH_TO_EARN_COIN.getKey(), R.drawable.icon_reward_coin, R.drawable.icon_coin_small, InventoryItemType.IAP_COIN.getStoreDisplayNameResource());

    private String mProductIdentifier;
    @DrawableRes private int mIconResource;
    @DrawableRes private int mIconResourceSmall;
    @StringRes private int mNameAndQuantityStringResource;

    /**
     * Filled in the static block rather than the constructor, because static fields are not yet
     * initialized while enum constants are being constructed.
     */
    private static Map<String, MysteryBoxRewardDisplayData> byProductIdentifier;

    /**
     * Several entries share IAP_COIN's display name resource; values() runs in declaration order
     * and put overwrites, so that resource resolves to WATCH_TO_EARN_COIN, the last of them.
     */
    private static Map<Integer, MysteryBoxRewardDisplayData> byNameAndQuantityStringResource;

    // Order in which rewards are shown in the mystery box.
    private static final List<MysteryBoxRewardDisplayData> displayOrder = Arrays.asList(
            HINDSIGHT,
            WORD_RADAR,
            SWAP_PLUS,
            WORD_FINDER,
            MYSTERY_BOX_COIN,
            DAILY_LOGIN_BONUS_COIN,
            MYSTERY_BOX_DOOBER,
            INVALID
    );

    static {
        Map<String, MysteryBoxRewardDisplayData> productIdentifierMap = new HashMap<>();
        for (MysteryBoxRewardDisplayData displayData : MysteryBoxRewardDisplayData.values()) {
            productIdentifierMap.put(displayData.mProductIdentifier, displayData);
        }

        // Both maps are wrapped read-only, so lookups cannot be altered after class
        // initialization.
        byProductIdentifier = Collections.unmodifiableMap(productIdentifierMap);
        byNameAndQuantityStringResource = Collections.unmodifiableMap(buildNameAndQuantityStringResourceMap());
    }

    /**
     * Returns the shared Arrays.asList instance: every caller gets the same list, and add or
     * remove on it throws UnsupportedOperationException.
     */
    public static List<MysteryBoxRewardDisplayData> getMysteryBoxDisplayOrder() {
        return displayOrder;
    }

    MysteryBoxRewardDisplayData(String productIdentifier, @DrawableRes int iconResource, @DrawableRes int iconResourceSmall, @StringRes int nameAndQuantityStringResource) {
        mProductIdentifier = productIdentifier;
        mIconResource = iconResource;
        mIconResourceSmall = iconResourceSmall;
        mNameAndQuantityStringResource = nameAndQuantityStringResource;
    }

    @DrawableRes
    public final int getIconResource() {
        return mIconResource;
    }

    @DrawableRes
    public final int getIconResourceSmall() {
        return mIconResourceSmall;
    }

    @StringRes
    public final int getNameAndQuantityStringResource() {
        return mNameAndQuantityStringResource;
    }

    /**
     * A key with no entry returns INVALID rather than null, so callers get -1 icons instead of a
     * missing value.
     */
    public static MysteryBoxRewardDisplayData fromKey(@NonNull String key) {
        MysteryBoxRewardDisplayData displayData = byProductIdentifier.get(key);
        if (displayData != null) {
            return displayData;
        } else {
            return MysteryBoxRewardDisplayData.INVALID;
        }
    }

    /**
     * The two coin entries with non-inventory keys map straight to InventoryItemType.COIN; every
     * other entry, including INVALID with its empty key, is resolved by InventoryItemType.fromKey
     * on its own product identifier.
     */
    public static InventoryItemType toInventoryItemType(@NonNull MysteryBoxRewardDisplayData displayData) {
        switch (displayData) {
            case MYSTERY_BOX_COIN:
            case DAILY_LOGIN_BONUS_COIN:
                return InventoryItemType.COIN;

            default:
                return InventoryItemType.fromKey(displayData.mProductIdentifier);
        }
    }

    /**
     * The int is boxed for the map lookup; a resource no entry uses returns INVALID.
     */
    public static MysteryBoxRewardDisplayData fromNameAndQuantityStringResource(@NonNull int nameAndQuantityStringResource) {
        MysteryBoxRewardDisplayData displayData = byNameAndQuantityStringResource.get(nameAndQuantityStringResource);
        if (displayData != null) {
            return displayData;
        } else {
            return MysteryBoxRewardDisplayData.INVALID;
        }
    }

    /**
     * Returns a mutable map that the static block then wraps; because iteration follows
     * declaration order, the last declared entry wins for each shared resource.
     */
    private static HashMap<Integer, MysteryBoxRewardDisplayData> buildNameAndQuantityStringResourceMap() {
        HashMap<Integer, MysteryBoxRewardDisplayData> newMap = new HashMap<>();

        for (MysteryBoxRewardDisplayData displayData : MysteryBoxRewardDisplayData.values()) {
            newMap.put(displayData.mNameAndQuantityStringResource, displayData);
        }

        return newMap;
    }
}
