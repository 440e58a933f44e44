/*
 * Dagger factory for LegacyC2dmManager. Each get() reads the context from its provider, calls the
 * package-private injected constructor and runs the members injector on the new instance. create
 * wires the two collaborators into a factory.
 */
package com.meldelix.wfframework.pushnotif.c2dm;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link LegacyC2dmManager}.
 *
 */

public final class LegacyC2dmManager_Factory implements Factory<LegacyC2dmManager> {
    private final MembersInjector<LegacyC2dmManager> membersInjector;
    private final Provider<Context> contextProvider;

    public LegacyC2dmManager_Factory(
            MembersInjector<LegacyC2dmManager> membersInjector, Provider<Context> contextProvider) {
        // These asserts only run with assertions enabled; otherwise a null argument is stored and
        // fails with a NullPointerException in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public LegacyC2dmManager get() {
        LegacyC2dmManager instance = new LegacyC2dmManager(contextProvider.get());
        // Member injection runs after construction, so injected fields are not yet set while the
        // constructor runs.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LegacyC2dmManager> create(
            MembersInjector<LegacyC2dmManager> membersInjector, Provider<Context> contextProvider) {
        return new LegacyC2dmManager_Factory(membersInjector, contextProvider);
    }
}
