/*
 * Creates FindMoreGamesNoTurnCellPresenter instances by combining three values from providers with
 * the friend and tablet flag passed on each call.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesNoTurnCellPresenterFactory {
  private final Provider<Words2UserCenter> centerProvider;

  private final Provider<CreateGameAgainstUserNavigator> navigatorProvider;

  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

  @Inject public FindMoreGamesNoTurnCellPresenterFactory(
      Provider<Words2UserCenter> centerProvider,
      Provider<CreateGameAgainstUserNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
    this.centerProvider = centerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
  }

  /**
   * Calls get() on all three providers for every cell, so each cell receives whatever they return
   * at that moment. Nothing here checks the arguments; the friend goes straight to the presenter
   * constructor.
   */
  public final FindMoreGamesNoTurnCellPresenter create(ReactNoTurnSuggestedFriend friend, boolean isTablet) {
    return new FindMoreGamesNoTurnCellPresenter(centerProvider.get(), navigatorProvider.get(), dialogTypeProvider.get(), friend, isTablet);
  }
}
