/*
 * Dagger factory for NewCreateGameView: each get() returns the module's stored view and throws
 * NullPointerException with a fixed message if it is null.
 */
package com.meldelix.words2.ui.main.creategame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory implements Factory<NewCreateGameView> {
  private final W2CreateGameFragmentDxModule module;

  public W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory(W2CreateGameFragmentDxModule module) {  
    // Checked only when assertions are enabled. Otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final NewCreateGameView get() {  
    return Preconditions.checkNotNull(
        module.provideCreateGameView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewCreateGameView> create(W2CreateGameFragmentDxModule module) {  
    return new W2CreateGameFragmentDxModule_ProvideCreateGameViewFactory(module);
  }
}
