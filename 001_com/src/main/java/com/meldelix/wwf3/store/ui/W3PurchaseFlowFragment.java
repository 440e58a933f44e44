/*
 * Purchase flow screen that, when its inventory views are set up, finds the inventory bar in the
 * given view and calls its animateIn with 0L.
 */
package com.meldelix.wwf3.store.ui;

import android.view.View;

import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.inventory.ui.InventoryBarView;

public class W3PurchaseFlowFragment extends PurchaseFlowFragment {
    InventoryBarView inventoryBarView;

    @Override
    public void setupInventoryViews(View view) {
        inventoryBarView = (InventoryBarView) view.findViewById(R.id.purchase_flow_inventory_bar);
        inventoryBarView.animateIn(0L);
    }
}
