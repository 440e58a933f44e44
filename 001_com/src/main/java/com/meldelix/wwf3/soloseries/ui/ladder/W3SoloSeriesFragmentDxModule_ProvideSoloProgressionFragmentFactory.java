/*
 * Hands Dagger the W3SoloSeriesFragment stored in a W3SoloSeriesFragmentDxModule, reading the
 * module's fragment field anew on every get() call.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesFragmentDxModule_ProvideSoloProgressionFragmentFactory implements Factory<W3SoloSeriesFragment> {
    private final W3SoloSeriesFragmentDxModule module;

    public W3SoloSeriesFragmentDxModule_ProvideSoloProgressionFragmentFactory(W3SoloSeriesFragmentDxModule module) {
        this.module = module;
    }

    @Override
    public W3SoloSeriesFragment get() {
        // Throws a NullPointerException with this message if the module's fragment field is still
        // null when the fragment is requested.
        return Preconditions.checkNotNull(module.fragment, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<W3SoloSeriesFragment> create(W3SoloSeriesFragmentDxModule module) {
        return new W3SoloSeriesFragmentDxModule_ProvideSoloProgressionFragmentFactory(module);
    }

    /**
     * Returns the same field but skips the null check that get() applies.
     */
    public static W3SoloSeriesFragment proxyProvideSoloProgressionFragment(W3SoloSeriesFragmentDxModule instance) {
        return instance.fragment;
    }
}
