/*
 * Maps each FindMoreGamesDialogData to a fresh FindMoreGamesDialogPresenter.
 */
package com.meldelix.words2.reactdialog.ui;

public class W2FindMoreGamesDialogFactory implements FindMoreGamesDialogFactory {

    @Override
    public FindMoreGamesDialogPresenter create(FindMoreGamesDialogData data) {
        // Each call builds a new presenter, and none is shared.
        return new FindMoreGamesDialogPresenter(data);
    }
}
