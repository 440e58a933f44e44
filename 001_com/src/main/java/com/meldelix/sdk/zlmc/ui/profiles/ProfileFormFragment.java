package com.meldelix.sdk.zlmc.ui.profiles;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A one-screen profile form (the account screen): the subclass sets up its views in setupViews, fills
 * them in fillForm and turns its save button on and off; every edit goes through the editor's
 * validation, and the form saves once nothing is invalid.
 */
public abstract class ProfileFormFragment extends BaseProfileEditFragment {

    /** Shows the photo picker. */
    protected final View.OnClickListener pictureClickListener = photoClickListener;

    /** The view that edits each field, for highlightField. */
    protected final Map<ProfileField, View> fieldViews = new HashMap<ProfileField, View>();

    /**
     * Both do nothing by default.
     */
    protected void setupViews(View view) {
    }

    protected void fillForm(Profile userProfile) {
    }

    protected abstract void enableSaveButton();

    protected abstract void disableSaveButton();

    @Override
    public void bindViews(View v) {
        // For this form, binding views is the subclass's setupViews.
        setupViews(v);
    }

    @Override
    protected void updateViews(Profile profile) {
        super.updateViews(profile);
        // Filled after the editor and progress views, from the same profile.
        fillForm(profile);
    }

    @Override
    protected String getScreenName() {
        // The screen name is the editor's ZTrack kingdom.
        return getZTrackKingdom();
    }

    @Override
    public void enableSave() {
        // The editor's enable and disable calls go to the subclass's save button.
        enableSaveButton();
    }

    @Override
    public void disableSave() {
        disableSaveButton();
    }

    /** Moves the focus to the field's view. */
    protected void highlightField(ProfileField field) {
        View view = fieldViews.get(field);
        // A field with no registered view is ignored.
        if (view != null) {
            view.requestFocus();
        }
    }

    protected boolean hasValidationErrors() {
        return !invalidFields.isEmpty();
    }

    protected void submitForm() {
        // Saves at once, without submit()'s running, invalid and no-change checks.
        onSave();
    }

    protected Bitmap getPhoto() {
        return profileImage;
    }

    protected void applyZipFormat(TextView zipField, Locale locale) {
        setZipCodeInputTypeAccordingToLocale(zipField, locale);
    }

    protected void applyCountryStyle(TextView countryField, String code) {
        // Records the code in fieldValues and validates it, as validateCountry does.
        validateCountry(countryField, code);
    }

    protected void applyGenderStyle(TextView genderField, String genderInitial) {
        validateGender(genderField, genderInitial);
    }
}
