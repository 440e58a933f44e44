/*
 * Goods known to the economy, each with an economy code, a preferences key base and, for the two
 * hindsight goods, the item spent to use it. Count and debt keys append a suffix to the base key.
 */
package com.meldelix.words2.economyold;

public enum Words2MecoGood {
    NO_ADS_IAP("wwf2_iap_no_third_party_ads", "NoAdsIAPGamesettingStatus", null),
    HINDSIGHT_TRIAL("hindsight_free_trial", "HindsightIAPFreeTrialGamesettingStatus", null),
    HINDSIGHT_TRIAL_OVER("hindsight_free_trial_over", "HindsightIAPFreeTrialOverGamesettingStatus", null),
    HINDSIGHT_FREE("hindsight_free_good", "HindsightFreeGood", Words2MecoItem.HINDSIGHT_IAP_SPEND_FREE_ITEM),
    HINDSIGHT_PAID("hindsight", "HindsightPaidGood", Words2MecoItem.HINDSIGHT_IAP_SPEND_ITEM);

    private final String code;
    private final String dbKey;
    private final Words2MecoItem spendItem;

    Words2MecoGood(String code2, String dbKey2, Words2MecoItem spendItem2) {
        this.code = code2;
        this.dbKey = dbKey2;
        this.spendItem = spendItem2;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDBKey() {
        return this.dbKey;
    }

    /**
     * HINDSIGHT_TRIAL_OVER, for example, gives its base key plus "_COUNT", which
     * hasCompletedHindsightFreeTrial passes to getInventoryCount.
     */
    public final String getDBCountKey() {
        return this.dbKey + "_COUNT";
    }

    public final String getDBDebtKey() {
        return this.dbKey + "_DEBT";
    }

    public final Words2MecoItem getSpendItem() {
        return this.spendItem;
    }

    /**
     * Linear search over all goods; returns null when nothing matches, including for a null
     * argument.
     */
    public static Words2MecoGood getGoodFromCode(String code2) {
        for (Words2MecoGood good : values()) {
            if (good.code.equals(code2)) {
                return good;
            }
        }
        return null;
    }
}
