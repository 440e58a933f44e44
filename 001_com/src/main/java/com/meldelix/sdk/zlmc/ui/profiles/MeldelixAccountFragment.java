/*
 * Builds the account editing screen: setupViews finds each form view and attaches watchers and
 * click listeners, and fillForm copies a profile into those views, falling back to the listener's
 * default profile field by field. Edits and picker choices flow back through the base form's
 * onFieldChange, setCountry and setGender. Each FieldTextWatcher registers its field in the shared
 * fieldViews map when it is built, and PasswordWatcher also checks that the repeat matches the
 * password. The save button submits only when there are no validation errors, and enableSaveButton
 * and disableSaveButton restyle it when the form calls them.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.ui.profiles.ProfileHelper.ImageOptions;
import com.meldelix.sdk.zlmc.profiles.Profile.ProfileLocation.ProfileGender;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;
import com.meldelix.sdk.zlmc.profiles.Profile;

import java.util.Locale;

public class MeldelixAccountFragment extends ProfileFormFragment
{
  private static final String TAG;
  protected Button cancelButton;
  protected TextView countryText;
  public EditText passwordField;
  protected TextView genderText;
  /**
   * Set by fillForm and by PhotoLoadedRunnable on the UI thread.
   */
  public ImageView profilePicture;
  protected TextView profilePictureHint;
  public EditText repeatPasswordField;
  protected Button saveButton;
  protected EditText usernameField;
  public EditText phoneField;
  protected LinearLayout birthdayContainer;
  protected EditText birthMonthField;
  protected EditText birthDayField;
  protected EditText birthYearField;
  protected EditText zipCodeField;
  protected EditText lastNameField;
  protected EditText firstNameField;
  protected EditText emailField;

  @Override
  public final int getLayoutId() {
    return R.layout.zn_account;
  }
  
  @Override
  protected final void setupViews(final View view) {
    super.setupViews(view);
    View header = view.findViewById(R.id.zn_activity_header);

    // The header is optional in the layout; its title is set only when the layout includes it.
    if (header != null) {
      ((TextView)header.findViewById(R.id.zn_activity_header_title)).setText(R.string.zn_meldelix_account_header_text);
    }
    this.profilePicture = (ImageView)view.findViewById(R.id.zn_account_profile_picture);
    this.profilePictureHint = (TextView)view.findViewById(R.id.zn_account_profile_image_field);
    // The whole picture container, not just the image, takes the base class picture click
    // listener.
    view.findViewById(R.id.zn_account_profile_picture_container).setOnClickListener(this.pictureClickListener);
    this.firstNameField = (EditText)view.findViewById(R.id.zn_account_profile_first_name);
    this.firstNameField.addTextChangedListener(new FieldTextWatcher(this, this.firstNameField, ProfileField.FirstName));
    this.lastNameField = (EditText)view.findViewById(R.id.zn_account_profile_last_name);
    this.lastNameField.addTextChangedListener(new FieldTextWatcher(this, this.lastNameField, ProfileField.LastName));

    this.birthdayContainer = (LinearLayout)view.findViewById(R.id.zn_account_profile_bday_container);
    // The birthday fields are looked up inside their container, which fillForm later hides.
    this.birthMonthField = (EditText)this.birthdayContainer.findViewById(R.id.zn_account_profile_bday_month);
    this.birthDayField = (EditText)this.birthdayContainer.findViewById(R.id.zn_account_profile_bday_day);
    this.birthYearField = (EditText)this.birthdayContainer.findViewById(R.id.zn_account_profile_bday_year);
    this.countryText = (TextView)view.findViewById(R.id.zn_account_profile_country);
    // Country and gender are chosen through picker dialogs rather than typed.
    this.countryText.setOnClickListener(new CountryClickListener(this));

    this.zipCodeField = (EditText)view.findViewById(R.id.zn_account_profile_zip_code);
    this.zipCodeField.addTextChangedListener(new ZipCodeTextWatcher(this, this.zipCodeField));
    // Starts with no locale; setCountry and fillForm apply the format again once a country is
    // known.
    this.applyZipFormat((TextView)this.zipCodeField, (Locale)null);
    this.genderText = (TextView)view.findViewById(R.id.zn_account_profile_gender);
    this.genderText.setOnClickListener(new GenderClickListener(this));

    this.usernameField = (EditText)view.findViewById(R.id.zn_account_login_username);
    this.usernameField.addTextChangedListener(new FieldTextWatcher(this, this.usernameField, ProfileField.UserName));
    this.emailField = (EditText)view.findViewById(R.id.zn_account_login_email);
    this.emailField.addTextChangedListener(new FieldTextWatcher(this, this.emailField, ProfileField.Email));
    this.passwordField = (EditText)view.findViewById(R.id.zn_account_login_password);

    this.repeatPasswordField = (EditText)view.findViewById(R.id.zn_account_login_repeat);

    // one watcher checks both password fields on focus change and on edit
    final PasswordWatcher passwordWatcher = new PasswordWatcher(this);
    this.passwordField.setOnFocusChangeListener(passwordWatcher);
    this.repeatPasswordField.setOnFocusChangeListener(passwordWatcher);
    this.passwordField.addTextChangedListener(passwordWatcher);
    this.repeatPasswordField.addTextChangedListener(passwordWatcher);
    // phoneField must be assigned before PhoneTextWatcher is built, because that watcher reads the
    // field from the fragment.
    this.phoneField = (EditText)view.findViewById(R.id.zn_account_phone);
    this.phoneField.addTextChangedListener(new PhoneTextWatcher(this));
    this.saveButton = (Button)view.findViewById(R.id.zn_account_save_button);
    this.saveButton.setOnClickListener(new SaveClickListener(this));
    this.cancelButton = (Button)view.findViewById(R.id.zn_account_cancel_button);
    this.cancelButton.setOnClickListener(new CancelClickListener(this));
    final TextView textView = (TextView)view.findViewById(R.id.zn_account_profile_toc);
    // Styled as a link with a placeholder href; the click listener on the text view opens the
    // terms dialog.
    textView.setText(Html.fromHtml("<a href='#'><font color='#597eb6'>" + this.getString(R.string.zn_terms_and_conditions) + "</font></a>"));
    textView.setOnClickListener(new TocClickListener(this));
    // Runs after all FieldTextWatchers are built, so fieldViews already holds the user name field.
    this.highlightField(ProfileField.UserName);
    ZLMC.getInstance().logScreenChange();
  }
  
  @Override
  protected final void onPhotoLoaded(final Bitmap bitmap) {
    super.onPhotoLoaded(bitmap);

    final Activity activity = this.getActivity();
    if (bitmap != null && activity != null) {
      activity.runOnUiThread(new PhotoLoadedRunnable(this, bitmap));
    }
  }
  
  @Override
  protected final void enableSaveButton() {
    this.saveButton.setEnabled(true);
    this.saveButton.setTextColor(this.getResources().getColor(R.color.zn_account_button_text_color));
  }
  
  @Override
  protected final void disableSaveButton() {
    this.saveButton.setEnabled(false);
    this.saveButton.setTextColor(this.getResources().getColor(R.color.zn_account_button_text_disabled_color));
  }
  
  public void onResume() {
    super.onResume();
    // keep the soft keyboard hidden when the screen opens
    this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }
  
  /**
   * Called by the save button; with any validation error nothing happens.
   */
  public final void submitIfValid() {
    if (!this.hasValidationErrors()) {
      this.submitForm();
    }
  }
  
  @Override
  public final void fillForm(final Profile userProfile) {
    super.fillForm(userProfile);

    if (this.isAdded()) {
      // An empty Profile is the fallback when the listener is null or has no default profile, so
      // fillField then shows an empty field.
      Profile fallbackProfile = new Profile();

      if (this.listener != null && this.listener.getDefaultProfile() != null) {
        fallbackProfile = this.listener.getDefaultProfile();
      }

      fillField(this.firstNameField, userProfile, fallbackProfile, ProfileField.FirstName);
      fillField(this.lastNameField, userProfile, fallbackProfile, ProfileField.LastName);
      this.birthDayField.setText("");
      this.birthMonthField.setText("");
      this.birthYearField.setText("");
      this.birthdayContainer.setVisibility(View.GONE);
      // Cleared first so that a profile without a zip does not keep the previous text.
      this.zipCodeField.setText("");
      final Profile.ProfileLocation location = userProfile.getLocation();

      if (location != null) {
        if (location.getZip() != null) {
          this.zipCodeField.setText(location.getZip());
        }

        if (location.getCountry() != null) {
          // A locale with only a country code: for example "FR" shows as "France" when the default
          // locale is English, and the zip format uses the same locale.
          final Locale locale = new Locale("", location.getCountry());
          this.countryText.setText(locale.getDisplayCountry(Locale.getDefault()));
          this.applyZipFormat((TextView)this.zipCodeField, locale);
        }
      }
      final String gender = userProfile.getGender();
      final String[] stringArray = this.getActivity().getResources().getStringArray(R.array.zn_gender_array);

      // Only "m" and "f" are mapped, to array items 0 and 1; any other value leaves the gender
      // text unchanged.
      if (gender == null) {
        this.genderText.setText("");
      } else if (gender.equals("m")) {
        this.genderText.setText(stringArray[0]);
      } else if (gender.equals("f")) {
        this.genderText.setText(stringArray[1]);
      }
      fillField(this.usernameField, userProfile, fallbackProfile, ProfileField.UserName);
      fillField(this.emailField, userProfile, fallbackProfile, ProfileField.Email);
      fillField(this.phoneField, userProfile, fallbackProfile, ProfileField.Phone);

      // A photo held in memory wins over the profile's remote image; only when neither exists does
      // the hint ask the user to add a photo.
      if (this.getPhoto() != null) {
        this.profilePicture.setImageBitmap(this.getPhoto());
      } else if (userProfile.getImage() != null) {
        ProfileHelper.getInstance();
        ProfileHelper.loadImage(userProfile.getImage(), this.profilePicture, ImageOptions.DEFAULT);
        this.profilePictureHint.setHint(R.string.zn_change_photo_hint);
      } else {
        this.profilePictureHint.setHint(R.string.zn_add_photo_hint);
      }
    }
  }
  
  /**
   * The user's value wins, then the fallback's, then an empty string. For example, if the user
   * profile has no email and the default profile has one, the default's email is shown.
   */
  private static void fillField(final EditText editText, final Profile userProfile, final Profile fallbackProfile, final ProfileField profileField) {
    if (userProfile.getField(profileField) != null) {
      editText.setText(userProfile.getField(profileField).toString());
    }
    else if (fallbackProfile.getField(profileField) != null) {
      editText.setText(fallbackProfile.getField(profileField).toString());
    }
    else {
      editText.setText("");
    }
  }
  
  @Override
  protected final void setCountry(final String countryName, final String countryCode) {
    this.applyCountryStyle(this.countryText, countryCode);
    this.countryText.setText(countryName);
    this.applyZipFormat((TextView)this.zipCodeField, (countryCode != null && countryCode.length() != 0) ? new Locale("", countryCode) : null);
  }
  
  @Override
  protected final void setGender(final ProfileGender gender) {
    final String genderValue = gender.toString();
    final String genderLabel = this.getActivity().getResources().getStringArray(R.array.zn_gender_array)[gender.ordinal()];
    this.applyGenderStyle(this.genderText, genderValue);
    this.genderText.setText(genderLabel);
  }

  public static void emptyHook() { }

static {
    TAG = MeldelixAccountFragment.class.getSimpleName();
  }

  /** Checks the field on every edit and records it for highlightField. */
  static class FieldTextWatcher implements TextWatcher {
    private final MeldelixAccountFragment fragment;
    private final EditText field;
    private final ProfileField profileField;

    FieldTextWatcher(final MeldelixAccountFragment fragment, final EditText field, final ProfileField profileField) {
      this.fragment = fragment;
      this.field = field;
      this.profileField = profileField;
      // Registration happens in the constructor, so building a watcher is what puts a field into
      // fieldViews; the zip code and phone subclasses register the same way.
      fragment.fieldViews.put(profileField, field);
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
      // Reports the whole current text, not just the changed span.
      fragment.onFieldChange(field, s.toString(), profileField);
    }
  }

  /**
   * Binds the zip code field to ProfileField.ZipCode and adds no other behaviour.
   */
  static class ZipCodeTextWatcher extends FieldTextWatcher {
    ZipCodeTextWatcher(final MeldelixAccountFragment fragment, final EditText field) {
      super(fragment, field, ProfileField.ZipCode);
    }
  }

  static class PhoneTextWatcher extends FieldTextWatcher {
    PhoneTextWatcher(final MeldelixAccountFragment fragment) {
      super(fragment, fragment.phoneField, ProfileField.Phone);
    }
  }

  /** Checks the password and that the repeat matches it, on focus changes and edits of either field. */
  static class PasswordWatcher implements TextWatcher, View.OnFocusChangeListener {
    private final MeldelixAccountFragment fragment;

    PasswordWatcher(final MeldelixAccountFragment fragment) {
      this.fragment = fragment;
    }

    /**
     * onFieldChange runs before the repeat check, so the mismatch marking and the save action
     * update come last. A matching repeat only clears the error on the repeat field.
     */
    private void check() {
      final String password = fragment.passwordField.getText().toString();
      final String repeat = fragment.repeatPasswordField.getText().toString();
      fragment.onFieldChange(fragment.passwordField, new Profile.ProfilePassword(password), ProfileField.Password);
      if (!fragment.passwordRepeatValidator.isValid(password, repeat)) {
        fragment.repeatPasswordField.setError(fragment.passwordRepeatValidator.getMessage());
        fragment.markFieldInvalid(ProfileField.Password);
        fragment.enableOrDisableSaveAction();
      } else {
        fragment.repeatPasswordField.setError(null);
      }
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
      // Checks only when either field loses focus; gaining focus does nothing.
      if (!hasFocus) {
        check();
      }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
      check();
    }
  }

  static class SaveClickListener implements View.OnClickListener {
    private final MeldelixAccountFragment fragment;

    SaveClickListener(final MeldelixAccountFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
      fragment.submitIfValid();
    }
  }

  /** Leaves the screen without saving. */
  static class CancelClickListener implements View.OnClickListener {
    private final MeldelixAccountFragment fragment;

    CancelClickListener(final MeldelixAccountFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
      // onCancel runs before finishFragment so it can act while the fragment is still present.
      fragment.onCancel();
      fragment.finishFragment();
    }
  }

  /** Shows the terms and conditions. */
  static class TocClickListener implements View.OnClickListener {
    private final MeldelixAccountFragment fragment;

    TocClickListener(final MeldelixAccountFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
      // The OK button has no listener and only dismisses the dialog.
      new AlertDialog.Builder(fragment.getActivity()).setMessage(R.string.zn_terms_and_conditions)
          .setPositiveButton(android.R.string.ok, null).show();
    }
  }

  static class CountryClickListener implements View.OnClickListener {
    private final MeldelixAccountFragment fragment;

    CountryClickListener(final MeldelixAccountFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
      fragment.showCountryPickerDialog();
    }
  }

  static class GenderClickListener implements View.OnClickListener {
    private final MeldelixAccountFragment fragment;

    GenderClickListener(final MeldelixAccountFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
      fragment.showGenderPickerDialog();
    }
  }

  /** Shows the loaded photo. */
  static class PhotoLoadedRunnable implements Runnable {
    private final MeldelixAccountFragment fragment;
    private final Bitmap bitmap;

    PhotoLoadedRunnable(final MeldelixAccountFragment fragment, final Bitmap bitmap) {
      this.fragment = fragment;
      this.bitmap = bitmap;
    }

    @Override
    public void run() {
      fragment.profilePicture.setImageBitmap(bitmap);
      // The hint changes to "change photo" because a picture is now shown.
      fragment.profilePictureHint.setHint(R.string.zn_change_photo_hint);
    }
  }
}
