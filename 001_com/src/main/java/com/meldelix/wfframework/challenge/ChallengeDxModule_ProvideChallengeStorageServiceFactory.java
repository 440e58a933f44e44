/*
 * Supplies a ChallengeStorageService on each get by calling provideChallengeStorageService on the
 * held ChallengeDxModule. It throws a NullPointerException with the given message if that method
 * returns null.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.wfframework.challenge.storage.ChallengeStorageService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDxModule_ProvideChallengeStorageServiceFactory
        implements Factory<ChallengeStorageService> {
    private final ChallengeDxModule module;

    public ChallengeDxModule_ProvideChallengeStorageServiceFactory(ChallengeDxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final ChallengeStorageService get() {
        // Nothing is cached here, so each call runs the module method again; whether callers share
        // one storage service depends entirely on that method.
        return Preconditions.checkNotNull(
                module.provideChallengeStorageService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<ChallengeStorageService> create(ChallengeDxModule module) {
        return new ChallengeDxModule_ProvideChallengeStorageServiceFactory(module);
    }
}
