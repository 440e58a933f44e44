/*
 * Dagger factory that obtains the activity from W3SoloSeriesFTUEDxModule. It rejects a null result
 * because the binding is not marked nullable.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesFTUEDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
    private final W3SoloSeriesFTUEDxModule module;

    public W3SoloSeriesFTUEDxModule_ProvideActivityFactory(W3SoloSeriesFTUEDxModule module) {
        this.module = module;
    }

    @Override
    public final Words2UXBaseActivity get() {
        // A null from provideActivity throws here with the quoted message, instead of passing null
        // to an injected field.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Words2UXBaseActivity> create(W3SoloSeriesFTUEDxModule module) {
        return new W3SoloSeriesFTUEDxModule_ProvideActivityFactory(module);
    }
}
