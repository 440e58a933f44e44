/*
 * Exposes the module's span-size value to Dagger by calling provideSpanSize on every get().
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileViewDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
    private final ProfileViewDxModule module;

    public ProfileViewDxModule_ProvideSpanSizeFactory(ProfileViewDxModule profileViewDxModule) {
        this.module = profileViewDxModule;
    }

    public static Factory<Integer> create(ProfileViewDxModule profileViewDxModule) {
        return new ProfileViewDxModule_ProvideSpanSizeFactory(profileViewDxModule);
    }

    @Override // javax.inject.Provider
    public final Integer get() {
        // The module's result is returned as it is, with no null check, unlike the factories for
        // object types.
        return this.module.provideSpanSize();
    }
}
