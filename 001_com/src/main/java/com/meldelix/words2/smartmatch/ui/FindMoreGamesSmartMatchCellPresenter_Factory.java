/*
 * Dagger factory that builds FindMoreGamesSmartMatchCellPresenter through its injected
 * constructor, taking even the enabled flag from a provider.
 */
package com.meldelix.words2.smartmatch.ui;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter.FindMoreGamesDialogType;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindMoreGamesSmartMatchCellPresenter_Factory
    implements Factory<FindMoreGamesSmartMatchCellPresenter> {
  private final Provider<CreateRandomGameNavigator> navigatorProvider;

  private final Provider<FindMoreGamesDialogType> dialogTypeProvider;

  /**
   * Supplies the isEnabled argument; its Boolean is unboxed when passed to the constructor, so a
   * provider returning null would throw NullPointerException.
   */
  private final Provider<Boolean> booleanProvider;

  public FindMoreGamesSmartMatchCellPresenter_Factory(
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogType> dialogTypeProvider,
      Provider<Boolean> booleanProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dialogTypeProvider = dialogTypeProvider;
    this.booleanProvider = booleanProvider;
  }

  @Override
  public final FindMoreGamesSmartMatchCellPresenter get() {
    // Every get fetches all three values afresh and returns a new presenter; the argument order
    // matches the constructor: navigator, dialog type, enabled flag.
    return new FindMoreGamesSmartMatchCellPresenter(
        navigatorProvider.get(),
        dialogTypeProvider.get(),
        booleanProvider.get());
  }

  /**
   * Static form of the constructor for callers that want the result typed as Factory.
   */
  public static Factory<FindMoreGamesSmartMatchCellPresenter> create(
      Provider<CreateRandomGameNavigator> navigatorProvider,
      Provider<FindMoreGamesDialogType> dialogTypeProvider,
      Provider<Boolean> booleanProvider) {
    return new FindMoreGamesSmartMatchCellPresenter_Factory(
        navigatorProvider, dialogTypeProvider, booleanProvider);
  }
}
