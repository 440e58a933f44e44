/*
 * Exposes the module's titleOverride field as an injectable String. get and the static proxy both
 * read the field on each call with no caching, and they return null unchanged as the @Nullable
 * marks allow.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideTitleOverrideFactory implements Factory<String> {
    private final OpenMysteryBoxModule module;

    public OpenMysteryBoxModule_ProvideTitleOverrideFactory(OpenMysteryBoxModule module) {
        this.module = module;
    }

    @Override
    @Nullable
    public final String get() {
        return this.module.titleOverride;
    }

    public static Factory<String> create(OpenMysteryBoxModule module) {
        return new OpenMysteryBoxModule_ProvideTitleOverrideFactory(module);
    }

    @Nullable
    public static String proxyProvideTitleOverride(OpenMysteryBoxModule instance) {
        return instance.titleOverride;
    }
}
