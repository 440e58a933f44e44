/*
 * Carries the profile fields to update and their new values to UpdateProfileUseCase.
 */
package com.meldelix.words2.ui.editprofile.usecases;

import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;

public class UpdateProfileUseCaseData {

    private ProfilesDefs.ProfileField[] profileFields;
    private Object[] values;

    /**
     * Keeps the caller's arrays by reference, so later changes to them change what the use case
     * sends.
     */
    public UpdateProfileUseCaseData(ProfilesDefs.ProfileField[] profileFields, Object[] values) {
        this.profileFields = profileFields;
        this.values = values;
    }

    public ProfilesDefs.ProfileField[] getProfileFields() {
        return profileFields;
    }

    public Object[] getValues() {
        return values;
    }
}
