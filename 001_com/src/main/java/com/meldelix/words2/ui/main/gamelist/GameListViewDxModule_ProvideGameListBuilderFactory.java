/*
 * Adapts GameListViewDxModule's provideGameListBuilder method to Dagger's Factory interface. Each
 * get() reads a Boolean, the W2GameListCache and the GameListViewDxComponent from their providers,
 * passes them to the module in that order, and rejects a null result. Nothing is cached, so each
 * call yields whatever the module builds from the current provider values.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.gameslist.GameListBuilder;
import com.meldelix.words2.gameslist.W2GameListCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameListViewDxModule_ProvideGameListBuilderFactory implements Factory<GameListBuilder> {
  private final GameListViewDxModule module;
  private final Provider<Boolean> booleanProvider;
  private final Provider<W2GameListCache> w2GameListCacheProvider;
  private final Provider<GameListViewDxComponent> gameListViewDxComponentProvider;

  public GameListViewDxModule_ProvideGameListBuilderFactory(GameListViewDxModule module, Provider<Boolean> booleanProvider, Provider<W2GameListCache> w2GameListCacheProvider, Provider<GameListViewDxComponent> gameListViewDxComponentProvider) {  
    // As in the other factories, these asserts are skipped unless assertions are enabled.
    assert module != null;
    this.module = module;
    assert booleanProvider != null;
    this.booleanProvider = booleanProvider;
    assert w2GameListCacheProvider != null;
    this.w2GameListCacheProvider = w2GameListCacheProvider;
    assert gameListViewDxComponentProvider != null;
    this.gameListViewDxComponentProvider = gameListViewDxComponentProvider;
  }

  @Override
  public final GameListBuilder get() {  
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so callers never receive a null builder.
    return Preconditions.checkNotNull(
        module.provideGameListBuilder(booleanProvider.get(), w2GameListCacheProvider.get(), gameListViewDxComponentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameListBuilder> create(GameListViewDxModule module, Provider<Boolean> booleanProvider, Provider<W2GameListCache> w2GameListCacheProvider, Provider<GameListViewDxComponent> gameListViewDxComponentProvider) {  
    return new GameListViewDxModule_ProvideGameListBuilderFactory(module, booleanProvider, w2GameListCacheProvider, gameListViewDxComponentProvider);
  }
}
