/*
 * Supplies a platform label String chosen from the module's appSku field, without consulting the
 * application object.
 */
package com.meldelix.wwf3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGwfPlatformFactory
        implements Factory<String> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideGwfPlatformFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideInstance(module);
    }

    public static String provideInstance(Words2AppDxModule module) {
        return proxyProvideGwfPlatform(module);
    }

    public static Words2AppDxModule_ProvideGwfPlatformFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideGwfPlatformFactory(module);
    }

    public static String proxyProvideGwfPlatform(Words2AppDxModule instance) {
        // Only AmazonAppstoreFree maps to "Kindle". Every other AppSku value maps to "Android",
        // and so does a null appSku, because the == comparison does not throw. Both branches are
        // non-null literals, so this checkNotNull cannot fail.
        return Preconditions.checkNotNull(
                instance.appSku == WFApplication.AppSku.AmazonAppstoreFree ? "Kindle" : "Android",
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
