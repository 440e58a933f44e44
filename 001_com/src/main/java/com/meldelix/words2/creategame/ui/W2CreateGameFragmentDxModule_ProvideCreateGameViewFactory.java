/*
 * Returns the view the module was built with, and get() adds a null check. A module constructed
 * with a null view therefore fails here with NullPointerException instead of handing null on to
 * the presenter.
 */
package com.meldelix.words2.creategame.ui;


import com.meldelix.words2.ui.main.creategame.NewCreateGameView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory implements Factory<NewCreateGameView> {
  private final W2CreateGameFragmentDxModule module;

  public W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory(W2CreateGameFragmentDxModule module) {
    this.module = module;
  }

  @Override
  public final NewCreateGameView get() {
    return Preconditions.checkNotNull(
        module.provideCreateGameView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewCreateGameView> create(W2CreateGameFragmentDxModule module) {
    return new W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory(module);
  }
}
