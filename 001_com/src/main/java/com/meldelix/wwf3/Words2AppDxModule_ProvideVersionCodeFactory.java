/*
 * Feeds Dagger an Integer read from the module's variantId field on every request, through get(),
 * provideInstance and the proxy method.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;

/**
 * Supplies the module's variantId (the app's version code), boxed to Integer on the way out of provideInstance.
 */
public final class Words2AppDxModule_ProvideVersionCodeFactory
        implements Factory<Integer> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideVersionCodeFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return provideInstance(module);
    }

    public static Integer provideInstance(Words2AppDxModule module) {
        return proxyProvideVersionCode(module);
    }

    public static Words2AppDxModule_ProvideVersionCodeFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideVersionCodeFactory(module);
    }

    /**
     * The proxy returns a primitive int, which can never be null, so there is no checkNotNull
     * here; a value of 42 leaves provideInstance as the Integer 42.
     */
    public static int proxyProvideVersionCode(Words2AppDxModule instance) {
        return instance.variantId;
    }
}
