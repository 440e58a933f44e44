/*
 * Builds a FindMoreGamesReactCellPresenter entirely from providers, including the friend and
 * enabled flag that FindMoreGamesReactCellPresenterFactory otherwise takes as create() arguments.
 * Every get() call reads all five providers and passes their values to the constructor in
 * parameter order. As a result, the friend shown in the cell is whatever the bound friend provider
 * returns at that moment.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesReactCellPresenter_Factory implements Factory<FindMoreGamesReactCellPresenter> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator> navigatorProvider;

  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

  private final Provider<ReactNoTurnSuggestedFriend> friendProvider;

  /**
   * Boxed Boolean because Provider takes only object types; the value is unboxed for the
   * constructor's boolean parameter.
   */
  private final Provider<Boolean> enabledProvider;

  public FindMoreGamesReactCellPresenter_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider,
      Provider<ReactNoTurnSuggestedFriend> friendProvider,
      Provider<Boolean> enabledProvider) {
    this.userCenterProvider = userCenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
    this.friendProvider = friendProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public FindMoreGamesReactCellPresenter get() {
    // The constructor ends by calling setValues(), so every get() builds a presenter that is
    // already populated from the friend supplied here.
    return new FindMoreGamesReactCellPresenter(
        userCenterProvider.get(), navigatorProvider.get(), dialogTypeProvider.get(), friendProvider.get(), enabledProvider.get());
  }

  public static Factory<FindMoreGamesReactCellPresenter> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider,
      Provider<ReactNoTurnSuggestedFriend> friendProvider,
      Provider<Boolean> enabledProvider) {
    // Same result as calling the constructor directly, typed as the Factory interface.
    return new FindMoreGamesReactCellPresenter_Factory(
        userCenterProvider, navigatorProvider, dialogTypeProvider, friendProvider, enabledProvider);
  }

}
