/*
 * Holds the edit-profile password cell's password and its repeat and decides, after each edit or
 * focus loss, which of the two to flag. Both view callbacks run onRepeatPasswordChange, which
 * checks the password's length with the inner PasswordValidator, compares it with the repeat,
 * stores a flag, message and icon per field, and asks the interactor to refresh the save action.
 * The view reads that state back through the getters keyed by isPassword.
 */
package com.meldelix.words2.editprofile.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.zlmc.domain.Profile.ProfilePassword;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.words2.zlmc.ui.AbstractValidator;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the password cell, holding the password in EditProfilePasswordPresenter.this.text and the repeat entry in
 * verifyPassword, with separate error state, message and drawable for each.
 */
public class EditProfilePasswordPresenter extends EditProfileBaseCellPresenter implements
        EditProfilePasswordViewHolder.Presenter {

    /**
     * Repeat entry, null until the verify field first reports text; the next three fields mirror
     * the inherited password error flag, message and icon.
     */
    private String verifyPassword;
    private CharSequence verifyErrorMessage;
    private boolean verifyErrorState;
    private Drawable verifyDrawable;
    private PasswordValidator validator;

    @Inject
    public EditProfilePasswordPresenter(Words2ZTrackHelper trackHelper) {
        super(ProfileField.Password, EditProfilePasswordViewHolder.class);
        this.trackHelper = trackHelper;
        profileField = ProfileField.Password;
        // Built from EditProfilePasswordPresenter.this.context as it stands when the super constructor returns; a later change to
        // EditProfilePasswordPresenter.this.context does not reach this validator.
        validator = new PasswordValidator(EditProfilePasswordPresenter.this.context);
    }

    /**
     * Either field re-checks the pair, since a new password can make an unchanged repeat match or
     * stop matching.
     */
    @Override
    public void notifyPasswordChanged(String password, boolean isPassword) {
        // isPassword: true for password field and false for verify password field
        if (isPassword) {
            EditProfilePasswordPresenter.this.text = password;
        } else {
            verifyPassword = password;
        }
        onRepeatPasswordChange();
    }

    // Methods to communicate to our View
    @Override
    public Drawable getDrawable(boolean isPassword) {
        return isPassword ? drawable : verifyDrawable;
    }

    @Override
    public CharSequence getErrorMessage(boolean isPassword) {
        return isPassword ? errorMessage : verifyErrorMessage;
    }

    @Override
    public boolean isInErrorState(boolean isPassword) {
        return isPassword ? inErrorState : verifyErrorState;
    }

    /**
     * The message is kept only while in error; the icon is replaced on every call, red when in
     * error and a green check otherwise.
     */
    public void setErrorState(boolean error, CharSequence errorMessage, boolean isPassword) {
        if (isPassword) {
            inErrorState = error;
            if (inErrorState) {
                this.errorMessage = errorMessage;
            } else {
                this.errorMessage = null;
            }
            updateDrawable(inErrorState, true);
        } else {
            verifyErrorState = error;
            if (verifyErrorState) {
                verifyErrorMessage = errorMessage;
            } else {
                verifyErrorMessage = null;
            }
            updateDrawable(verifyErrorState, false);
        }
    }

    /**
     * isPassword selects the target: drawable for the password field, verifyDrawable for the
     * verify field.
     */
    private void updateDrawable(boolean errorState, boolean isPassword) {
        Drawable d;
        if (errorState) {
            d = EditProfilePasswordPresenter.this.context.getResources().getDrawable(R.drawable.red_clear);
        } else {
            d = EditProfilePasswordPresenter.this.context.getResources().getDrawable(R.drawable.green_check);
        }
        // A new drawable has empty bounds and would draw at zero size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        if (isPassword) {
            drawable = d;
        } else {
            verifyDrawable = d;
        }
    }

    @Override
    public void notifyPasswordFocusChange() {
        onRepeatPasswordChange();
    }

    public ValidatorResult onRepeatPasswordChange() {
        ValidatorResult validatorResult = null;
        // Both empty: both fields are cleared and null is returned, without calling the
        // interactor.
        if (TextUtils.isEmpty(EditProfilePasswordPresenter.this.text) && TextUtils.isEmpty(verifyPassword)) {
            setErrorState(false, null, true);
            setErrorState(false, null, false);
            return validatorResult;
        }

        // Validate the password
        ProfilePassword pass = new ProfilePassword(TextUtils.isEmpty(EditProfilePasswordPresenter.this.text) ? null : EditProfilePasswordPresenter.this.text);
        // An empty password goes in as null, which the validator accepts; so "" against a repeat
        // "abc12" passes here and is caught as a mismatch below.
        validatorResult = check(pass);
        if (validatorResult.success()) {
            setErrorState(false, null, true);
            // Valid password but no repeat yet: the password is flagged without a message while
            // the returned result still reports success.
            if (TextUtils.isEmpty(verifyPassword)) {
                setErrorState(false, null, false);
                setErrorState(true, null, true);
            } else if (!TextUtils.equals(EditProfilePasswordPresenter.this.text, verifyPassword)) {
                /* Password value and password verify value do not match */
                validatorResult = ValidatorResult.builder().success(false).updated(
                        validatorResult.updated()).error(
                        EditProfilePasswordPresenter.this.context.getResources().getString(R.string.zn_account_login_password_match_error)).build();
                // The mismatch text goes on the repeat and the password is flagged without one;
                // the failure keeps the length check's updated flag.
                setErrorState(true, validatorResult.error(), false);
                setErrorState(true, null, true);
            } else {
                setErrorState(false, null, true);
                setErrorState(false, null, false);
            }
        } else {
            // Too short or too long, e.g. "abcd": the password shows the validator's message and
            // the repeat is cleared.
            setErrorState(true, validatorResult.error(), true);
            setErrorState(false, null, false);
        }

        // A null interactor skips the save-action refresh.
        Interactor interactor = interactorRef.get();
        if (interactor != null) {
            interactor.enableOrDisableSaveAction();
        }

        return validatorResult;
    }

    protected ValidatorResult check(Object value) {
        boolean valid = validator.isValid((ProfilePassword) value);
        String message = validator != null ? validator.getMessage() : null;
        // Only a valid, non-empty password counts as updated; a null password passes but is not
        // updated.
        boolean updated = valid ? !TextUtils.isEmpty(((ProfilePassword) value).getPassword()) : false;
        return ValidatorResult.builder().success(valid).updated(updated).error(message).build();
    }

    /**
     * Same test as onRepeatPasswordChange without touching field state or the interactor: true
     * only for a valid password equal to the repeat, both null included.
     */
    public boolean checkPasswordOK() {
        boolean res = true;
        // Validate the password
        ProfilePassword pass = new ProfilePassword(TextUtils.isEmpty(EditProfilePasswordPresenter.this.text) ? null : EditProfilePasswordPresenter.this.text);
        ValidatorResult validatorResult = check(pass);
        if (validatorResult.success()) {
            if (!TextUtils.equals(EditProfilePasswordPresenter.this.text, verifyPassword)) {
                // Password value and password verify value do not match
                res = false;
            }
        } else {
            res = false;
        }

        return res;
    }

    @Override
    public boolean isUpdated() {
        return !TextUtils.isEmpty(EditProfilePasswordPresenter.this.text);
    }

    @Override
    public Map<ProfileField, Object> getUpdatedValues() {
        // The value wraps text as it stands, even when null or empty.
        Map<ProfileField, Object> updated = new HashMap<>();
        updated.put(profileField, new ProfilePassword(EditProfilePasswordPresenter.this.text));
        return updated;
    }

    /**
     * Inner class: its messages use the presenter's context at call time, not the one given to the
     * constructor.
     */
    final class PasswordValidator extends AbstractValidator {
        String message = null;

        public PasswordValidator(Context context) {
            super(context);
        }

        @Override
        public final boolean isValid(String text) {
            // Reset so getMessage never reports an earlier call's failure.
            message = null;
            if (text != null) {
                // Lengths 5 to 256 inclusive pass: "abcd" fails, "abcde" passes; null skips the
                // test and is valid.
                if (text.length() < 5 || text.length() > 256) {
                    message = String.format(EditProfilePasswordPresenter.this.context.getResources().getString(R.string.zn_account_login_password_error),
                            5, 256);
                    return false;
                }
            }
            return true;
        }

        public final boolean isValid(ProfilePassword password) {
            return isValid(password.getPassword());
        }

        @Override
        public final String getMessage() {
            // Result of the latest isValid call, null after a pass.
            return message;
        }
    }
}
