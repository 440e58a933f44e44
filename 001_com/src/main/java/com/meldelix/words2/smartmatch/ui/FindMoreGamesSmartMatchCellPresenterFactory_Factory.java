/*
 * Dagger factory that supplies FindMoreGamesSmartMatchCellPresenterFactory instances, holding the
 * two providers that factory needs.
 */
package com.meldelix.words2.smartmatch.ui;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter.FindMoreGamesDialogType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesSmartMatchCellPresenterFactory_Factory
    implements Factory<FindMoreGamesSmartMatchCellPresenterFactory> {
  private final Provider<CreateRandomGameNavigator> navigatorProvider;

  private final Provider<FindMoreGamesDialogType> dialogTypeProvider;

  public FindMoreGamesSmartMatchCellPresenterFactory_Factory(
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogType> dialogTypeProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
  }

  @Override
  public final FindMoreGamesSmartMatchCellPresenterFactory get() {
    // Passes the providers themselves rather than their values, so the navigator and dialog type
    // are not fetched until the returned factory's create is called; each get yields a new factory
    // object.
    return new FindMoreGamesSmartMatchCellPresenterFactory(navigatorProvider, dialogTypeProvider);
  }

  /**
   * Static entry point equivalent to the constructor, returning the result typed as Factory.
   */
  public static Factory<FindMoreGamesSmartMatchCellPresenterFactory> create(
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogType> dialogTypeProvider) {
    return new FindMoreGamesSmartMatchCellPresenterFactory_Factory(
        navigatorProvider, dialogTypeProvider);
  }
}
