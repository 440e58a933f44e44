/*
 * Factory for W2CustomTilesRepository: one shared factory instance is handed out by create, and
 * each get or newW2CustomTilesRepository call builds a new repository.
 */
package com.meldelix.words2.customtile.data;

import dagger.internal.Factory;

public final class W2CustomTilesRepository_Factory implements Factory<W2CustomTilesRepository> {
    private static final W2CustomTilesRepository_Factory INSTANCE = new W2CustomTilesRepository_Factory();

    @Override
    public final W2CustomTilesRepository get() {
        return new W2CustomTilesRepository();
    }

    public static Factory<W2CustomTilesRepository> create() {
        return INSTANCE;
    }

    public static W2CustomTilesRepository newW2CustomTilesRepository() {
        return new W2CustomTilesRepository();
    }
}
