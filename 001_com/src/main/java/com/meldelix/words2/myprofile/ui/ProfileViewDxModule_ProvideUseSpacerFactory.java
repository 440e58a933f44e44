/*
 * Supplies the Boolean that the module's provideUseSpacer derives from a Words2UXBaseActivity. The
 * activity is fetched from its provider anew on every get() call.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewDxModule_ProvideUseSpacerFactory implements Factory<Boolean> {
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final ProfileViewDxModule module;

    public ProfileViewDxModule_ProvideUseSpacerFactory(ProfileViewDxModule profileViewDxModule, Provider<Words2UXBaseActivity> provider) {
        this.module = profileViewDxModule;
        this.activityProvider = provider;
    }

    public static Factory<Boolean> create(ProfileViewDxModule profileViewDxModule, Provider<Words2UXBaseActivity> provider) {
        return new ProfileViewDxModule_ProvideUseSpacerFactory(profileViewDxModule, provider);
    }

    @Override // javax.inject.Provider
    public final Boolean get() {
        // The result is not null-checked, so whatever the module returns passes straight through
        // to the caller.
        return this.module.provideUseSpacer(this.activityProvider.get());
    }
}
