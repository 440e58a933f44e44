package com.meldelix.words2.store.navigator;
import com.meldelix.words2.store.ui.StoreView;

import android.support.annotation.StyleRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;

/**
 * Every setter returns the builder for chaining. build() rejects unset required properties, so
 * storeViewContext and showMiniStore must be set before building.
 */
public abstract class PurchaseFlowNavigator$PurchaseFlowData$Builder {
    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setShowMiniStore(boolean show);

    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setMiniStoreItemType(InventoryItemType miniStoreItemType);

    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setStoreViewContext(StoreView.StoreViewContext context);

    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setToPurchase(com.meldelix.wfframework.economy.Package toPurchase);

    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setFromMiniStoreItemType(InventoryItemType type);

    public abstract PurchaseFlowNavigator$PurchaseFlowData$Builder setTransition(@StyleRes int transition);

    public abstract PurchaseFlowNavigator$PurchaseFlowData build();
}
