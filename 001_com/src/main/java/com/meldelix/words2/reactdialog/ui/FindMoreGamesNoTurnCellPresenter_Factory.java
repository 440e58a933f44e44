/*
 * Builds a FindMoreGamesNoTurnCellPresenter on demand from five providers, one for each
 * constructor argument. The factory keeps only the providers. Each get() call asks every provider
 * for a value at that moment, so what the presenter receives depends on how each provider is
 * bound. Nothing is cached between calls.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesNoTurnCellPresenter_Factory implements Factory<FindMoreGamesNoTurnCellPresenter> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator> navigatorProvider;

  /**
   * Supplies the dialog type that the presenter uses to tell one kind of find-more-games dialog
   * from another.
   */
  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

  private final Provider<ReactNoTurnSuggestedFriend> suggestedFriendProvider;

  /**
   * Boxed Boolean because Provider takes only object types; it is passed straight into the
   * constructor's enabled argument.
   */
  private final Provider<Boolean> enabledProvider;

  public FindMoreGamesNoTurnCellPresenter_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider,
      Provider<ReactNoTurnSuggestedFriend> suggestedFriendProvider,
      Provider<Boolean> enabledProvider) {
    this.userCenterProvider = userCenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
    this.suggestedFriendProvider = suggestedFriendProvider;
    this.enabledProvider = enabledProvider;
  }

  @Override
  public FindMoreGamesNoTurnCellPresenter get() {
    // The provider values are passed in the constructor's own parameter order, so any reordering
    // of those parameters must be mirrored here and in create().
    return new FindMoreGamesNoTurnCellPresenter(
        userCenterProvider.get(), navigatorProvider.get(), dialogTypeProvider.get(), suggestedFriendProvider.get(), enabledProvider.get());
  }

  public static Factory<FindMoreGamesNoTurnCellPresenter> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider,
      Provider<ReactNoTurnSuggestedFriend> suggestedFriendProvider,
      Provider<Boolean> enabledProvider) {
    // Static entry point that does the same thing as the constructor and returns the result typed
    // as the Factory interface.
    return new FindMoreGamesNoTurnCellPresenter_Factory(
        userCenterProvider, navigatorProvider, dialogTypeProvider, suggestedFriendProvider, enabledProvider);
  }
}
