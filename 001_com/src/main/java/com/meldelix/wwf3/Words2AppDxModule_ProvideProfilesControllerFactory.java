/*
 * Provides the ProfilesController produced by the module's provideProfilesController(), invoked
 * afresh on every get() through provideInstance and the proxy method. Whether dependents share one
 * controller depends on that module method, not on this class.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.zlmc.domain.ProfilesController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideProfilesControllerFactory
        implements Factory<ProfilesController> {
    public final Words2AppDxModule module;

    public Words2AppDxModule_ProvideProfilesControllerFactory(Words2AppDxModule module) {
        this.module = module;
    }

    @Override
    public ProfilesController get() {
        return provideInstance(module);
    }

    public static ProfilesController provideInstance(Words2AppDxModule module) {
        return proxyProvideProfilesController(module);
    }

    public static Words2AppDxModule_ProvideProfilesControllerFactory create(
            Words2AppDxModule module) {
        return new Words2AppDxModule_ProvideProfilesControllerFactory(module);
    }

    public static ProfilesController proxyProvideProfilesController(Words2AppDxModule instance) {
        // A null controller from the module is rejected with a NullPointerException carrying the
        // message below.
        return Preconditions.checkNotNull(
                instance.provideProfilesController(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
