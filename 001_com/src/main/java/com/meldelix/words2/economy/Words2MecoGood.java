/*
 * Maps each game good to its economy code, a preferences key and, for the two hindsight goods
 * only, the item spent to consume it. getGoodFromCode scans the values in order and returns null
 * when no code matches. Count and debt keys are formed by suffix, so HINDSIGHT_TRIAL_OVER yields
 * "HindsightIAPFreeTrialOverGamesettingStatus_COUNT" and "..._DEBT".
 */
package com.meldelix.words2.economy;

/**
 * Enumeration that contains the game specific mapping for Meco Goods
 */
public enum Words2MecoGood {

    // Meco Store Settings Status
    NO_ADS_IAP("wwf2_iap_no_third_party_ads", "NoAdsIAPGamesettingStatus", null),
    HINDSIGHT_TRIAL("hindsight_free_trial", "HindsightIAPFreeTrialGamesettingStatus", null),
    HINDSIGHT_TRIAL_OVER("hindsight_free_trial_over", "HindsightIAPFreeTrialOverGamesettingStatus", null),
    HINDSIGHT_FREE("hindsight_free_good", "HindsightFreeGood", Words2MecoItem.HINDSIGHT_IAP_SPEND_FREE_ITEM),
    HINDSIGHT_PAID("hindsight", "HindsightPaidGood", Words2MecoItem.HINDSIGHT_IAP_SPEND_ITEM);

    Words2MecoGood(String code, String dbKey, Words2MecoItem spendItem) {
        this.code = code;
        this.dbKey = dbKey;
        this.spendItem = spendItem;
    }

    public static Words2MecoGood getGoodFromCode(String code) {
        for (Words2MecoGood e : values()) {
            // Exact, case-sensitive match; a null argument matches nothing and gives null.
            if (e.code.equals(code)) {
                return e;
            }
        }

        return null;
    }

    public String getCode() {
        return code;
    }

    private final String code;

    public String getDBKey() {
        return dbKey;
    }

    public String getDBCountKey() {
        return dbKey + "_COUNT";
    }

    public String getDBDebtKey () { return dbKey + "_DEBT"; }

    public Words2MecoItem getSpendItem() {
        return spendItem;
    }

    private final String dbKey;
    private final Words2MecoItem spendItem;
}
