/*
 * Produces a CreateGameViewPresenter on each get() call. It first takes a
 * W3CreateGameViewPresenter from its provider, then passes it through the module's
 * providePresenter, which returns it unchanged under the wider type.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3CreateGameFragmentDxModule_ProvidePresenterFactory implements Factory<CreateGameViewPresenter> {

    private final W3CreateGameFragmentDxModule module;
    private final Provider<W3CreateGameViewPresenter> presenterProvider;

    public W3CreateGameFragmentDxModule_ProvidePresenterFactory(W3CreateGameFragmentDxModule module, Provider<W3CreateGameViewPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final CreateGameViewPresenter get() {
        // A null from the module becomes an immediate NullPointerException with this message,
        // rather than a null presenter in the fragment.
        return Preconditions.checkNotNull(
                module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CreateGameViewPresenter> create(W3CreateGameFragmentDxModule module, Provider<W3CreateGameViewPresenter> presenterProvider) {
        return new W3CreateGameFragmentDxModule_ProvidePresenterFactory(module, presenterProvider);
    }
}
