/*
 * Serves the application's game name as a String binding, fetched from the module's application
 * field on each get() through provideInstance and the proxy method.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGameNameFactory
        implements Factory<String> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideGameNameFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideInstance(module);
    }

    public static String provideInstance(Words2AppDxModule module) {
        return proxyProvideGameName(module);
    }

    public static Words2AppDxModule_ProvideGameNameFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideGameNameFactory(module);
    }

    public static String proxyProvideGameName(Words2AppDxModule instance) {
        // A null name from getGameName() becomes a NullPointerException here, so anything that
        // injects this binding may assume a non-null String.
        return Preconditions.checkNotNull(
                instance.application.getGameName(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
