/*
 * Provides a String binding taken straight from the module's clientString field, following the
 * get() to provideInstance to proxy chain without invoking any module or application method.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's clientString field (the app's version name), read afresh on each get().
 */
public final class Words2AppDxModule_ProvideVersionNameFactory
        implements Factory<String> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideVersionNameFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideInstance(module);
    }

    public static String provideInstance(Words2AppDxModule module) {
        return proxyProvideVersionName(module);
    }

    public static Words2AppDxModule_ProvideVersionNameFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideVersionNameFactory(module);
    }

    public static String proxyProvideVersionName(Words2AppDxModule instance) {
        // A null clientString at request time makes checkNotNull throw a NullPointerException with
        // this message, so every injected version name is non-null.
        return Preconditions.checkNotNull(
                instance.clientString,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
