package com.meldelix.words2.store.navigator;
import com.meldelix.wwf2.free.R;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.store.view.PurchaseFlowFragment;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Hosts a purchase by adding a PurchaseFlowFragment, then opening either the mini store or the
 * purchase confirmation dialog.
 */
public class PurchaseFlowNavigator extends BaseNavigator<PurchaseFlowNavigator$PurchaseFlowData> {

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
    public void execute(PurchaseFlowNavigator$PurchaseFlowData data) {
        FragmentActivity activity = getActivity();
        // With no activity, no fragment is added and no dialog is shown.
        if (activity != null) {
            final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

            // Add the overall PurchaseFlow fragment
            final PurchaseFlowFragment f = new PurchaseFlowFragment();
            ft.add(R.id.relativelayout_mainactivity, f);
            ft.commit();

            // The mini store takes priority over a direct purchase. If showMiniStore is set but
            // the item type is null, this falls through to the toPurchase check.
            if (data.showMiniStore() && data.miniStoreItemType() != null) {
                MiniStoreDialogNavigationData storeData = MiniStoreDialogNavigationData.create(data.miniStoreItemType(), null);
                miniStoreNavigator.execute(storeData);
            } else if (data.toPurchase() != null) {
                purchaseConfirmationNavigator.execute(data);
            } else {
                // Nothing to show
                f.exitFlow();
            }
        }
    }
}
