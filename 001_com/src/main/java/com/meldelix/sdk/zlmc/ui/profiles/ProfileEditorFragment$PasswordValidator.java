/*
 * Checks a password's length against a 5 to 256 character range and keeps the error text, filled
 * with both bounds, for getMessage. ProfilePassword values are unwrapped to their string first.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.validation.AbstractValidator;
import com.meldelix.sdk.zlmc.profiles.Profile.ProfilePassword;

public class ProfileEditorFragment$PasswordValidator extends AbstractValidator {

    final ProfileEditorFragment fragment;

    String message = null;

    public ProfileEditorFragment$PasswordValidator(ProfileEditorFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean isValid(String value) {
        message = null;
        boolean valid = true;
        // A null password passes; lengths 5 and 256 are accepted, 4 and 257 are rejected.
        if(value != null && (value.length() < 5 || value.length() > 256)) {
            valid = false;
            message = String.format(fragment.getString(R.string.zn_account_login_password_error), 5, 256);
        }

        return valid;
    }

    /**
     * password must be non-null, since getPassword is called on it directly.
     */
    public boolean isValid(ProfilePassword password) {
        return isValid(password.getPassword());
    }

    @Override
    public String getMessage() {
        return message;
    }
}
