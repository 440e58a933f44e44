/*
 * Creates FindMoreGamesReactCellPresenter instances by mixing injected collaborators with per-cell
 * arguments. The user center, navigator and dialog type come from providers held by this factory.
 * The friend and enabled flag come from the caller of create(), so one factory instance can build
 * a cell for each suggested friend.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FindMoreGamesReactCellPresenterFactory {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator> navigatorProvider;

  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

  @Inject
  public FindMoreGamesReactCellPresenterFactory(Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
    this.userCenterProvider = userCenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
  }

  public FindMoreGamesReactCellPresenter create(ReactNoTurnSuggestedFriend friend,
      boolean enabled) {
    // Each create() call reads all three providers again instead of reusing values from an earlier
    // call.
    return new FindMoreGamesReactCellPresenter(
        userCenterProvider.get(), navigatorProvider.get(), dialogTypeProvider.get(), friend, enabled);
  }
}
