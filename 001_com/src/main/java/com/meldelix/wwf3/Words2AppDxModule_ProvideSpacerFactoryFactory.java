/*
 * Supplies the W2SpacerPresenterFactory returned by the module's provideSpacerFactory(), calling
 * that method on each get() through provideInstance and the proxy method, so this class holds no
 * presenter factory of its own.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.ui.main.gamelist.W2SpacerPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideSpacerFactoryFactory
        implements Factory<W2SpacerPresenterFactory> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideSpacerFactoryFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public W2SpacerPresenterFactory get() {
        return provideInstance(module);
    }

    public static W2SpacerPresenterFactory provideInstance(Words2AppDxModule module) {
        return proxyProvideSpacerFactory(module);
    }

    public static Words2AppDxModule_ProvideSpacerFactoryFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideSpacerFactoryFactory(module);
    }

    public static W2SpacerPresenterFactory proxyProvideSpacerFactory(Words2AppDxModule instance) {
        // A null from provideSpacerFactory() triggers a NullPointerException with the message
        // below; otherwise the module's result is returned unchanged.
        return Preconditions.checkNotNull(
                instance.provideSpacerFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
