/*
 * Produces the host activity from W3CreateGameFragmentDxModule.provideActivity on each get() call.
 * It throws a NullPointerException with this message if the module returns null, for example when
 * the fragment is not attached to an activity.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3CreateGameFragmentDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {

    private final W3CreateGameFragmentDxModule module;

    public W3CreateGameFragmentDxModule_ProvideActivityFactory(W3CreateGameFragmentDxModule module) {
        this.module = module;
    }

    @Override
    public final Words2UXBaseActivity get() {
        return Preconditions.checkNotNull(
                module.provideActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UXBaseActivity> create(W3CreateGameFragmentDxModule module) {
        return new W3CreateGameFragmentDxModule_ProvideActivityFactory(module);
    }
}
