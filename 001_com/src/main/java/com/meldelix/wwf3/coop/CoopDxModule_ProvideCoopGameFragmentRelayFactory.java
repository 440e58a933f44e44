/*
 * Factory the injector uses to obtain the relay named by the manager qualifier. get does no
 * caching itself: each call invokes the module method afresh and throws NullPointerException with
 * the given message if that method returns null.
 */
package com.meldelix.wwf3.coop;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.coop.data.CoopMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoopDxModule_ProvideCoopGameFragmentRelayFactory implements Factory<PublishRelay<CoopMessage>> {
    private final CoopDxModule module;

    public CoopDxModule_ProvideCoopGameFragmentRelayFactory(CoopDxModule module) {
        this.module = module;
    }

    @Override
    public PublishRelay<CoopMessage> get() {
        return Preconditions.checkNotNull(module.provideCoopGameFragmentRelay(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PublishRelay<CoopMessage>> create(CoopDxModule module) {
        return new CoopDxModule_ProvideCoopGameFragmentRelayFactory(module);
    }
}
