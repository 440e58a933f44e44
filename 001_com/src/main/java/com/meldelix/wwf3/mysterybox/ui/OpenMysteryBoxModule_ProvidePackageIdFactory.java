/*
 * Exposes the module's packageId field as an injectable String. Both get and the static proxy read
 * the field at call time, so they see any later change to it, and a null value is passed through
 * unchecked.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvidePackageIdFactory implements Factory<String> {
    private final OpenMysteryBoxModule module;

    public OpenMysteryBoxModule_ProvidePackageIdFactory(OpenMysteryBoxModule module) {
        this.module = module;
    }

    @Override
    @Nullable
    public final String get() {
        return this.module.packageId;
    }

    public static Factory<String> create(OpenMysteryBoxModule module) {
        return new OpenMysteryBoxModule_ProvidePackageIdFactory(module);
    }

    @Nullable
    public static String proxyProvidePackageId(OpenMysteryBoxModule instance) {
        return instance.packageId;
    }
}
