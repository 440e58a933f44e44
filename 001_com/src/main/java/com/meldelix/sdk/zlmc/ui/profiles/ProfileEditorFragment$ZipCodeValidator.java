/*
 * Accepts a null or blank zip code, or one made only of letters, digits, underscores, whitespace
 * and hyphens, and keeps the error text for getMessage.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.validation.AbstractValidator;

public class ProfileEditorFragment$ZipCodeValidator extends AbstractValidator {

    final ProfileEditorFragment fragment;

    String message = null;

    public ProfileEditorFragment$ZipCodeValidator(ProfileEditorFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean isValid(String value) {
        boolean valid = true;
        message = null;
        // "12345-6789" and "SW1A 1AA" pass; "12345#" fails.
        if(value != null && value.length() > 0 && !value.matches("[\\w\\s-]+")) {
            valid = false;
            message = fragment.getString(R.string.zn_account_updating_account_invalid_zip_error);
        }

        return valid;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
