/*
 * Dagger factory that returns the view held by W3SoloSeriesFTUEDxModule. It fails if that view is
 * null.
 */
package com.meldelix.wwf3.soloseries.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloSeriesFTUEDxModule_ProvideBadgeCaseViewFactory implements Factory<W3SoloSeriesFTUEView> {
    private final W3SoloSeriesFTUEDxModule module;

    public W3SoloSeriesFTUEDxModule_ProvideBadgeCaseViewFactory(W3SoloSeriesFTUEDxModule module) {
        this.module = module;
    }

    @Override
    public final W3SoloSeriesFTUEView get() {
        // The module returns the view given to its constructor, so a null passed there throws here
        // with the quoted message.
        return Preconditions.checkNotNull(module.provideBadgeCaseView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<W3SoloSeriesFTUEView> create(W3SoloSeriesFTUEDxModule module) {
        return new W3SoloSeriesFTUEDxModule_ProvideBadgeCaseViewFactory(module);
    }
}
