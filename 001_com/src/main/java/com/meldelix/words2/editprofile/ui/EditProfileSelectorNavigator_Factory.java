/*
 * Builds an EditProfileSelectorNavigator for Dagger, taking the activity from the provider on each
 * get() call, so every call yields a new navigator bound to whatever activity the provider returns
 * then. create is a static shorthand for the constructor.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfileSelectorNavigator_Factory implements Factory<EditProfileSelectorNavigator> {
    private final Provider<Words2UXBaseActivity> activityProvider;

    public EditProfileSelectorNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider) {  
        this.activityProvider = activityProvider;
    }

    @Override
    public final EditProfileSelectorNavigator get() {  
        return new EditProfileSelectorNavigator(activityProvider.get());
    }

    public static Factory<EditProfileSelectorNavigator> create(Provider<Words2UXBaseActivity> activityProvider) {  
        return new EditProfileSelectorNavigator_Factory(activityProvider);
    }
}
