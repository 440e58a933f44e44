/*
 * Dagger factory that hands out the W2SpacerPresenterFactory returned by the module's
 * provideSpacerFactory, calling that method anew on each get.
 */
package com.meldelix.words2;

import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideSpacerFactoryFactory
    implements Factory<W2SpacerPresenterFactory> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideSpacerFactoryFactory(Words2AppDxModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A null result throws NullPointerException with the message, so injected classes never receive
   * null.
   */
  @Override
  public final W2SpacerPresenterFactory get() {
    return Preconditions.checkNotNull(
        module.provideSpacerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W2SpacerPresenterFactory> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideSpacerFactoryFactory(module);
  }
}
