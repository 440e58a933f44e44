package com.meldelix.words2.managers;

/**
 * Status values for an IAP as it appears in game settings.
 */
public enum Words2StoreManager$IAPGameSettingsStatus {

    PURCHASE_SUCCESSFUL,
    PURCHASE_PENDING,
    PURCHASE_ELIGIBLE,
    MECO_DID_NOT_START
}
