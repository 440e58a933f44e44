/*
 * Supplies a SimpleStatPresenter to Dagger by calling the module's
 * provideVerticalSimpleStatePresenter on every get() and rejecting a null result.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory implements Factory<SimpleStatPresenter> {
    private final ProfileViewDxModule module;

    public ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory(ProfileViewDxModule profileViewDxModule) {
        this.module = profileViewDxModule;
    }

    public static Factory<SimpleStatPresenter> create(ProfileViewDxModule profileViewDxModule) {
        return new ProfileViewDxModule_ProvideVerticalSimpleStatePresenterFactory(profileViewDxModule);
    }

    @Override // javax.inject.Provider
    public final SimpleStatPresenter get() {
        // checkNotNull turns a null from the module into an exception with this message, so
        // injected fields never hold null.
        return Preconditions.checkNotNull(this.module.provideVerticalSimpleStatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
