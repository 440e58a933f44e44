package com.meldelix.sdk.zlmc.ui.profiles;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.Profile.ProfileLocation.ProfileGender;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Profile form built on the editor: the subclass binds its views (bindViews), names the fields that
 * its current screen validates (addValidatedField) and gets the picked country and gender back through
 * setCountry / setGender. Each validateX checks one view through the editor's validators, so a failed
 * field lands in invalidFields and shows its error on the view.
 */
public abstract class BaseProfileEditFragment extends ProfileEditorFragment {

    /** Values picked in this session (country code, gender initial), ahead of the saved profile. */
    protected final Map<ProfileField, String> fieldValues = new HashMap<ProfileField, String>();

    /** The fields that the screen now shown validates. */
    protected final Set<ProfileField> validatedFields = new LinkedHashSet<ProfileField>();

    /** Views that show the profile's completeness; updated with the other display views. */
    protected final List<IProfileDisplayView> progressViews = new ArrayList<IProfileDisplayView>();

    /** The photo picked on this screen and not saved yet; null when none. */
    protected Bitmap pendingPhoto;

    /**
     * One per fragment; it only reads the editor's update state.
     */
    protected final SaveTask saveTask = new SaveTask();

    /** Running while the editor's save requests are out. */
    public class SaveTask {
        public boolean isRunning() {
            // While true, canSubmit refuses, so a second submit during a save is ignored.
            return updateState.isUpdating();
        }
    }

    /** Whether the birthday fields are still collapsed (all empty). */
    public static class BirthdayState {
        public final boolean collapsed;

        public BirthdayState(boolean collapsed) {
            this.collapsed = collapsed;
        }
    }

    public abstract void bindViews(View v);

    protected abstract void setCountry(String friendlyName, String code);

    protected abstract void setGender(ProfileGender gender);

    protected abstract String getScreenName();

    /**
     * These hooks do nothing by default; a subclass overrides only what it needs.
     */
    protected void onStepEntered() {
    }

    protected void onStepExited() {
    }

    protected void onSaveComplete() {
    }

    protected void onSubmitSuccess(String statusMessage) {
    }

    protected void onCancel() {
    }

    @Override
    public void setUpViews(View view) {
        // The editor's set-up runs before the subclass binds its views.
        super.setUpViews(view);
        initViews(view);
    }

    protected void initViews(View v) {
        bindViews(v);
    }

    @Override
    protected void updateViews(Profile profile) {
        // Progress views are updated after the editor's own display views.
        super.updateViews(profile);
        for (IProfileDisplayView view : progressViews) {
            view.updateProfileDisplay(profile);
        }
    }

    protected void addValidatedField(ProfileField field) {
        // LinkedHashSet keeps the order fields were added and ignores duplicates.
        validatedFields.add(field);
    }

    @Override
    public void onImageRequestComplete(Bitmap bitmap) {
        // The editor handles the image first; pendingPhoto is then set, even to null.
        super.onImageRequestComplete(bitmap);
        onPhotoLoaded(bitmap);
    }

    protected void onPhotoLoaded(Bitmap bitmap) {
        pendingPhoto = bitmap;
    }

    public void showPhotoError(Bitmap bitmap) {
        // Only a null bitmap marks the image invalid; a non-null one leaves invalidFields as it
        // is.
        if (bitmap == null) {
            invalidFields.add(ProfileField.Image);
        }
    }

    @Override
    public void onCountrySelected(String displayCountry, String country) {
        setCountry(displayCountry, country);
    }

    @Override
    public void onGenderSelected(ProfileGender gender) {
        setGender(gender);
    }

    /** Expanded once any of the three birthday fields has text. */
    public BirthdayState updateBirthdayVisibility(TextView birthMonthText, TextView birthDayText, TextView birthYearText) {
        // Collapsed only when all three are empty and none has focus, so moving into an empty
        // field expands the section.
        boolean empty = birthMonthText.length() == 0 && birthDayText.length() == 0 && birthYearText.length() == 0;
        return new BirthdayState(empty && !birthMonthText.hasFocus() && !birthDayText.hasFocus() && !birthYearText.hasFocus());
    }

    protected void updateZipHint(EditText zipField, Locale locale) {
        setZipCodeInputTypeAccordingToLocale(zipField, locale);
    }

    protected void validateEmail(EditText field) {
        // Empty text reaches the validator as "", never null.
        onFieldChange(field, field.getText().toString(), ProfileField.Email);
    }

    protected void validateUserName(EditText field) {
        onFieldChange(field, field.getText().toString(), ProfileField.UserName);
    }

    protected void validatePassword(EditText field) {
        // The password is wrapped in ProfilePassword before it is validated.
        onFieldChange(field, new Profile.ProfilePassword(field.getText().toString()), ProfileField.Password);
    }

    protected void validatePhone(EditText field) {
        onPhoneNumberChange(field);
    }

    protected void validateZipCode(EditText field) {
        onZipCodeChange(field);
    }

    protected void validateCountry(TextView field, String code) {
        // Stored before validation, so the picked code is kept even when it fails.
        fieldValues.put(ProfileField.Country, code);
        onCountryChange(field, code);
    }

    protected void validateGender(TextView field, String genderInitial) {
        fieldValues.put(ProfileField.Gender, genderInitial);
        onGenderChange(field, genderInitial);
    }

    /** Month and day are padded to two digits and joined as YYYY-MM-DD; all empty means no birthday. */
    protected void validateBirthday(EditText day, EditText month, EditText year) {
        String d = day.getText().toString().trim();
        String m = month.getText().toString().trim();
        String y = year.getText().toString().trim();
        String value = null;
        if (d.length() > 0 || m.length() > 0 || y.length() > 0) {
            // Example: day "7", month "3" and year "1990" give "1990-03-07". Year alone gives
            // "1990--", which is left to the validator.
            value = y + "-" + (m.length() == 1 ? "0" + m : m) + "-" + (d.length() == 1 ? "0" + d : d);
        }
        // Any error is shown on the day field.
        onFieldChange(day, value, ProfileField.Birthday);
    }

    /** Validates the screen's fields; true when none is invalid. */
    protected boolean validateFields() {
        // Runs no check itself: it reads what earlier edits left in invalidFields.
        return invalidFields.isEmpty();
    }

    protected boolean canSubmit() {
        return !saveTask.isRunning() && validateFields();
    }

    /** Saves the form through the editor once the screen's fields pass. */
    public void submit() {
        if (canSubmit()) {
            // Nothing changed: reports success at once with a null message and sends no request.
            if (pendingValues.isEmpty() && profileImage == null) {
                onSaveComplete();
                onSubmitSuccess(null);
            } else {
                onSave();
            }
        }
    }

    @Override
    public void onSaveComplete(String message) {
        super.onSaveComplete(message);
        // The editor's handling first, then the hooks, with the message from the save.
        onSaveComplete();
        onSubmitSuccess(message);
    }

    @Override
    protected void onBackPressed() {
        // onCancel runs before the editor handles back.
        onCancel();
        super.onBackPressed();
    }
}
