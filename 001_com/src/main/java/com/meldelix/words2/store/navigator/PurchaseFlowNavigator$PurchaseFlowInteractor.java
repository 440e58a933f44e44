package com.meldelix.words2.store.navigator;

/**
 * Callback for leaving the purchase flow.
 */
public interface PurchaseFlowNavigator$PurchaseFlowInteractor {

    void exitFlow();
}
