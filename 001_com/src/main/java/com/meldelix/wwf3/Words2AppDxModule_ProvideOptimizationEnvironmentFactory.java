/*
 * Supplies an OptimizationEnvironment that does not depend on the module: the proxy method ignores
 * its instance argument and always resolves the fixed value "production".
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.eos.data.OptimizationEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideOptimizationEnvironmentFactory
        implements Factory<OptimizationEnvironment> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideOptimizationEnvironmentFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public OptimizationEnvironment get() {
        return provideInstance(module);
    }

    public static OptimizationEnvironment provideInstance(Words2AppDxModule module) {
        return proxyProvideOptimizationEnvironment(module);
    }

    public static Words2AppDxModule_ProvideOptimizationEnvironmentFactory create(
            Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideOptimizationEnvironmentFactory(module);
    }

    public static OptimizationEnvironment proxyProvideOptimizationEnvironment(
            Words2AppDxModule instance) {
        // fromValue is called with a constant, so each request repeats the same lookup. If
        // fromValue returns null for this string, checkNotNull throws a NullPointerException
        // during injection instead of passing the null on.
        return Preconditions.checkNotNull(
                OptimizationEnvironment.fromValue("production"),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
