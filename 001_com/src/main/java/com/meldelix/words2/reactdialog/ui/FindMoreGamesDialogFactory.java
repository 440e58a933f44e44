/*
 * Turns dialog data into a presenter, which callers then show on an activity.
 */
package com.meldelix.words2.reactdialog.ui;

/**
 * Creates FindMoreGamesDialogPresenter instances.
 */
public interface FindMoreGamesDialogFactory {

    FindMoreGamesDialogPresenter create(FindMoreGamesDialogData dialogData);
}
