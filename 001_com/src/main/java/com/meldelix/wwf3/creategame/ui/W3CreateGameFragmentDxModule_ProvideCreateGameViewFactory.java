/*
 * Produces the NewCreateGameView held by W3CreateGameFragmentDxModule on each get() call. It
 * throws a NullPointerException if the module was constructed with a null view.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.ui.main.creategame.NewCreateGameView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory implements Factory<NewCreateGameView> {

    private final W3CreateGameFragmentDxModule module;

    public W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory(W3CreateGameFragmentDxModule module) {
        this.module = module;
    }

    @Override
    public final NewCreateGameView get() {
        return Preconditions.checkNotNull(module.provideCreateGameView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewCreateGameView> create(W3CreateGameFragmentDxModule module) {
        return new W3CreateGameFragmentDxModule_ProvideCreateGameViewFactory(module);
    }
}
