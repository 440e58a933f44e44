/*
 * Builds smart-match cell presenters on demand, taking the navigator and dialog type from injected
 * providers and the enabled flag from the caller.
 */
package com.meldelix.words2.smartmatch.ui;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter.FindMoreGamesDialogType;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesSmartMatchCellPresenterFactory {
  private final Provider<CreateRandomGameNavigator> navigatorProvider;

  private final Provider<FindMoreGamesDialogType> dialogTypeProvider;

  @Inject
  public FindMoreGamesSmartMatchCellPresenterFactory(
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogType> dialogTypeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
  }

  /**
   * Each call reads both providers again, so every presenter gets whatever instances the providers
   * return at that moment, and isEnabled is the only per-call choice.
   */
  public final FindMoreGamesSmartMatchCellPresenter create(boolean isEnabled) {
    return new FindMoreGamesSmartMatchCellPresenter(
        navigatorProvider.get(),
        dialogTypeProvider.get(),
        isEnabled);
  }
}
