/*
 * Rejects a null or empty string with the required-field error text and accepts anything else,
 * including whitespace-only text.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.validation.AbstractValidator;

public class ProfileEditorFragment$RequiredFieldValidator extends AbstractValidator {

    final ProfileEditorFragment fragment;

    String message = null;

    public ProfileEditorFragment$RequiredFieldValidator(ProfileEditorFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean isValid(String value) {
        // Reset on every call so a value that now passes clears the earlier message.
        message = null;
        boolean success = true;
        if(value == null || TextUtils.isEmpty(value)) {
            message = fragment.getString(R.string.zn_account_updating_account_required_error);
            success = false;
        }

        return success;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
