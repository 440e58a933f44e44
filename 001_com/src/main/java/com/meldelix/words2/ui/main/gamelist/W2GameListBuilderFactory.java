/*
 * Keeps one GameListBuilder and hands it back until the boolean passed to get() differs from the
 * one passed on the previous call. On tablets the builder is always the tablet kind. On phones,
 * true selects the React builder and false the plain phone builder.
 */
package com.meldelix.words2.ui.main.gamelist;

import com.meldelix.words2.gameslist.GameListBuilder;
import com.meldelix.words2.gameslist.W2GameListCache;
import com.meldelix.words2.gameslist.W2PhoneGameListBuilder;
import com.meldelix.words2.gameslist.W2ReactGameListBuilder;
import com.meldelix.words2.gameslist.W2TabletGameListBuilder;

public class W2GameListBuilderFactory {

    private boolean tablet;
    private W2GameListCache cache;
    private GameListViewDxComponent component;

    private GameListBuilder builder;
    private boolean lastReactFlag;

    public W2GameListBuilderFactory(boolean tablet, W2GameListCache cache, GameListViewDxComponent gameListViewDxComponent) {
        this.tablet = tablet;
        this.cache = cache;
        this.component = gameListViewDxComponent;
    }

    public GameListBuilder get(boolean reactStateChanged) {
        // The flag is compared as a state, not read as a change. For example, get(false) builds a
        // phone builder, a second get(false) returns that same builder, and get(true) then builds
        // a React builder.
        if (builder != null && reactStateChanged == lastReactFlag) {
            return builder;
        }

        lastReactFlag = reactStateChanged;

        // On a tablet the flag doesn't change the builder's kind, but a different flag value still
        // replaces the cached tablet builder with a new one.
        if (tablet) {
            builder = new W2TabletGameListBuilder(cache, component);
        } else if (reactStateChanged){
            builder = new W2ReactGameListBuilder(cache, component);
        } else {
            builder = new W2PhoneGameListBuilder(cache, component);
        }

        return builder;
    }
}
