package com.meldelix.words2.managers;

/**
 * The ordinal indexes the tracking arrays, so reordering changes which label is returned.
 */
public enum Words2StoreManager$Words2MecoGoodTrackingData$TrackAction {
            PURCHASE,
            SPEND
        }
