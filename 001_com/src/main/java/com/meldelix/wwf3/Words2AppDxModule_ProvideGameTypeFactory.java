/*
 * Provides the game type String taken from the module's application, using a get() to
 * provideInstance to proxy chain that does a fresh lookup on every request.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGameTypeFactory implements Factory<String> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideGameTypeFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideInstance(module);
    }

    public static String provideInstance(Words2AppDxModule module) {
        return proxyProvideGameType(module);
    }

    public static Words2AppDxModule_ProvideGameTypeFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideGameTypeFactory(module);
    }

    public static String proxyProvideGameType(Words2AppDxModule instance) {
        // checkNotNull rejects a null from getGameType() with a NullPointerException, so the
        // injected String is never null.
        return Preconditions.checkNotNull(
                instance.application.getGameType(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
