/*
 * Exposes the module's taxonomyClass field as an injectable String. get and the static proxy read
 * the field on every call instead of caching it, and they return null unchanged because the value
 * is @Nullable.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideTaxonomyClassFactory implements Factory<String> {
    private final OpenMysteryBoxModule module;

    public OpenMysteryBoxModule_ProvideTaxonomyClassFactory(OpenMysteryBoxModule module) {
        this.module = module;
    }

    @Override
    @Nullable
    public final String get() {
        return this.module.taxonomyClass;
    }

    public static Factory<String> create(OpenMysteryBoxModule module) {
        return new OpenMysteryBoxModule_ProvideTaxonomyClassFactory(module);
    }

    @Nullable
    public static String proxyProvideTaxonomyClass(OpenMysteryBoxModule instance) {
        return instance.taxonomyClass;
    }
}
