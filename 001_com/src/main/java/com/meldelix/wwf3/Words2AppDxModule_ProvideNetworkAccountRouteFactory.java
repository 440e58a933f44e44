/*
 * Offers the network account route String from the module's application, looked up on each request
 * by the get() to provideInstance to proxy chain with no caching.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideNetworkAccountRouteFactory
        implements Factory<String> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideNetworkAccountRouteFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideInstance(module);
    }

    public static String provideInstance(Words2AppDxModule module) {
        return proxyProvideNetworkAccountRoute(module);
    }

    public static Words2AppDxModule_ProvideNetworkAccountRouteFactory create(
            Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideNetworkAccountRouteFactory(module);
    }

    public static String proxyProvideNetworkAccountRoute(Words2AppDxModule instance) {
        // A null route from getNetworkAccountRoute() is turned into a NullPointerException here,
        // so every injected route String is non-null.
        return Preconditions.checkNotNull(
                instance.application.getNetworkAccountRoute(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
