/*
 * Pairs each store SKU with the item code the economy uses; in every entry the code equals the
 * SKU's last dotted segment. The economy manager passes these codes to look up latest purchase
 * dates and to reward the trial-over item. getItemFromSKU scans the values in declaration order
 * and returns null when no SKU matches.
 */
package com.meldelix.words2.economy;

/**
 * Enumeration that contains the game specific mapping for Meco Items
 */
public enum Words2MecoItem {

    // Meco Items
    NO_ADS_IAP("com.meldelix.newwordswithfriends.wwf2_no_more_ads", "wwf2_no_more_ads"),
    HINDSIGHT_IAP_VALUE_PACK("com.meldelix.newwordswithfriends.wwf2_hindsight_value_pack", "wwf2_hindsight_value_pack"),
    HINDSIGHT_IAP_STARTER_PACK("com.meldelix.newwordswithfriends.wwf2_hindsight_starter_pack", "wwf2_hindsight_starter_pack"),
    HINDSIGHT_IAP_SMALL_PACK("com.meldelix.newwordswithfriends.wwf2_hindsight_small_pack", "wwf2_hindsight_small_pack"),
    HINDSIGHT_IAP_FREE_TRIAL("com.meldelix.newwordswithfriends.hindsight_free_trial","hindsight_free_trial"),
    HINDSIGHT_IAP_FREE_TRIAL_OVER("com.meldelix.newwordswithfriends.hindsight_free_trial_over_item","hindsight_free_trial_over_item"),
    HINDSIGHT_IAP_SPEND_ITEM("com.meldelix.newwordswithfriends.spend_hindsight", "spend_hindsight"),
    HINDSIGHT_IAP_SPEND_FREE_ITEM("com.meldelix.newwordswithfriends.spend_free_hindsight", "spend_free_hindsight");

    Words2MecoItem(String itemSKU, String itemCode) {
        sku = itemSKU;
        this.itemCode = itemCode;
    }


    public String getItemSKU()
    {
        return sku;
    }

    public String getItemCode()
    {
        return itemCode;
    }

    public static Words2MecoItem getItemFromSKU(String sku) {
        for (Words2MecoItem e : values()){
            // Exact, case-sensitive comparison; a null sku matches no entry, so the method returns
            // null rather than throwing.
            if (e.getItemSKU().equals(sku)) {
                return e;
            }
        }

        return null;
    }

    private final String sku;
    private final String itemCode;
}
