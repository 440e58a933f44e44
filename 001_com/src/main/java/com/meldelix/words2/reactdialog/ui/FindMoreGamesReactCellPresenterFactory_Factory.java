/*
 * Builds FindMoreGamesReactCellPresenterFactory instances for the injection graph. It holds the
 * three collaborator providers and hands those same providers to each factory it creates. The
 * providers are never resolved here, so every built factory still looks up its dependencies
 * lazily, once per create() call.
 */
package com.meldelix.words2.reactdialog.ui;

import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesReactCellPresenterFactory_Factory implements Factory<FindMoreGamesReactCellPresenterFactory> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<CreateGameAgainstUserNavigator> navigatorProvider;

  private final Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider;

  public FindMoreGamesReactCellPresenterFactory_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
    this.userCenterProvider = userCenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
  }

  @Override
  public FindMoreGamesReactCellPresenterFactory get() {
    // Passes the Provider objects themselves, not their get() values, so the user center,
    // navigator and dialog type are resolved only when a cell presenter is actually made.
    return new FindMoreGamesReactCellPresenterFactory(
        userCenterProvider, navigatorProvider, dialogTypeProvider);
  }

  /**
   * Static entry point that wraps the three providers and returns the result typed as the Factory
   * interface.
   */
  public static Factory<FindMoreGamesReactCellPresenterFactory> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<CreateGameAgainstUserNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogPresenter.FindMoreGamesDialogType> dialogTypeProvider) {
    return new FindMoreGamesReactCellPresenterFactory_Factory(
        userCenterProvider, navigatorProvider, dialogTypeProvider);
  }
}
