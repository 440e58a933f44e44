/*
 * Supplies the Facebook presenter interactor by calling the module's cast of the game-list view on
 * every get. A null result is rejected instead of being injected.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.facebook.ui.FacebookPresenter.Interactor;

import dagger.internal.Factory;

public final class GameListViewDxModule_ProvideFacebookPresenterInteractorFactory implements Factory<FacebookPresenter$Interactor> {
  private final GameListViewDxModule module;

  public GameListViewDxModule_ProvideFacebookPresenterInteractorFactory(GameListViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FacebookPresenter$Interactor get() {
    FacebookPresenter$Interactor provided;
    provided = module.provideFacebookPresenterInteractor();
    // Casting null succeeds in Java, so a null game-list view surfaces here rather than as a
    // ClassCastException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FacebookPresenter$Interactor> create(GameListViewDxModule module) {
    return new GameListViewDxModule_ProvideFacebookPresenterInteractorFactory(module);
  }
}
