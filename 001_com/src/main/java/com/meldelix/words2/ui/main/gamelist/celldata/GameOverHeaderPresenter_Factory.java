/*
 * Dagger factory for GameOverHeaderPresenter. get() builds a presenter with its no-argument
 * constructor, then runs the members injector on it, so each call returns a new instance with its
 * injected fields filled.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GameOverHeaderPresenter_Factory implements Factory<GameOverHeaderPresenter> {
  private final MembersInjector<GameOverHeaderPresenter> membersInjector;

  public GameOverHeaderPresenter_Factory(
      MembersInjector<GameOverHeaderPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GameOverHeaderPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new GameOverHeaderPresenter());
  }

  /**
   * Wraps the given members injector in a new factory.
   */
  public static Factory<GameOverHeaderPresenter> create(
      MembersInjector<GameOverHeaderPresenter> membersInjector) {
    return new GameOverHeaderPresenter_Factory(membersInjector);
  }
}
