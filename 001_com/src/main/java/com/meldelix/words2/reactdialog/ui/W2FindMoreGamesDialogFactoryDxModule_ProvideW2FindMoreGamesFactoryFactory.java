/*
 * Supplies FindMoreGamesDialogFactory by delegating to the module's provider method.
 */
package com.meldelix.words2.reactdialog.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory implements Factory<FindMoreGamesDialogFactory> {
  private final W2FindMoreGamesDialogFactoryDxModule module;

  public W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory(
      W2FindMoreGamesDialogFactoryDxModule module) {
    this.module = module;
  }

  @Override
  public FindMoreGamesDialogFactory get() {
    // Calls the module method on every get(), so with the shown module each call yields a new
    // W2FindMoreGamesDialogFactory. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideW2FindMoreGamesFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, typed as the Factory interface.
   */
  public static Factory<FindMoreGamesDialogFactory> create(W2FindMoreGamesDialogFactoryDxModule module) {
    return new W2FindMoreGamesDialogFactoryDxModule_ProvideW2FindMoreGamesFactoryFactory(module);
  }
}
