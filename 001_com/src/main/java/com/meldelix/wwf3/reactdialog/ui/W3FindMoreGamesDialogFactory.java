/*
 * Maps dialog data to the game-specific presenter. It builds a new W3FindMoreGamesDialogPresenter
 * on each create() call and keeps no state between calls.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogFactory;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;

public class W3FindMoreGamesDialogFactory implements FindMoreGamesDialogFactory {
    @Override
    public FindMoreGamesDialogPresenter create(FindMoreGamesDialogData data) {
        return new W3FindMoreGamesDialogPresenter(data);
    }
}
