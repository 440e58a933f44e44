/*
 * Lets the dependency graph build a FindMoreGamesNoTurnCellPresenterFactory from three providers.
 * It passes the providers themselves, not their values, so the user center, navigator and dialog
 * type are looked up only when that factory's create runs for a cell.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the same three providers as the factory it builds.
 */
@SuppressWarnings("unchecked")
public final class FindMoreGamesNoTurnCellPresenterFactory_Factory implements Factory<FindMoreGamesNoTurnCellPresenterFactory> {
  private final Provider<Words2UserCenter> centerProvider;

  private final Provider<CreateGameAgainstUserNavigator> navigatorProvider;

  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

  public FindMoreGamesNoTurnCellPresenterFactory_Factory(Provider<Words2UserCenter> centerProvider,
      Provider<CreateGameAgainstUserNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {  
    this.centerProvider = centerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
  }

  /**
   * Returns a new factory on every call, and all of them share these providers.
   */
  @Override
  public final FindMoreGamesNoTurnCellPresenterFactory get() {  
    return new FindMoreGamesNoTurnCellPresenterFactory(centerProvider, navigatorProvider, dialogTypeProvider);
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static Factory<FindMoreGamesNoTurnCellPresenterFactory> create(
      Provider<Words2UserCenter> centerProvider,
      Provider<CreateGameAgainstUserNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
    return new FindMoreGamesNoTurnCellPresenterFactory_Factory(centerProvider, navigatorProvider, dialogTypeProvider);
  }
}
