package com.meldelix.words2.managers;

import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.economyold.Words2MecoGood;
import com.meldelix.words2.economyold.Words2MecoItem;

/**
 * Analytics labels for each hindsight goods group; the getters pick an entry by the ordinal of a
 * TrackAction.
 */
public enum Words2StoreManager$Words2MecoGoodTrackingData {
        HINDSIGHT_FREE_DATA(
                "hindsight",
                Words2AnalyticsConstants.HINDSIGHT_KINGDOMS,
                Words2AnalyticsConstants.HINDSIGHT_FREE_PHYLUMS,
                Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOMS,
                Words2AnalyticsConstants.HINDSIGHT_FREE_ECO_PHYLUMS,
                "consumable",
                "hindsight",
                Words2AnalyticsConstants.HINDSIGHT_ECO_GENERA
        ),
        HINDSIGHT_PAID_STARTER_PACK_DATA(
                "hindsight",
                Words2AnalyticsConstants.HINDSIGHT_KINGDOMS,
                Words2AnalyticsConstants.HINDSIGHT_PAID_PHYLUMS,
                Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOMS,
                Words2AnalyticsConstants.HINDSIGHT_PAID_ECO_PHYLUMS,
                "consumable",
                "hindsight",
                Words2AnalyticsConstants.HINDSIGHT_ECO_GENERA
        ),
        HINDSIGHT_PAID_VALUE_PACK_DATA(
                "hindsight",
                Words2AnalyticsConstants.HINDSIGHT_KINGDOMS,
                Words2AnalyticsConstants.HINDSIGHT_PAID_PHYLUMS,
                Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOMS,
                Words2AnalyticsConstants.HINDSIGHT_PAID_ECO_PHYLUMS,
                "consumable",
                "hindsight",
                Words2AnalyticsConstants.HINDSIGHT_ECO_GENERA
        ),
        HINDSIGHT_PAID_SMALL_PACK_DATA(
                "hindsight",
                Words2AnalyticsConstants.HINDSIGHT_KINGDOMS,
                Words2AnalyticsConstants.HINDSIGHT_PAID_PHYLUMS,
                Words2AnalyticsConstants.HINDSIGHT_ECO_KINGDOMS,
                Words2AnalyticsConstants.HINDSIGHT_PAID_ECO_PHYLUMS,
                "consumable",
                "hindsight",
                Words2AnalyticsConstants.HINDSIGHT_ECO_GENERA
        );

        /**
         * goodGroup, goodType and consumableType are public and fixed per constant; the arrays are
         * shared references to the analytics constants.
         */
        public final String goodGroup;
        private final String[] trackingLabels;
        private final String[] trackingCategories;
        private final String[] economyLabels;
        private final String[] economyCategories;
        public final String goodType;
        public final String consumableType;
        private final String[] economyDetails;

        Words2StoreManager$Words2MecoGoodTrackingData(
                String goodGroup,
                String[] trackingLabels,
                String[] trackingCategories,
                String[] economyLabels,
                String[] economyCategories,
                String goodType,
                String consumableType,
                String[] economyDetails
        ) {
            this.goodGroup = goodGroup;
            this.trackingLabels = trackingLabels;
            this.trackingCategories = trackingCategories;
            this.economyLabels = economyLabels;
            this.economyCategories = economyCategories;
            this.goodType = goodType;
            this.consumableType = consumableType;
            this.economyDetails = economyDetails;
        }

        /**
         * Returns null when the array has no entry for the action, for example SPEND (ordinal 1)
         * on an array of length 1.
         */
        public final String getKingdom(Words2StoreManager$Words2MecoGoodTrackingData$TrackAction trackAction) {
            return trackAction.ordinal() < this.trackingLabels.length ? this.trackingLabels[trackAction.ordinal()] : null;
        }

        public final String getPhylum(Words2StoreManager$Words2MecoGoodTrackingData$TrackAction trackAction) {
            return trackAction.ordinal() < this.trackingCategories.length ? this.trackingCategories[trackAction.ordinal()] : null;
        }

        public final String getEcoKingdom(Words2StoreManager$Words2MecoGoodTrackingData$TrackAction trackAction) {
            return trackAction.ordinal() < this.economyLabels.length ? this.economyLabels[trackAction.ordinal()] : null;
        }

        public final String getEcoPhylum(Words2StoreManager$Words2MecoGoodTrackingData$TrackAction trackAction) {
            return trackAction.ordinal() < this.economyCategories.length ? this.economyCategories[trackAction.ordinal()] : null;
        }

        public final String getEcoGenus(Words2StoreManager$Words2MecoGoodTrackingData$TrackAction trackAction) {
            return trackAction.ordinal() < this.economyDetails.length ? this.economyDetails[trackAction.ordinal()] : null;
        }

        /**
         * Returns null for items that are not hindsight items. Spending a paid item reuses the
         * starter pack data.
         */
        public static final Words2StoreManager$Words2MecoGoodTrackingData getTrackingDataForItem(Words2MecoItem mecoItem) {
            Words2StoreManager$Words2MecoGoodTrackingData data = null;
            switch (mecoItem) {
                case HINDSIGHT_IAP_STARTER_PACK:
                    data = Words2StoreManager$Words2MecoGoodTrackingData.HINDSIGHT_PAID_STARTER_PACK_DATA;
                    break;
                case HINDSIGHT_IAP_VALUE_PACK:
                    data = Words2StoreManager$Words2MecoGoodTrackingData.HINDSIGHT_PAID_VALUE_PACK_DATA;
                    break;
                case HINDSIGHT_IAP_SMALL_PACK:
                    data = Words2StoreManager$Words2MecoGoodTrackingData.HINDSIGHT_PAID_SMALL_PACK_DATA;
                    break;
                case HINDSIGHT_IAP_FREE_TRIAL:
                case HINDSIGHT_IAP_SPEND_FREE_ITEM:
                    data = Words2StoreManager$Words2MecoGoodTrackingData.HINDSIGHT_FREE_DATA;
                    break;
                case HINDSIGHT_IAP_SPEND_ITEM:
                    data = Words2StoreManager$Words2MecoGoodTrackingData.HINDSIGHT_PAID_STARTER_PACK_DATA;
                    break;
                default:
                    break;
            }
            return data;
        }

        /**
         * Returns an empty string, never null, for goods that are not hindsight goods.
         */
        public static final String getEcoCurrencyForGood(Words2MecoGood mecoCurrency) {
            String phylum = "";
            switch (mecoCurrency) {
                case HINDSIGHT_FREE:
                case HINDSIGHT_TRIAL:
                case HINDSIGHT_TRIAL_OVER:
                case HINDSIGHT_PAID:
                    phylum = "hindsights";
                    break;
                default:
                    break;
            }
            return phylum;
        }
    }
