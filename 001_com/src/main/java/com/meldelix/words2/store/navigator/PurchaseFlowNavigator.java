/*
 * Starts an in-app purchase flow on the current activity. It adds a flow fragment to the main
 * layout, then opens either a mini-store dialog or a purchase confirmation dialog, chosen from a
 * PurchaseFlowData value built with its nested Builder. The two dialog navigators arrive through
 * injection and are driven only from execute. When neither dialog applies, the fragment's exitFlow
 * is called directly. PurchaseFlowInteractor declares that single exitFlow callback.
 */
package com.meldelix.words2.store.navigator;
import com.meldelix.words2.store.ui.StoreView;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.AutoValue_PurchaseFlowNavigator_PurchaseFlowData_Builder;
import com.meldelix.wwf2.free.R;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PurchaseFlowNavigator extends BaseNavigator<PurchaseFlowNavigator.PurchaseFlowData> {

    private final MiniStoreDialogNavigator miniStoreNavigator;
    private final PurchaseConfirmationDialogNavigator purchaseConfirmationNavigator;

    @Inject
    public PurchaseFlowNavigator(Words2UXBaseActivity activity,
                                 MiniStoreDialogNavigator miniStoreNavigator,
                                 PurchaseConfirmationDialogNavigator purchaseConfirmationNavigator) {
        super(activity);
        this.miniStoreNavigator = miniStoreNavigator;
        this.purchaseConfirmationNavigator = purchaseConfirmationNavigator;
    }

    @Override
    public void execute(PurchaseFlowNavigator.PurchaseFlowData data) {
        // When getActivity yields null, the whole call does nothing, so no fragment or dialog
        // appears.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

            // Add the overall PurchaseFlow fragment
            final PurchaseFlowFragment f = new PurchaseFlowFragment();
            // The fragment goes into the main activity's relative layout. commit schedules the
            // transaction rather than running it at once, so the fragment may not be attached yet
            // when the dialogs below open.
            ft.add(R.id.relativelayout_mainactivity, f);
            ft.commit();

            // The mini store is chosen only when showMiniStore is true and an item type is set.
            // For example, showMiniStore true with a null type and a non-null toPurchase falls
            // through to the confirmation dialog, and with toPurchase also null the flow exits.
            if (data.showMiniStore() && data.miniStoreItemType() != null) {
                MiniStoreDialogNavigationData storeData = MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null);
                miniStoreNavigator.execute(storeData);
            } else if (data.toPurchase() != null) {
                // The whole data value, including storeViewContext and transition, is passed on
                // unchanged.
                purchaseConfirmationNavigator.execute(data);
            } else {
                // Nothing to show
                f.exitFlow();
            }
        }
    }

    public abstract static class PurchaseFlowData {
        /**
         * Every builder starts with transition preset to the DialogAnimation style, so callers
         * call setTransition only to use a different style.
         */
        public static PurchaseFlowData.Builder builder() {
            return new AutoValue_PurchaseFlowNavigator_PurchaseFlowData_Builder()
                    .setTransition(R.style.DialogAnimation);
        }

        public abstract boolean showMiniStore();

        @Nullable
        public abstract InventoryItemType miniStoreItemType();

        public abstract StoreView.StoreViewContext storeViewContext();

        @Nullable
        public abstract com.meldelix.wfframework.economy.Package toPurchase();

        @Nullable
        public abstract InventoryItemType fromMiniStoreItemType();

        @StyleRes
        public abstract int transition();

        public abstract static class Builder {
            public abstract Builder setShowMiniStore(boolean show);

            public abstract Builder setMiniStoreItemType(InventoryItemType miniStoreItemType);

            public abstract Builder setStoreViewContext(StoreView.StoreViewContext context);

            public abstract Builder setToPurchase(com.meldelix.wfframework.economy.Package toPurchase);

            public abstract Builder setFromMiniStoreItemType(InventoryItemType type);

            public abstract Builder setTransition(@StyleRes int transition);

            public abstract PurchaseFlowData build();
        }
    }

    public interface PurchaseFlowInteractor {

        void exitFlow();
    }
}
