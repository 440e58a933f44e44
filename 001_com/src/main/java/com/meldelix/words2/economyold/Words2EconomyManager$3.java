/*
 * Listener given to fetchPlayerDetails after the free-trial-over item was rewarded. On success it
 * counts a goods transaction for that item under the hindsight free tracking data's purchase
 * phylum; errors are ignored.
 */
package com.meldelix.words2.economyold;

import com.meldelix.sdk.economy.EconomyErrorCode;
import com.meldelix.sdk.economy.listener.GenericRequestListener;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.Words2StoreManager;

final class Words2EconomyManager$3 implements GenericRequestListener {
    final Words2EconomyManager manager;

    Words2EconomyManager$3(Words2EconomyManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess() {
        // Track the free trial being over
        Words2StoreManager.Words2MecoGoodTrackingData data = Words2StoreManager.Words2MecoGoodTrackingData.HINDSIGHT_FREE_DATA;
        // The item code, not the SKU, is tracked as the good.
        Words2ZTrackHelper.getInstance().countGoodsTransaction(Words2MecoItem.HINDSIGHT_IAP_FREE_TRIAL_OVER.getItemCode(), data.getPhylum(Words2StoreManager.Words2MecoGoodTrackingData.TrackAction.PURCHASE), null, null);
    }

    @Override
    public final void onError(EconomyErrorCode errorCode, String message) {
    }
}
