/*
 * Presenter for the custom tile intro dialog that ties the dialog's show and close events to
 * shared popup state. On show it marks the popup receiver as showing and records a tracking event
 * through the taxonomy helper. On close it reports the dismissal to the popup manager and then
 * clears that flag. Each hook runs the base class handling first.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileGamesListFTUEPopupReceiver;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;

import javax.inject.Inject;

public class CustomTileGamesListFTUEDialogPresenter extends BaseDialogPresenter<CustomTileGamesListFTUEDialogView, Void> {

    private CustomTileGamesListFTUEPopupReceiver popupReceiver;
    private PopupManager popupManager;
    private CustomTileTaxonomyHelper taxonomyHelper;
    private GetCustomTileAssetUseCase assetUseCase;

    @Inject
    public CustomTileGamesListFTUEDialogPresenter(CustomTileGamesListFTUEDialogView dialogView,
            DialogMvpManager dialogMvpManager, CustomTileGamesListFTUEPopupReceiver popupReceiver,
            EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, PopupManager popupManager,
            CustomTileTaxonomyHelper taxonomyHelper, GetCustomTileAssetUseCase assetUseCase) {
        // The view, dialog manager, event bus and leak monitor go to the base presenter, and its
        // last argument is filled with null.
        super(dialogView, dialogMvpManager, eventBus, memoryLeakMonitor, null);

        this.popupReceiver = popupReceiver;
        this.popupManager = popupManager;
        this.taxonomyHelper = taxonomyHelper;
        this.assetUseCase = assetUseCase;
    }

    @Override
    public void onShow() {
        super.onShow();
        // The flag stays true from show until close, so the popup receiver can see that this popup
        // is on screen.
        popupReceiver.setIsShowingPopup(true);
        taxonomyHelper.trackInitialTilesFTUE();
    }

    @Override
    public void onClose() {
        super.onClose();
        // The dismissal is reported under the fixed key "CustomTilesFTUE" before the showing flag
        // is cleared.
        popupManager.popupDismissed("CustomTilesFTUE");
        popupReceiver.setIsShowingPopup(false);
    }
}
