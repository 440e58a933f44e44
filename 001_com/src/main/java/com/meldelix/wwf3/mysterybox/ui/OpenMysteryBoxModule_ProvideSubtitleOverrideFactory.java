/*
 * Exposes the module's subtitleOverride field as an injectable String. get and the static proxy
 * both read the field directly on each call and return it unchanged, including null, as the
 * @Nullable marks allow.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class OpenMysteryBoxModule_ProvideSubtitleOverrideFactory implements Factory<String> {
    private final OpenMysteryBoxModule module;

    public OpenMysteryBoxModule_ProvideSubtitleOverrideFactory(OpenMysteryBoxModule module) {
        this.module = module;
    }

    @Override
    @Nullable
    public final String get() {
        return this.module.subtitleOverride;
    }

    public static Factory<String> create(OpenMysteryBoxModule module) {
        return new OpenMysteryBoxModule_ProvideSubtitleOverrideFactory(module);
    }

    @Nullable
    public static String proxyProvideSubtitleOverride(OpenMysteryBoxModule instance) {
        return instance.subtitleOverride;
    }
}
