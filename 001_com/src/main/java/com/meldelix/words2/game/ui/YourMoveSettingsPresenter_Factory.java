/*
 * Dagger factory for YourMoveSettingsPresenter that holds providers for the read and write use
 * cases. Unlike the game data factory, get() resolves both providers on every call and passes the
 * resulting values into a new presenter, so each get() builds a separate presenter with whatever
 * instances the providers return. create() is a static wrapper around the constructor with the
 * same parameter order.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.move.domain.GetMoveNotifToggleDataUseCase;
import com.meldelix.words2.move.domain.SetMoveNotifToggleDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YourMoveSettingsPresenter_Factory implements Factory<YourMoveSettingsPresenter> {
  private final Provider<GetMoveNotifToggleDataUseCase> getMoveNotifToggleDataUseCaseProvider;

  private final Provider<SetMoveNotifToggleDataUseCase> setMoveNotifToggleDataUseCaseProvider;

  public YourMoveSettingsPresenter_Factory(
      Provider<GetMoveNotifToggleDataUseCase> getMoveNotifToggleDataUseCaseProvider,
      Provider<SetMoveNotifToggleDataUseCase> setMoveNotifToggleDataUseCaseProvider) {
    this.getMoveNotifToggleDataUseCaseProvider = getMoveNotifToggleDataUseCaseProvider;
    this.setMoveNotifToggleDataUseCaseProvider = setMoveNotifToggleDataUseCaseProvider;
  }

  @Override
  public YourMoveSettingsPresenter get() {
    // Both providers are resolved here, in read-then-write order, matching the presenter
    // constructor's parameters.
    return new YourMoveSettingsPresenter(
        getMoveNotifToggleDataUseCaseProvider.get(), setMoveNotifToggleDataUseCaseProvider.get());
  }

  public static Factory<YourMoveSettingsPresenter> create(
      Provider<GetMoveNotifToggleDataUseCase> getMoveNotifToggleDataUseCaseProvider,
      Provider<SetMoveNotifToggleDataUseCase> setMoveNotifToggleDataUseCaseProvider) {
    return new YourMoveSettingsPresenter_Factory(
        getMoveNotifToggleDataUseCaseProvider, setMoveNotifToggleDataUseCaseProvider);
  }
}
