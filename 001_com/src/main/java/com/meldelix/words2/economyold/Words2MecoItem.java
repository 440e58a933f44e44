/*
 * Store items, each with a full SKU and a shorter item code. Transaction history and tracking key
 * on the item code, while getItemFromSKU maps a SKU back to its item.
 */
package com.meldelix.words2.economyold;

public enum Words2MecoItem {
    NO_ADS_IAP("com.meldelix.newwordswithfriends.wwf2_no_more_ads", "wwf2_no_more_ads"),
    HINDSIGHT_IAP_VALUE_PACK("com.meldelix.newwordswithfriends.wwf2_hindsight_value_pack", "wwf2_hindsight_value_pack"),
    HINDSIGHT_IAP_STARTER_PACK("com.meldelix.newwordswithfriends.wwf2_hindsight_starter_pack", "wwf2_hindsight_starter_pack"),
    HINDSIGHT_IAP_SMALL_PACK("com.meldelix.newwordswithfriends.wwf2_hindsight_small_pack", "wwf2_hindsight_small_pack"),
    HINDSIGHT_IAP_FREE_TRIAL("com.meldelix.newwordswithfriends.hindsight_free_trial", "hindsight_free_trial"),
    HINDSIGHT_IAP_FREE_TRIAL_OVER("com.meldelix.newwordswithfriends.hindsight_free_trial_over_item", "hindsight_free_trial_over_item"),
    HINDSIGHT_IAP_SPEND_ITEM("com.meldelix.newwordswithfriends.spend_hindsight", "spend_hindsight"),
    HINDSIGHT_IAP_SPEND_FREE_ITEM("com.meldelix.newwordswithfriends.spend_free_hindsight", "spend_free_hindsight");

    private final String itemCode;
    private final String itemSku;

    /**
     * Parameters run SKU then code, opposite to the field order, so each new entry must list the
     * SKU first.
     */
    Words2MecoItem(String itemSku2, String itemCode2) {
        this.itemSku = itemSku2;
        this.itemCode = itemCode2;
    }

    public final String getItemSKU() {
        return this.itemSku;
    }

    public final String getItemCode() {
        return this.itemCode;
    }

    /**
     * Returns null when no SKU matches exactly.
     */
    public static Words2MecoItem getItemFromSKU(String itemSKU) {
        for (Words2MecoItem item : values()) {
            if (item.itemSku.equals(itemSKU)) {
                return item;
            }
        }
        return null;
    }
}
