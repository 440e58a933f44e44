package com.meldelix.words2.store.navigator;
import com.meldelix.wwf2.free.R;
import com.meldelix.words2.store.ui.StoreView;

import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.AutoValue_PurchaseFlowNavigator_PurchaseFlowData_Builder;

public abstract class PurchaseFlowNavigator$PurchaseFlowData {
    /**
     * Every builder starts with the DialogAnimation transition, so callers need not set it but may
     * override it.
     */
    public static PurchaseFlowNavigator$PurchaseFlowData$Builder builder() {
        return new AutoValue_PurchaseFlowNavigator_PurchaseFlowData_Builder()
                .setTransition(R.style.DialogAnimation);
    }

    public abstract boolean showMiniStore();

    @Nullable
    public abstract InventoryItemType miniStoreItemType();

    /**
     * Not nullable, so building without a store view context fails.
     */
    public abstract StoreView.StoreViewContext storeViewContext();

    @Nullable
    public abstract com.meldelix.wfframework.economy.Package toPurchase();

    @Nullable
    public abstract InventoryItemType fromMiniStoreItemType();

    @StyleRes
    public abstract int transition();
}
