/*
 * Builds a new W2ReactGameListBuilder on each get() call. It takes the current cache and component
 * from their providers, runs the builder's constructor, then passes the new object through the
 * stored members injector and returns it. All three dependencies are fixed when the factory is
 * created.
 */
package com.meldelix.words2.gameslist;

import com.meldelix.words2.ui.main.gamelist.GameListViewDxComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2ReactGameListBuilder_Factory implements Factory<W2ReactGameListBuilder> {
    private final MembersInjector<W2ReactGameListBuilder> w2ReactGameListBuilderMembersInjector;

    private final Provider<W2GameListCache> gameListCache;

    private final Provider<GameListViewDxComponent> gameListViewComponent;

    public W2ReactGameListBuilder_Factory(MembersInjector<W2ReactGameListBuilder> w2ReactGameListBuilderMembersInjector, Provider<W2GameListCache> gameListCache, Provider<GameListViewDxComponent> gameListViewComponent) {  
        super();
        // A null argument is caught here only when Java assertions are enabled. Otherwise it
        // surfaces in get().
        assert w2ReactGameListBuilderMembersInjector != null;
        this.w2ReactGameListBuilderMembersInjector = w2ReactGameListBuilderMembersInjector;

        assert gameListCache != null;
        this.gameListCache = gameListCache;

        assert gameListViewComponent != null;
        this.gameListViewComponent = gameListViewComponent;
    }

    @Override()
    public final W2ReactGameListBuilder get() {
        // Each call creates a separate builder, so the constructor's inject and updateReactFriends
        // run again. MembersInjectors.injectMembers then overwrites the @Inject fields that the
        // component had already filled.
        return MembersInjectors.injectMembers(w2ReactGameListBuilderMembersInjector, new W2ReactGameListBuilder(gameListCache.get(), gameListViewComponent.get()));
    }

    public static Factory<W2ReactGameListBuilder> create(MembersInjector<W2ReactGameListBuilder> w2ReactGameListBuilderMembersInjector, Provider<W2GameListCache> gameListCache, Provider<GameListViewDxComponent> gameListViewComponent) {
        return new W2ReactGameListBuilder_Factory(w2ReactGameListBuilderMembersInjector, gameListCache, gameListViewComponent);
    }
}
