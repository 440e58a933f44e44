/*
 * Base for profile edit screens: each edited value goes through onFieldChange, checkAndSet and
 * check, which run the field's validator and the required-field rule and compare the value with
 * the loaded profile. Together they keep pendingValues and invalidFields current, and
 * canUserProceed reads those sets, the pending image and updateState to enable or disable save.
 * onSave folds zip code and country into one Location entry and sends the image and info requests;
 * their callbacks count down updateState, which calls onSaveComplete or onSaveError. The
 * validators are built in onCreate, so check needs onCreate to have run. Photo, country and gender
 * picker dialogs are offered as well.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.text.TextWatcher;
import android.text.Editable;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.validation.AbstractValidator;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.Profile.ProfileLocation;
import com.meldelix.sdk.zlmc.profiles.Profile.ProfileLocation.ProfileGender;
import com.meldelix.sdk.zlmc.profiles.Profile.ProfilePassword;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract profile fragment that extends BaseProfileFragment for adding features
 * for editing a profile such as camera/gallery actions and update capabilities.
 */
public abstract class ProfileEditorFragment extends BaseProfileFragment {

    /** Newly selected photo that has not been uploaded yet. */
    public Bitmap profileImage = null;
    /**
     * Set by onSave when user name, email, password or phone is sent; cleared and reported once
     * the info update succeeds.
     */
    protected boolean credentialsChanged = false;
    /**
     * The validators are null until onCreate; check reaches them only through the getters.
     */
    private ProfileEditorFragment$BirthdayValidator birthdayValidator;
    private ProfileEditorFragment$ZipCodeValidator zipCodeValidator;
    protected ProfileEditorFragment$PasswordValidator passwordValidator;
    protected ProfileEditorFragment$PasswordRepeatValidator passwordRepeatValidator;
    private ProfileEditorFragment$EmailValidator emailValidator;
    private ProfileEditorFragment$RequiredFieldValidator requiredFieldValidator;
    /**
     * Values that passed validation and differ from the profile, keyed by field; an entry here is
     * what lets save proceed, and the map is emptied once onSave has sent it.
     */
    public final HashMap<ProfileField, Object> pendingValues = new HashMap<ProfileField, Object>();

    /**
     * Fields that may not be empty: check applies the required rule to the new value, and
     * checkRequiredFields checks the profile's stored value.
     */
    protected final Collection<ProfileField> requiredFields = new HashSet<ProfileField>();
    /**
     * Fields whose last check failed; any entry keeps save disabled.
     */
    protected final Collection<ProfileField> invalidFields = new HashSet<ProfileField>();

    /** Tracks the pending profile info and image update requests of a save. */
    public ProfileEditorFragment$UpdateStateManager updateState = new ProfileEditorFragment$UpdateStateManager(this);

    /** Save callback for edited user info. */
    protected final PBRRemoteServiceCallback<JSONObject> saveCallback = new PBRRemoteServiceCallback<JSONObject>() {

        @Override
        public void onPostExecute(JSONObject jsonObject) {

        }

        @Override
        public void onComplete(JSONObject jsonObject) {
            // With the fragment detached or its activity finishing, the result is neither counted
            // nor reported.
            Activity activity = getActivity();
            if(activity != null && isAdded() && !activity.isFinishing()) {
                // Counted as a success; if this was the last pending request and none failed,
                // onSaveComplete shows this text.
                updateState.decrement(false, getString(R.string.zn_account_updating_account_success));

                // The credentials are read from the profile object, not from the values sent,
                // after the save state has been updated.
                if(credentialsChanged){
                    credentialsChanged = false;
                    //Report the changed credentials.
                    userNameEmailPasswordPhoneWasUpdated(profile.getUserName(), profile.getEmail(), profile.getPassword() == null ? null : profile.getPassword().getPassword(), profile.getPhone());
                }
            }
        }

        @Override
        public void onError(int errorCode, String error){
            // Only isAdded is required here, so a failure is counted even while the activity is
            // finishing; tracking runs even when detached.
            if(isAdded()) {
                updateState.decrement(true, getErrorMessage(errorCode, error));
            }
            zTrackFailedUpdate(errorCode, error);
        }

        @Override
        public void onCancelled() {
            // A cancelled request counts as a failure with the generic update error text.
            if(isAdded()) {
                updateState.decrement(true, getString(R.string.zn_account_updating_account_error));
            }
        }
    };

    /**
     * Called with the code and text of each failed profile info update; image failures do not
     * reach it.
     */
    protected void zTrackFailedUpdate(int errorCode, String error) {
        //Extending class can implement in order to zTrack failed updates.
    }

    /** Save callback for updated User Image. */
    protected final PBRRemoteServiceCallback<JSONObject> imageCallback = new PBRRemoteServiceCallback<JSONObject>() {

        @Override
        public void onPostExecute(JSONObject jsonObject) {

        }

        @Override
        public void onComplete(JSONObject jsonObject) {
            if(isAdded()) {
                // The subclass gets the uploaded bitmap before profileImage is cleared, and
                // clearing happens before decrement so the save state rebuilt after completion no
                // longer sees a pending image.
                onProfileImageUpdated(profileImage);
                profileImage = null;
                imageSource = null;
                updateState.decrement(false, getString(R.string.zn_account_updating_account_success));
            }
        }

        @Override
        public void onError(int errorCode, String error) {
            // On failure profileImage is kept, so the image stays pending and still counts towards
            // canUserProceed.
            if(isAdded()) {
                updateState.decrement(true, getErrorMessage(errorCode, error));
            }
        }

        @Override
        public void onCancelled() {
            if(isAdded()) {
                updateState.decrement(true, getString(R.string.zn_account_updating_account_error));
            }
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each validator gets this fragment for its string resources and the activity as context.
        birthdayValidator = new ProfileEditorFragment$BirthdayValidator(this, getActivity());
        requiredFieldValidator = new ProfileEditorFragment$RequiredFieldValidator(this, getActivity());
        zipCodeValidator = new ProfileEditorFragment$ZipCodeValidator(this, getActivity());
        passwordValidator = new ProfileEditorFragment$PasswordValidator(this, getActivity());
        passwordRepeatValidator = new ProfileEditorFragment$PasswordRepeatValidator(this, getActivity());
        emailValidator = new ProfileEditorFragment$EmailValidator(this, getActivity());
    }

    /**
     * Fixed tracking section name that subclasses can override.
     */
    protected String getZTrackKingdom() {
        return "account_settings";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on resume since fields, image or save state may have changed while paused.
        enableOrDisableSaveAction();
    }

    @Override
    public void onProfileUpdate(Profile profile) {
        super.onProfileUpdate(profile);
        // Re-evaluated because checkRequiredFields and change detection read the profile; skipped
        // when detached.
        if(isAdded()) {
            enableOrDisableSaveAction();
        }
    }

    /** Adds a required field for this fragment so that we can show an error and disable the save button when required fields are not populated. */
    protected void addRequiredField(ProfileField field) {
        // Kept in a set, so adding a field twice has no effect.
        requiredFields.add(field);
    }

    /**
     * check reaches each validator through these protected getters, so a subclass may return its
     * own instance of the same type.
     */
    protected ProfileEditorFragment$BirthdayValidator getBirthdayValidator() {
        return birthdayValidator;
    }

    protected ProfileEditorFragment$ZipCodeValidator getZipCodeValidator() {
        return zipCodeValidator;
    }

    protected ProfileEditorFragment$PasswordValidator getPasswordValidator() {
        return passwordValidator;
    }

    protected ProfileEditorFragment$EmailValidator getEmailValidator() {
        return emailValidator;
    }

    protected ProfileEditorFragment$RequiredFieldValidator getRequiredFieldValidator() {
        return requiredFieldValidator;
    }

    /**
     * Checks to see if a field is valid.
     *
     * @param field The field to check.
     * @param object The value of the field to check
     * @return The result of the check.
     */
    public ProfileEditorFragment$ValidatorResult check(ProfileField field, Object object) {
        boolean success;

        AbstractValidator validator = null;

        // Only ZipCode, Password, Email and Birthday have a format rule; any other field starts as
        // valid with no validator.
        switch (field) {
            case ZipCode:
                validator = getZipCodeValidator();
                success= ((ProfileEditorFragment$ZipCodeValidator)validator).isValid(toStringOrNull(object));
                break;

            case Password:
                validator = getPasswordValidator();
                // object must be a non-null ProfilePassword here; any other type fails the cast.
                success = ((ProfileEditorFragment$PasswordValidator)validator).isValid((ProfilePassword) object);
                break;

            case Email:
                validator = getEmailValidator();
                success = ((ProfileEditorFragment$EmailValidator)validator).isValid(toStringOrNull(object));
                break;

            case Birthday:
                validator = getBirthdayValidator();
                success = ((ProfileEditorFragment$BirthdayValidator)validator).isValid(toStringOrNull(object));
                break;

            default:
                success = true;
                break;
        }

        // The required rule runs only after the format rule passed and then becomes the message
        // source; for example a required Email cleared to null passes the email rule, then fails
        // here with the required-field text.
        if (requiredFields.contains(field) && success) {
            validator = getRequiredFieldValidator();
            success = ((ProfileEditorFragment$RequiredFieldValidator)validator).isValid(toStringOrNull(object));
        }

        // Null when no validator ran or the last one passed, since these validators reset their
        // message on each call.
        String error = validator != null ? validator.getMessage() : null;
        boolean updated = false;
        // A change is only looked for in valid values, so an invalid value is never marked
        // updated.
        if(success) {
            switch(field) {
                case ZipCode:
                    // ZipCode and Country live inside ProfileLocation, so they are compared with
                    // its parts; a missing location counts as null, so any non-null zip is then a
                    // change.
                    updated = !valuesEqual(object, profile.getLocation() != null ? profile.getLocation().getZip() : null);
                    break;

                case Password:
                    // A password is not compared with the profile: any non-empty entry counts as a
                    // change, a blank one does not.
                    updated = ((ProfilePassword)object).getPassword() != null && ((ProfilePassword)object).getPassword().length() > 0;
                    break;

                case Country:
                    updated = !valuesEqual(object, profile.getLocation() != null ? profile.getLocation().getCountry() : null);
                    break;

                default:
                    // Other fields use equals against profile.getField; for example Phone "555"
                    // against a stored "555" is no change, while null against a stored value is
                    // one.
                    updated = !valuesEqual(object, profile.getField(field));
                    break;
            }
        }
        return new ProfileEditorFragment$ValidatorResult(this, updated, success, error);
    }

    /**
     * Method that should be called when verifying data and the data should be set into pending values.
     * Wrapper for check that updates the pending values and invalid fields for you.
     *
     * @param field The field to check.
     * @param object The value to check.
     * @return The result.
     */
    protected ProfileEditorFragment$ValidatorResult checkAndSet(ProfileField field, Object object) {
        // Valid and changed goes into pendingValues; valid but equal to the profile is removed, so
        // typing back the stored value takes the field out of the save; invalid is recorded and
        // dropped from pending.
        ProfileEditorFragment$ValidatorResult result = check(field, object);
        if(result.wasSuccessful()) {
            invalidFields.remove(field);
            if(result.wasUpdated()) {
                pendingValues.put(field, object);
            } else {
                pendingValues.remove(field);
            }
        } else {
            invalidFields.add(field);
            pendingValues.remove(field);
        }
        return result;
    }

    /**
     * Determines whether the user can click save by checking for profile image changes as well as verifying there are no invalid fields.
     *
     * @return true if the save button should be enabled.
     */
    public boolean canUserProceed() {
        // Save needs no request in flight, no invalid field, every required field present in the
        // profile, and at least one pending value or a new image; for example one invalid zip code
        // blocks saving even with a new photo waiting.
        return !updateState.isUpdating() && invalidFields.isEmpty() && checkRequiredFields() && (!pendingValues.isEmpty() || profileImage != null);
    }

    /** Enables or disables the save action we define for this fragment based on if the user can proceed or not. */
    public void enableOrDisableSaveAction() {
        if(canUserProceed()) {
           enableSave();
        } else {
           disableSave();
        }
    }

    /** Dummy method to override in order to enable the save action. */
    public void enableSave() { }

    /** Dummy method to override in order to disable the save action. */
    public void disableSave() { }

    /** Save action handler that extending classes should call. */
    public void onSave() {
        if(canUserProceed()) {
            // With nothing to send, the save completes at once without a message.
            if(pendingValues.isEmpty() && profileImage == null) {
                onSaveComplete(null);
            } else {
                showProgress();

                // Must run before the arrays are built, so zip code and country are sent as a
                // single Location entry rather than as separate fields.
                handleLocationChanges();

                // Parallel arrays: fields[i] is sent with values[i], in the map's iteration order.
                ProfileField[] fields = new ProfileField[pendingValues.size()];
                Object[] values = new Object[pendingValues.size()];

                int index = 0;
                for(Map.Entry<ProfileField, Object> entry : pendingValues.entrySet()) {
                    fields[index] = entry.getKey();
                    values[index] = entry.getValue();
                    index++;
                }
                // The count is set before any request is sent so no callback decrements a stale
                // count; 2 covers image plus info, 1 the info update alone, which is sent on every
                // save, with empty arrays when only the image changed.
                if(profileImage != null) {
                    updateState.reset(2);
                    updateProfileImage(profileImage, imageCallback, ThreadMode.BackgroundThreadCallbackToUIThread); //update image
                } else {
                    updateState.reset(1);
                }
                // Non-short-circuit | gives the same result as || here; it has to be read before
                // pendingValues is cleared below.
                credentialsChanged = pendingValues.containsKey(ProfileField.UserName)
                                        | pendingValues.containsKey(ProfileField.Email)
                                        | pendingValues.containsKey(ProfileField.Password)
                                        | pendingValues.containsKey(ProfileField.Phone);

                updateProfileInfo(fields, values, saveCallback, ThreadMode.BackgroundThreadCallbackToUIThread); //update profile
                // Cleared after sending; the arrays keep the values, and later edits start a fresh
                // set of pending changes.
                pendingValues.clear();
            }
        }
        else {
            // Save is not allowed, so the control is brought back in line.
            disableSave();
        }
    }

    /**
     * Checks to see if all require fields have a value.
     */
    protected boolean checkRequiredFields() {
        // Reads only values already stored in the profile, not pendingValues; the loop stops at
        // the first null.
        boolean valid = true;
        for (ProfileField field : requiredFields) {
            if (profile.getField(field) == null) {
                valid = false;
                break;
            }
        }

        return valid;
    }

    public String checkEmpty(String s) {
        // Maps "" to null so an emptied field compares equal to a missing profile value and fails
        // the required rule; other strings are returned unchanged.
        return s == null || s.length() == 0 ? null : s;
    }

    public ProfileEditorFragment$ValidatorResult onFieldChange(TextView v, Object o, ProfileField field) {
        // Non-string values such as a ProfilePassword are checked as given.
        ProfileEditorFragment$ValidatorResult result = checkAndSet(field, o instanceof String ? checkEmpty((String)o) : o);

        if(v != null) {
            // setError with null clears the shown error, so a passing value removes an earlier
            // one.
            v.setError(result.getError());
        }

        enableOrDisableSaveAction();
        return result;
    }

    public ProfileEditorFragment$ValidatorResult onCountryChange(TextView v, String s) {
        return onFieldChange(v, s, ProfileField.Country);
    }

    public ProfileEditorFragment$ValidatorResult onZipCodeChange(TextView v) {
        // v must be non-null here, since its text is read before onFieldChange's null check.
        return onFieldChange(v, v.getText().toString(), ProfileField.ZipCode);
    }

    public ProfileEditorFragment$ValidatorResult onGenderChange(TextView v, String s) {
        return onFieldChange(v, s, ProfileField.Gender);
    }

    public ProfileEditorFragment$ValidatorResult onPhoneNumberChange(TextView v) {
        return onFieldChange(v, v.getText().toString(), ProfileField.Phone);
    }

    protected void markFieldInvalid(ProfileField field) {
        // Blocks save for the field without running a validator or showing an error; the save
        // action is not re-evaluated, so the caller has to do that.
        pendingValues.remove(field);
        invalidFields.add(field);
    }

    /**
     * Called when profile image changes.  Can be overriden.
     */
    public void onProfileImageChange(Bitmap image) {
        profileImage = image;
        // A new image clears any earlier Image failure and can enable save on its own.
        invalidFields.remove(ProfileField.Image);
        enableOrDisableSaveAction();
    }

    @Override
    public void onImageRequestComplete(Bitmap image) {
        // An image delivered by the base class becomes the pending image for the next save.
        super.onImageRequestComplete(image);
        onProfileImageChange(image);
    }

    /**
     * Called on complete save with a single save success message to display.
     *
     * @param message The message to display.
     */
    public void onSaveComplete(String message) {
        // Reached from updateState after the last request succeeds, or directly from onSave when
        // nothing is pending; the profile is not reloaded.
        dismissProgress();
        if(message != null) {
            showMessage(message);
        }
        postEnableOrDisableSaveAction(false);
    }

    public String getErrorMessage(int errorCode, String error){
        // errorCode is not used; the result is the generic update error text, " : ", then the
        // server text, and subclasses can override this.
        return String.format("%s : %s", getString(R.string.zn_account_updating_account_error), error);
    }

    /**
     * Called when a error occurs during a save operation.
     *
     * @param message The message to display
     */
    public void onSaveError(String message) {
        // May run once per failed request, since updateState reports each failure.
        dismissProgress();
        if(message != null) {
            showMessage(message);
        }
        postEnableOrDisableSaveAction(true);
    }

    /**
     * runOnUiThread runs the work at once on the UI thread and posts it otherwise; with no
     * activity nothing is done. After a failure the current profile goes through onProfileUpdate
     * again, which also re-evaluates the save action.
     */
    protected void postEnableOrDisableSaveAction(final boolean reloadProfile) {
        FragmentActivity activity = getActivity();
        if(activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    enableOrDisableSaveAction();
                    
                    if (reloadProfile) {
                        onProfileUpdate(profile);
                    }
                }
            });
        }
    }

    /**
     * Hook given the values read from the profile after a successful info update; password is null
     * when the profile holds no password object.
     */
    protected void userNameEmailPasswordPhoneWasUpdated(String userName, String email, String password, String phone) {
    }

    /**
     * Extend this at app level if you want to override the default photo picking
     * behavior.
     */
    public void showPhotoPickerDialog() {
        AlertDialog.Builder builder = createDialogBuilder(false);

        // listener comes from the base class; the third dialog item exists only when a Facebook
        // image URL is available.
        final String facebookImageUrl = listener != null ? listener.getFacebookImageUrl() : null;

        int choiceType = facebookImageUrl == null ? R.array.zn_image_choice_array : R.array.zn_image_choice_array_with_facebook;

        builder.setTitle(R.string.zn_image_choice_title)
               .setItems(choiceType, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialogInterface, int which) {
                       // which is the tapped position, so the resource arrays must keep the order
                       // camera, gallery, then Facebook.
                       switch (which) {
                           case 0: {
                               takePhoto();
                               break;
                           }

                           case 1: {
                               openGallery();
                               break;
                           }
                           case 2: {
                               loadFacebookImage(facebookImageUrl);
                               break;
                           }
                       }
                   }
               })
               .create()
               .show();
    }

    /**
     * Called after the new profile image has been uploaded.
     *
     * @param image The profile image.
     */
    public void onProfileImageUpdated(Bitmap image) {
    }

    /** Default click handler that shows the photo picker dialog. */
    protected View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showPhotoPickerDialog();
        }
    };

    /** Extending classes can implement to receive new gender info when the user selects them. */
    public void onGenderSelected(ProfileGender gender) {

    }

    public void showCountryPickerDialog() {
        // The no-argument form lists all countries.
        showCountryPickerDialog(true);
    }

    /** Extend this to provide additional country options.  **/
    public void showCountryPickerDialog(boolean includeAllCountries) {
        AlertDialog.Builder builder = createDialogBuilder(false);

        final CountryAdapter adapter = new CountryAdapter(getActivity(), includeAllCountries);

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Each adapter item is a Locale; its country name in the default locale and its
                // country code go to onCountrySelected, for example "Germany" and "DE" on an
                // English device.
                Locale locale = adapter.getItem(which);
                onCountrySelected(locale.getDisplayCountry(Locale.getDefault()), locale.getCountry());
            }
        }).create().show();
    }

    /**
     * Empty hook for subclasses.
     */
    public void onCountrySelected(String displayCountry, String country) {
    }

    /** Override this with another call to show action if you want to customize it. **/
    public void showGenderPickerDialog() {
        AlertDialog.Builder builder = createDialogBuilder(false);

        builder.setItems(getActivity().getResources().getStringArray(R.array.zn_gender_array), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // The tapped position indexes ProfileGender.values(), so the gender array must
                // follow the enum's order and be no longer than it.
                onGenderSelected(ProfileGender.values()[which]);
            }
        }).create().show();
    }

    /**
     * Picks a light dialog theme by API level; the lint suppression covers the two-argument
     * constructor, which the version checks guard.
     */
    @SuppressLint("NewApi")
    private AlertDialog.Builder createDialogBuilder(boolean addNeutralOption) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            return new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        }
        else {
            return new AlertDialog.Builder(getActivity());
        }
    }

    private static String toStringOrNull(Object o) {
        // Keeps null as null rather than the text "null".
        return o != null ? o.toString() : null;
    }

    private static boolean valuesEqual(Object a, Object b) {
        // Null-safe equality: two nulls match.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Replaces pending ZipCode and Country entries with one Location entry built from the
     * profile's current location plus the new values; both casts expect String values, as
     * onFieldChange supplies.
     */
    protected void handleLocationChanges() {
        boolean locationZipCodeChanged = pendingValues.containsKey(ProfileField.ZipCode);
        boolean locationCountryChanged = pendingValues.containsKey(ProfileField.Country);

        if(locationZipCodeChanged || locationCountryChanged) {
            //merge zip code and country changes into a single pending location value
            ProfileLocation location = new ProfileLocation(profile.getLocation());
            if(locationZipCodeChanged) {
                location.setZip((String) pendingValues.get(ProfileField.ZipCode));
                pendingValues.remove(ProfileField.ZipCode);
            }
            if(locationCountryChanged) {
                location.setCountry((String) pendingValues.get(ProfileField.Country));
                pendingValues.remove(ProfileField.Country);
            }
            pendingValues.put(ProfileField.Location, location);
        }
    }


    /**
     * Sets the keyboard input type for the zip code. For US/India, set as NUMBER.
     * For other countries use TEXT. If locale is null, defaults to current locale
     */
    protected void setZipCodeInputTypeAccordingToLocale(TextView textView, Locale locale) {
        // getCurrentLocale comes from the base class; if it also gives null, the input type is
        // left unchanged.
        if(locale == null)
            locale = getCurrentLocale();

        if(locale != null) {
            String country = locale.getCountry();
            // Only the country code is compared: US and IN get a numeric keypad, every other
            // country text, both without suggestions.
            if (country.equals(Locale.US.getCountry()) || country.equals("IN")) {
                textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            } else {
                textView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            }
        }
    }

    /**
     * Passes no field and routes every edit through onZipCodeChange.
     */
    public static class ZipCodeTextChangeListener extends ProfileEditorFragment.StringValueTextChangeListener {

        public ZipCodeTextChangeListener(ProfileEditorFragment fragment, TextView v) {
            super(fragment, v, null);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            fragment.onZipCodeChange(v);
        }
    }

    /**
     * Re-checks the whole text of the view after each edit through onFieldChange; the fragment is
     * held explicitly since the class is static.
     */
    public static class StringValueTextChangeListener implements TextWatcher {

        final ProfileEditorFragment fragment;

        protected TextView v;

        protected ProfileField field;

        public StringValueTextChangeListener(ProfileEditorFragment fragment, TextView v, ProfileField field) {
            this.fragment = fragment;
            this.v = v;
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            fragment.onFieldChange(v, v.getText().toString(), field);
        }
    }
}
