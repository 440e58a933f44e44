package com.meldelix.words2.ui.main.gamelist;


import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import dagger.internal.Factory;

/**
 * provideRecyclerViewAdapter builds a new adapter on each call; sharing depends on the component's
 * scoping.
 */
public final class GameListViewDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final GameListViewDxModule module;

  public GameListViewDxModule_ProvideRecyclerViewAdapterFactory(GameListViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerViewAdapter get() {
    RecyclerViewAdapter provided;
    provided = module.provideRecyclerViewAdapter();
    // Cannot trigger for a direct constructor call but keeps the generated non-null check uniform.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RecyclerViewAdapter> create(GameListViewDxModule module) {
    return new GameListViewDxModule_ProvideRecyclerViewAdapterFactory(module);
  }
}
