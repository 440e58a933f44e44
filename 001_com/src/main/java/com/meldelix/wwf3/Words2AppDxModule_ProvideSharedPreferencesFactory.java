/*
 * Provides Android SharedPreferences obtained from the module's provideSharedPreferences(), which
 * is called on every get() through provideInstance and the proxy method.
 */
package com.meldelix.wwf3;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideSharedPreferencesFactory
        implements Factory<SharedPreferences> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideSharedPreferencesFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        return provideInstance(module);
    }

    public static SharedPreferences provideInstance(Words2AppDxModule module) {
        return proxyProvideSharedPreferences(module);
    }

    public static Words2AppDxModule_ProvideSharedPreferencesFactory create(
            Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideSharedPreferencesFactory(module);
    }

    public static SharedPreferences proxyProvideSharedPreferences(Words2AppDxModule instance) {
        // This line adds only a null guard: a null from provideSharedPreferences() becomes a
        // NullPointerException with the message below, and any non-null result passes through
        // unchanged.
        return Preconditions.checkNotNull(
                instance.provideSharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
