package com.meldelix.words2.store.presenter;

/**
 * Notified at the start of purchase(), before any navigation.
 */
public interface CoinPurchasableStoreItemPresenter$Interactor {

    void onPurchase();
}
