/*
 * Builds an EditProfilePasswordPresenter for Dagger, taking a Words2ZTrackHelper from the provider
 * on each get() call and passing it to the presenter's constructor, so every call yields a new
 * presenter. create is a static shorthand for the constructor.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePasswordPresenter_Factory implements Factory<EditProfilePasswordPresenter> {
    private final Provider<Words2ZTrackHelper> trackHelperProvider;

    public EditProfilePasswordPresenter_Factory(Provider<Words2ZTrackHelper> trackHelperProvider) {  
        this.trackHelperProvider = trackHelperProvider;
    }

    @Override
    public final EditProfilePasswordPresenter get() {  
        return new EditProfilePasswordPresenter(trackHelperProvider.get());
    }

    public static Factory<EditProfilePasswordPresenter> create(Provider<Words2ZTrackHelper> trackHelperProvider) {  
        return new EditProfilePasswordPresenter_Factory(trackHelperProvider);
    }
}
