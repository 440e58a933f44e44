/*
 * Supplies a RecyclerViewAdapter. On every get it takes a ViewLifecycleListener from its provider
 * and has the module construct an adapter around it. A null result is rejected with a
 * NullPointerException.
 */
package com.meldelix.words2.ui.main.gamelist;


import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameListViewDxModule_ProvideRecyclerViewAdapterFactory implements Factory<RecyclerViewAdapter> {
  private final GameListViewDxModule module;
  /**
   * Queried anew on each get, so each adapter receives whatever listener the provider returns at
   * that moment.
   */
  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public GameListViewDxModule_ProvideRecyclerViewAdapterFactory(GameListViewDxModule module,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    assert module != null;
    this.module = module;
    assert viewLifecycleListenerProvider != null;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  @Override
  public RecyclerViewAdapter get() {
    RecyclerViewAdapter provided;
    // The module method constructs a new adapter on each call, so sharing one adapter relies on an
    // outer scope.
    provided = module.provideRecyclerViewAdapter(viewLifecycleListenerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RecyclerViewAdapter> create(GameListViewDxModule module,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new GameListViewDxModule_ProvideRecyclerViewAdapterFactory(module, viewLifecycleListenerProvider);
  }
}
