package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.validation.AbstractValidator;

public class ProfileEditorFragment$EmailValidator extends AbstractValidator {

    final ProfileEditorFragment fragment;

    String message = null;

    public ProfileEditorFragment$EmailValidator(ProfileEditorFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean isValid(String value) {
        message = null;
        if(value != null && value.length() > 0 && !value.matches(".+@.+\\.[a-z]+")) {
            message = fragment.getString(R.string.zn_account_updating_account_email_error);
        }

        return message == null;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
