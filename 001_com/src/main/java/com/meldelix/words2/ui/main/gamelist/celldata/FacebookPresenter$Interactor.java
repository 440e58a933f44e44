/*
 * Callback that receives FacebookPresenter's cell clicks.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

public interface FacebookPresenter$Interactor {
    void onFacebookCellClicked();
}
