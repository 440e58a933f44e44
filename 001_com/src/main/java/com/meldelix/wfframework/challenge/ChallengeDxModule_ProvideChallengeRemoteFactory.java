/*
 * Supplies a ChallengeProvider on each get by calling provideChallengeRemote on the held
 * ChallengeDxModule. It fails fast if that method returns null.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.wfframework.network.challenge.ChallengeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDxModule_ProvideChallengeRemoteFactory
        implements Factory<ChallengeProvider> {
    private final ChallengeDxModule module;

    public ChallengeDxModule_ProvideChallengeRemoteFactory(ChallengeDxModule module) {
        // Checked only when the JVM runs with assertions on; otherwise a null module surfaces
        // later, at get.
        assert module != null;
        this.module = module;
    }

    @Override
    public final ChallengeProvider get() {
        // Nothing is cached here, so each call runs the module method again; whether callers share
        // one instance depends on that method.
        return Preconditions.checkNotNull(
                module.provideChallengeRemote(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChallengeProvider> create(ChallengeDxModule module) {
        return new ChallengeDxModule_ProvideChallengeRemoteFactory(module);
    }
}
