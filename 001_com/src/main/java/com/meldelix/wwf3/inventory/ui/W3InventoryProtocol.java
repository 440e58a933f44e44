/*
 * Keeps the inherited inventory behaviour but shows or hides the inventory bar on whichever
 * activity is current. The constructor passes all ten dependencies to the parent unchanged.
 * setInventoryBarVisible hands the work to the UI thread, where applyInventoryBarVisibility finds
 * the bar view and toggles it. With no current activity, a finishing activity or no bar in the
 * layout, the request is dropped silently.
 */
package com.meldelix.wwf3.inventory.ui;

import android.view.View;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.inventory.domain.GetInventoryChangedNotificationUseCase;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.domain.UseInventoryItemUseCase;
import com.meldelix.words2.inventory.ui.W2InventoryProtocol;
import com.meldelix.words2.store.ui.PurchaseFlowNavigator;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;

import javax.inject.Inject;

public class W3InventoryProtocol extends W2InventoryProtocol
{
    /**
     * Dagger builds this through W3InventoryProtocol_Factory; the arguments are forwarded to the
     * parent in the same order.
     */
    @Inject
    public W3InventoryProtocol(InventoryManager inventoryManager,
            UseInventoryItemUseCase useInventoryItemUseCase,
            EconomyManager economyManager,
            EconomyEOSConfig economyEOSConfig,
            PurchaseFlowNavigator purchaseFlowNavigator,
            StoreNavigator storeNavigator,
            TwoButtonDialogNavigator twoButtonDialogNavigator,
            ExceptionLogger exceptionLogger,
            GetInventoryChangedNotificationUseCase getInventoryChangedNotificationUseCase,
            GameCenter gameCenter)
    {
        super(inventoryManager, useInventoryItemUseCase, economyManager, economyEOSConfig, purchaseFlowNavigator,
                storeNavigator, twoButtonDialogNavigator, exceptionLogger, getInventoryChangedNotificationUseCase,
                gameCenter);
    }

    @Override
    public void setInventoryBarVisible(boolean visible)
    {
        // Views may only be changed on the UI thread, so the change is handed to UIUtils; the
        // lambda captures the visible value.
        UIUtils.runOnUIThreadImmediate(() -> applyInventoryBarVisibility(visible));
    }

    private static void applyInventoryBarVisibility(boolean visible)
    {
        // The activity is looked up when the lambda runs, not when setInventoryBarVisible is
        // called.
        Words2UXBaseActivity activity = Words3Application.getInstance().getCurrentActivity();
        if (activity == null || activity.isFinishing())
        {
            return;
        }

        // Any view with this id must be an InventoryBarView, or the cast throws.
        InventoryBarView inventoryBar = (InventoryBarView) activity.findViewById(R.id.main_inventory_bar);
        if (inventoryBar == null)
        {
            return;
        }

        // GONE rather than INVISIBLE, so a hidden bar takes up no layout space.
        inventoryBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
