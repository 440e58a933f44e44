/*
 * Checks through the two-argument isValid that a password and its repeat are equal, storing the
 * mismatch text for getMessage.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.validation.AbstractValidator;

public class ProfileEditorFragment$PasswordRepeatValidator extends AbstractValidator {

    final ProfileEditorFragment fragment;

    String message = null;

    public ProfileEditorFragment$PasswordRepeatValidator(ProfileEditorFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean isValid(String value) {
        return false;
    }

    public boolean isValid(String value, String value2) {
        // TextUtils.equals treats two nulls as equal and null against a string as unequal; the
        // message is rewritten on each two-argument call.
        boolean success = TextUtils.equals(value, value2);
        message = success ? null : fragment.getString(R.string.zn_account_login_password_match_error);

        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
