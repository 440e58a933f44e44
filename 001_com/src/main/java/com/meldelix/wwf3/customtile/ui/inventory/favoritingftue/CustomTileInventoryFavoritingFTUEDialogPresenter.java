/*
 * Presenter for the favoriting FTUE dialog whose only state beyond the base presenter is the
 * mark-seen use case. The view, dialog manager, event bus and memory leak monitor go straight to
 * the base class, and the only behaviour added is running that use case whenever the dialog is
 * shown.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFavoritingFTUEUseCase;

import javax.inject.Inject;

public class CustomTileInventoryFavoritingFTUEDialogPresenter extends BaseDialogPresenter<CustomTileInventoryFavoritingFTUEDialogView, Void> {
    private MarkSeenCustomTilesInventoryFavoritingFTUEUseCase markSeenUseCase;

    @Inject
    public CustomTileInventoryFavoritingFTUEDialogPresenter(CustomTileInventoryFavoritingFTUEDialogView view,
            DialogMvpManager dialogMvpManager, MarkSeenCustomTilesInventoryFavoritingFTUEUseCase markSeenUseCase,
            EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.markSeenUseCase = markSeenUseCase;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Runs after super.onShow(), so the base show handling completes first; it runs again on
        // every show, each time with null as its input.
        this.markSeenUseCase.execute(null);
    }
}
