/*
 * Supplies the ProfileView from the module to Dagger. Each get() delegates to provideView and
 * fails with an exception if the result is null.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideViewFactory implements Factory<ProfileView> {
    private final ProfileViewDxModule module;

    public ProfileViewDxModule_ProvideViewFactory(ProfileViewDxModule profileViewDxModule) {
        this.module = profileViewDxModule;
    }

    public static Factory<ProfileView> create(ProfileViewDxModule profileViewDxModule) {
        return new ProfileViewDxModule_ProvideViewFactory(profileViewDxModule);
    }

    @Override // javax.inject.Provider
    public final ProfileView get() {
        // A null view from the module is reported here, at injection time, rather than surfacing
        // later as a failure on first use.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
