/*
 * Exposes the module's application field itself as the WFApplication binding. It is the same
 * object the application-backed getters in this package read from, returned on each get() through
 * provideInstance and the proxy method.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideWFApplicationFactory implements Factory<WFApplication> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideWFApplicationFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public WFApplication get() {
        return provideInstance(module);
    }

    public static WFApplication provideInstance(Words2AppDxModule module) {
        return proxyProvideWFApplication(module);
    }

    public static Words2AppDxModule_ProvideWFApplicationFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideWFApplicationFactory(module);
    }

    public static WFApplication proxyProvideWFApplication(Words2AppDxModule instance) {
        // A null application is rejected here with a NullPointerException carrying the message
        // below, so dependents never receive a missing application.
        return Preconditions.checkNotNull(
                instance.application,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
