/*
 * Validates the two password inputs of the profile editor and drives their error text and icons.
 * Input 1 holds the new password in currentValue and uses inherited error fields, and input 2
 * holds the repeat in this class's own fields. Every edit or focus change runs
 * onRepeatPasswordChange. That method checks the password through PasswordValidator, compares it
 * with the repeat, sets the error state of both inputs and asks the interactor to refresh the save
 * action. A non-empty password marks the cell updated and is saved as a ProfilePassword.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.editprofile.ValidatorResult;
import com.meldelix.words2.ui.editprofile.viewholders.EditProfilePasswordViewHolder;
import com.meldelix.wwf2.free.PasswordValidator;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class EditProfilePasswordPresenter extends EditProfileBaseCellPresenter implements EditProfilePasswordViewHolder.Presenter {
    /**
     * Error state, message and icon of the repeat input; input 1 keeps the matching inherited
     * fields.
     */
    private boolean inErrorState;
    private CharSequence errorMessage;
    private Drawable icon;
    private String repeatPassword;
    /**
     * Built in the constructor with this presenter and the inherited context; it supplies both the
     * verdict and the error message.
     */
    private PasswordValidator passwordValidator;


    @Inject
    public EditProfilePasswordPresenter(Words2ZTrackHelper trackHelper) {
        super(ProfilesDefs.ProfileField.Password,EditProfilePasswordViewHolder.class);

        this.trackHelper = trackHelper;
        this.profileField = ProfilesDefs.ProfileField.Password;
        this.passwordValidator = new PasswordValidator(this, context);
    }

    @Override
    public void notifyPasswordChanged(String password, boolean isInput1) {
        // Marks the cell edited before storing the text; isInput1 picks which field is written.
        valueChanged = true;
        if(isInput1) {
            currentValue = password;
        } else {
            repeatPassword = password;
        }
        onRepeatPasswordChange();
    }

    @Override
    public Drawable getDrawable(boolean isInput1) {
        // Input 2's icon stays null until setErrorState has run for that input.
        return isInput1 ? passwordIcon : icon;
    }

    @Override
    public CharSequence getErrorMessage(boolean isInput1) {
        return isInput1 ? passwordErrorMessage : errorMessage;
    }

    @Override
    public boolean isInErrorState(boolean isInput1) {
        return isInput1 ? passwordInErrorState : this.inErrorState;
    }

    /**
     * A message is kept only while in error, and clearing the error also clears it; both paths
     * swap the icon between green check and red clear.
     */
    public void setErrorState(boolean isInError, CharSequence errorMessage, boolean isInput1) {
        if(isInput1) {
            passwordInErrorState = isInError;
            if(passwordInErrorState) {
                passwordErrorMessage = errorMessage;
            } else {
                passwordErrorMessage = null;
            }
            // Input 1 updates passwordIcon; the repeat field updates its own icon below.
            updateIcon(!passwordInErrorState, true);
        } else {
            this.inErrorState = isInError;
            if(this.inErrorState) {
                this.errorMessage = errorMessage;
            } else {
                this.errorMessage = null;
            }
            icon = context.getResources().getDrawable(this.inErrorState ? R.drawable.red_clear : R.drawable.green_check);
            // Bounds are set to the drawable's intrinsic size so it has a size when drawn.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }

    }

    private void updateIcon(boolean validated, boolean error) {
        if(validated) {
            passwordIcon = context.getResources().getDrawable(R.drawable.green_check);
        } else {
            passwordIcon = context.getResources().getDrawable(R.drawable.red_clear);
        }

        passwordIcon.setBounds(0, 0, passwordIcon.getIntrinsicWidth(), passwordIcon.getIntrinsicHeight());

    }

    @Override
    public void notifyPasswordFocusChange() {
        onRepeatPasswordChange();
    }

    public ValidatorResult onRepeatPasswordChange () {
        ValidatorResult result = null;
        // With both fields empty, both errors are cleared, null is returned and the save action is
        // not refreshed.
        if(TextUtils.isEmpty(currentValue) && TextUtils.isEmpty(repeatPassword)) {
            setErrorState(false, null, true);
            setErrorState(false, null, false);
        } else {
            // An empty password is passed to the validator as null.
            result = check(new Profile.ProfilePassword(TextUtils.isEmpty(currentValue) ? null : currentValue));
            if(result.success()) {
                setErrorState(false, null, true);
                // Valid password with an empty repeat: the repeat field shows no error, but input
                // 1 is put in error without text, which turns its icon to red clear.
                if(TextUtils.isEmpty(repeatPassword)) {
                    setErrorState(false, null, false);
                    setErrorState(true, null, true);
                } else if(!TextUtils.equals(currentValue, repeatPassword)) {
                    // A mismatch replaces the result with a failure that keeps the updated flag
                    // and carries the match error; the text shows on the repeat field while input
                    // 1 only gets the red icon.
                    result = ValidatorResult.builder().success(false).updated(result.updated())
                            .error(context.getResources().getString(R.string.zn_account_login_password_match_error)).build();
                    setErrorState(true, result.error(), false);
                    setErrorState(true, null, true);
                } else {
                    setErrorState(false, null, true);
                    setErrorState(false, null, false);
                }
            } else {
                // An invalid password shows the validator's message on input 1 and clears the
                // repeat field's error.
                setErrorState(true, result.error(), true);
                setErrorState(false, null, false);
            }
            // Runs after every non-empty check so the save action follows the new error state.
            Interactor interactor = interactorProvider.get();
            if(interactor != null) {
                interactor.enableOrDisableSaveAction();
            }
        }

        return result;
    }

    protected ValidatorResult check(Object data) {
        boolean success = passwordValidator.isValid((Profile.ProfilePassword) data);
        String error = passwordValidator != null ? passwordValidator.getMessage() : null;
        // updated needs both a pass and a non-empty password; e.g. a null password that passed
        // still gives updated false.
        boolean updated = success && !TextUtils.isEmpty(((Profile.ProfilePassword) data).getPassword());

        return ValidatorResult.builder().success(success).updated(updated).error(error).build();

    }

    /**
     * True only when the password passes validation and equals the repeat text exactly.
     */
    public boolean checkPasswordOK() {
        ValidatorResult result = check(new Profile.ProfilePassword(TextUtils.isEmpty(currentValue) ? null : currentValue));
        if (result.success()) {
            return TextUtils.equals(currentValue, repeatPassword);
        }
        return false;
    }

    @Override
    public boolean isUpdated() {
        // Any non-empty password counts as an edit; originalValue is not consulted.
        return !TextUtils.isEmpty(currentValue);
    }

    @Override
    public Map<ProfilesDefs.ProfileField, Object> getUpdatedValues() {
        Map<ProfilesDefs.ProfileField, Object> profileFieldObjectMap = new HashMap<>();

        // The password is put unconditionally, even when currentValue is empty or null.
        profileFieldObjectMap.put(profileField, new Profile.ProfilePassword(currentValue));

        return profileFieldObjectMap;
    }
}
