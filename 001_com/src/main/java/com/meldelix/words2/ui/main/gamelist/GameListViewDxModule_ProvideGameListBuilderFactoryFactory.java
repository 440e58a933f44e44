/*
 * Builds the W2GameListBuilderFactory binding. On every get it pulls the tablet flag, the cache
 * and the component from their providers and passes them to the module, rejecting a null result.
 * Nothing is cached here, so repeated gets create repeated factories unless an outer scope wraps
 * this one.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.gameslist.W2GameListCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameListViewDxModule_ProvideGameListBuilderFactoryFactory implements Factory<W2GameListBuilderFactory> {
  private final GameListViewDxModule module;
  /**
   * Boxed flag: if this provider returns null, unboxing it into the module's boolean parameter
   * throws NullPointerException in get.
   */
  private final Provider<Boolean> isTabletProvider;
  private final Provider<W2GameListCache> cacheProvider;
  private final Provider<GameListViewDxComponent> componentProvider;

  public GameListViewDxModule_ProvideGameListBuilderFactoryFactory(
      GameListViewDxModule module,
      Provider<Boolean> isTabletProvider,
      Provider<W2GameListCache> cacheProvider,
      Provider<GameListViewDxComponent> componentProvider) {
    // These assertions run only with assertions enabled; without them a null provider fails at its
    // first get.
    assert module != null;
    this.module = module;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
  }

  @Override
  public W2GameListBuilderFactory get() {
    W2GameListBuilderFactory provided;
    // Java evaluates arguments left to right, so the providers run in order: tablet flag, cache,
    // component, each once per call.
    provided = module.provideGameListBuilderFactory(isTabletProvider.get(), cacheProvider.get(), componentProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<W2GameListBuilderFactory> create(
      GameListViewDxModule module,
      Provider<Boolean> isTabletProvider,
      Provider<W2GameListCache> cacheProvider,
      Provider<GameListViewDxComponent> componentProvider) {
    return new GameListViewDxModule_ProvideGameListBuilderFactoryFactory(module, isTabletProvider, cacheProvider, componentProvider);
  }
}
