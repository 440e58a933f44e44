/*
 * Asks its provider for a W2CreateGameViewPresenter and returns it through the module's
 * providePresenter, typed as CreateGameViewPresenter, after a null check.
 */
package com.meldelix.words2.creategame.ui;


import com.meldelix.words2.ui.main.creategame.W2CreateGameViewPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2CreateGameFragmentDxModule_ProvidePresenterFactory implements Factory<CreateGameViewPresenter> {
  private final W2CreateGameFragmentDxModule module;

  private final Provider<W2CreateGameViewPresenter> presenterProvider;

  public W2CreateGameFragmentDxModule_ProvidePresenterFactory(W2CreateGameFragmentDxModule module,
      Provider<W2CreateGameViewPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public final CreateGameViewPresenter get() {
    // This class keeps no instance: each get() asks the provider again, so any sharing comes from
    // scoping applied outside this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateGameViewPresenter> create(W2CreateGameFragmentDxModule module,
      Provider<W2CreateGameViewPresenter> presenterProvider) {
    return new W2CreateGameFragmentDxModule_ProvidePresenterFactory(module, presenterProvider);
  }
}
