/*
 * Provides the RNHelper stored in the module's rnHelper field. The field is read directly without
 * calling any method, so each get() returns whatever the field holds at that moment.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.reactnative.RNHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideRNHelperFactory implements Factory<RNHelper> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideRNHelperFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public RNHelper get() {
        return provideInstance(module);
    }

    public static RNHelper provideInstance(Words2AppDxModule module) {
        return proxyProvideRNHelper(module);
    }

    public static Words2AppDxModule_ProvideRNHelperFactory create(Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideRNHelperFactory(module);
    }

    public static RNHelper proxyProvideRNHelper(Words2AppDxModule instance) {
        // If rnHelper is null when a request arrives, this check throws a NullPointerException
        // rather than injecting null.
        return Preconditions.checkNotNull(
                instance.rnHelper,
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
