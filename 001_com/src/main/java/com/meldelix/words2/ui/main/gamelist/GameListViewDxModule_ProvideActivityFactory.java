/*
 * Supplies the Words2UXBaseActivity binding by calling the module's provideActivity on every get.
 * A null result becomes a NullPointerException rather than being passed on.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

public final class GameListViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final GameListViewDxModule module;

  public GameListViewDxModule_ProvideActivityFactory(GameListViewDxModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails later, inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    Words2UXBaseActivity provided;
    provided = module.provideActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Words2UXBaseActivity> create(GameListViewDxModule module) {
    return new GameListViewDxModule_ProvideActivityFactory(module);
  }
}
