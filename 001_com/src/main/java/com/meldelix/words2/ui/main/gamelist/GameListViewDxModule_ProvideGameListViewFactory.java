/*
 * Supplies the GameListView binding by returning the view held by the module on every get. If that
 * view is null, get throws instead of injecting null.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.gameslist.GameListView;

import dagger.internal.Factory;

public final class GameListViewDxModule_ProvideGameListViewFactory implements Factory<GameListView> {
  private final GameListViewDxModule module;

  public GameListViewDxModule_ProvideGameListViewFactory(GameListViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GameListView get() {
    GameListView provided;
    provided = module.provideGameListView();
    // The module's field is set once in its constructor, so a null here means the module was built
    // with a null view.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GameListView> create(GameListViewDxModule module) {
    return new GameListViewDxModule_ProvideGameListViewFactory(module);
  }
}
