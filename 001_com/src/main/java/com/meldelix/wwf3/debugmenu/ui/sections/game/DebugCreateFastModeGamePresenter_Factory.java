package com.meldelix.wwf3.debugmenu.ui.sections.game;

import com.meldelix.words2.game.domain.GameCreateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DebugCreateFastModeGamePresenter; the game create manager is fetched from the
 * provider on each get().
 */
public final class DebugCreateFastModeGamePresenter_Factory
    implements Factory<DebugCreateFastModeGamePresenter> {
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public DebugCreateFastModeGamePresenter_Factory(Provider<GameCreateManager> gameCreateManagerProvider) {
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  @Override
  public DebugCreateFastModeGamePresenter get() {
    return new DebugCreateFastModeGamePresenter(gameCreateManagerProvider.get());
  }

  public static Factory<DebugCreateFastModeGamePresenter> create(
      Provider<GameCreateManager> gameCreateManagerProvider) {
    return new DebugCreateFastModeGamePresenter_Factory(gameCreateManagerProvider);
  }
}
