/*
 * Supplies a SimpleStatPresenter to Dagger by calling the module's
 * provideHorizontalSimpleStatePresenter on every get() and rejecting a null result.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory implements Factory<SimpleStatPresenter> {
    private final ProfileViewDxModule module;

    public ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory(ProfileViewDxModule profileViewDxModule) {
        this.module = profileViewDxModule;
    }

    public static Factory<SimpleStatPresenter> create(ProfileViewDxModule profileViewDxModule) {
        return new ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory(profileViewDxModule);
    }

    @Override // javax.inject.Provider
    public final SimpleStatPresenter get() {
        // Preconditions.checkNotNull throws with this message when the module returns null, so a
        // caller of get() never receives null.
        return Preconditions.checkNotNull(this.module.provideHorizontalSimpleStatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
