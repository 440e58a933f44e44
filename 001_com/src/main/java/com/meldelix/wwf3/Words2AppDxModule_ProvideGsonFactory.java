/*
 * Provides a Gson instance by delegating to the module's own provideGson() on each get(); this
 * class stores no result between calls, so any sharing of one Gson object depends on the module
 * method.
 */
package com.meldelix.wwf3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideGsonFactory implements Factory<Gson> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideGsonFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideInstance(module);
    }

    public static Gson provideInstance(Words2AppDxModule module) {
        return proxyProvideGson(module);
    }

    public static Words2AppDxModule_ProvideGsonFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideGsonFactory(module);
    }

    public static Gson proxyProvideGson(Words2AppDxModule instance) {
        // This calls a module method directly instead of going through the application; a null
        // from provideGson() raises a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
