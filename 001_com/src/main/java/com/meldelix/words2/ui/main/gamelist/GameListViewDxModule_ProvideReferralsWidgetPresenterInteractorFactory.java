/*
 * Supplies the referrals-widget interactor by calling the module's cast of the game-list view on
 * every get. A null result becomes a NullPointerException instead of an injected null.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.referrals.ui.ReferralsWidgetPresenter.Interactor;

import dagger.internal.Factory;

public final class GameListViewDxModule_ProvideReferralsWidgetPresenterInteractorFactory implements Factory<ReferralsWidgetPresenter$Interactor> {
  private final GameListViewDxModule module;

  public GameListViewDxModule_ProvideReferralsWidgetPresenterInteractorFactory(GameListViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReferralsWidgetPresenter$Interactor get() {
    ReferralsWidgetPresenter$Interactor provided;
    provided = module.provideReferralsWidgetPresenterInteractor();
    // Reached when the game-list view is null, because the module's cast lets null through
    // unchanged.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReferralsWidgetPresenter$Interactor> create(GameListViewDxModule module) {
    return new GameListViewDxModule_ProvideReferralsWidgetPresenterInteractorFactory(module);
  }
}
