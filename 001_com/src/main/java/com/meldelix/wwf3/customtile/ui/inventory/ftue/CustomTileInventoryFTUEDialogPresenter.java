/*
 * Drives the custom tile inventory FTUE dialog by recording two facts through use cases at the
 * edges of the dialog's life. Showing the dialog marks the FTUE as seen, and closing it marks the
 * favoriting FTUE to be shown. The base presenter does the rest of the work with the view, dialog
 * manager, event bus and leak monitor it is given. Both use cases are called with a null argument.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;
import com.meldelix.wwf3.customtile.domain.MarkSeenCustomTilesInventoryFTUEUseCase;
import com.meldelix.wwf3.customtile.domain.MarkShowCustomTilesInventoryFavoritingFTUEUseCase;

import javax.inject.Inject;

public class CustomTileInventoryFTUEDialogPresenter extends BaseDialogPresenter<CustomTileInventoryFTUEDialogView, Void> {
    private MarkSeenCustomTilesInventoryFTUEUseCase markSeenUseCase;
    private MarkShowCustomTilesInventoryFavoritingFTUEUseCase markShowFavoritingUseCase;

    @Inject
    public CustomTileInventoryFTUEDialogPresenter(CustomTileInventoryFTUEDialogView view,
                                                  DialogMvpManager dialogMvpManager,
                                                  MarkSeenCustomTilesInventoryFTUEUseCase markSeenUseCase,
                                                  MarkShowCustomTilesInventoryFavoritingFTUEUseCase markShowFavoritingUseCase,
                                                  EventBus eventBus,
                                                  MemoryLeakMonitor memoryLeakMonitor,
                                                  GetCustomTileAssetUseCase mGetAssetUseCase) {
        super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
        this.markSeenUseCase = markSeenUseCase;
        this.markShowFavoritingUseCase = markShowFavoritingUseCase;

    }

    @Override
    public void onShow() {
        super.onShow();
        // This runs on every show and only after the base class has finished its own show
        // handling.
        this.markSeenUseCase.execute(null);
    }

    @Override
    public void onClose() {
        super.onClose();
        // This runs after the base close handling, so the favoriting FTUE is flagged only once
        // this dialog has closed, and again on each later close.
        this.markShowFavoritingUseCase.execute(null);
    }
}
