/*
 * Lets the popup manager show the custom tiles first-time dialog on the games list. Constructing
 * the receiver registers it under the id CustomTilesFTUE. It then answers queries through onQuery
 * and shows the dialog through onShowPopup. Its showing flag is kept only through
 * setIsShowingPopup.
 */
package com.meldelix.wwf3.customtile.domain;

import android.content.Context;

import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.customtile.ui.gameslist.ftue.CustomTileGamesListFTUEDialogNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CustomTileGamesListFTUEPopupReceiver implements PopupManager.IPopupReceiver {
    private CustomTileGamesListFTUEDialogNavigatorFactory navigatorFactory;
    private CustomTileManager customTileManager;
    private boolean showingPopup;

    @Inject
    public CustomTileGamesListFTUEPopupReceiver(final CustomTileGamesListFTUEDialogNavigatorFactory navigatorFactory,
                                                final CustomTileManager customTileManager,
                                                final PopupManager popupManager) {
        this.navigatorFactory = navigatorFactory;
        this.customTileManager = customTileManager;
        // Registration is a side effect of construction, so each new instance registers itself
        // again.
        popupManager.registerPopupQuery("CustomTilesFTUE", this);
    }

    @Override
    public void onShowPopup(final String popup, final Context context) {
        // Both arguments are ignored: the dialog opens on the application's current activity, and
        // the navigator is executed with a null argument.
        this.navigatorFactory.create(Words3Application.getInstance().getCurrentActivity()).execute(null);
    }

    @Override
    public PopupManager.QueryState onQuery(final String popupId) {
        // The popup id is not checked; the answer depends only on whether custom tiles are
        // enabled.
        if (this.customTileManager.isCustomTilesEnabled()) {
            return PopupManager.QueryState.WANT_TO_SHOW;
        }
        return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
    }

    @Override
    public boolean isShowingPopup() {
        // This flag changes only through setIsShowingPopup. onShowPopup does not set it, so
        // callers must update it themselves.
        return showingPopup;
    }

    public void setIsShowingPopup(final boolean isShowingPopup) {
        this.showingPopup = isShowingPopup;
    }

    @Override
    public boolean isPopupImmediate() {
        return false;
    }
}
