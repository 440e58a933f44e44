/*
 * Exposes the application's WordsSku to Dagger: the proxy method, reached from get() or
 * provideInstance, reads getWordsSku() from the module's application on each request, with no
 * caching at this level.
 */
package com.meldelix.wwf3;
import com.meldelix.wwf3.Words2Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGameSuFactory
        implements Factory<Words2Application.WordsSku> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideGameSuFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Words2Application.WordsSku get() {
        return provideInstance(module);
    }

    public static Words2Application.WordsSku provideInstance(Words2AppDxModule module) {
        return proxyProvideGameSu(module);
    }

    public static Words2AppDxModule_ProvideGameSuFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideGameSuFactory(module);
    }

    public static Words2Application.WordsSku proxyProvideGameSu(Words2AppDxModule instance) {
        // The SKU must be non-null; otherwise checkNotNull throws a NullPointerException with the
        // message below, stopping the injection that asked for it.
        return Preconditions.checkNotNull(
                instance.application.getWordsSku(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
