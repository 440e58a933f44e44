/*
 * Runs a two-tab profile upgrade form built on the shared profile-edit base fragment. onCreateView
 * adds both tabs and opens step two directly if a shared preference records step one as finished,
 * unless the intent forces the first screen. showStep adds that step's fields to the validated set
 * and switches tabs; the old tab slides out and UpgradeTabChangeListener slides the new one in.
 * The next button and the keyboard action both call submit, and when the base reports success
 * through onSubmitSuccess the step-one flag is saved and NextStepRunnable moves on. After the last
 * step it returns to the profile screen, and focus listeners validate each field as the user
 * leaves it.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.ui.profiles.ProfileHelper.ImageOptions;
import com.meldelix.sdk.zlmc.profiles.Profile.ProfileLocation.ProfileGender;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;
import com.meldelix.sdk.zlmc.profiles.Profile;

import java.util.Locale;

/**
 * Two-step profile upgrade flow, one step per tab.
 * Step one validates the user name and password; step two adds zip code, country and gender.
 */

public class ProfileUpgradeFragment extends BaseProfileEditFragment implements AnimationListener {
    // Views.
    private EditText usernameField;
    private EditText emailField;
    private EditText phoneField;
    private EditText passwordField;

    /**
     * The three birthday parts are typed month, day, year; the two-digit watchers move focus from
     * month to day and from day to year.
     */
    private EditText birthDayField;
    private EditText birthMonthField;
    private EditText birthYearField;

    private TextView countryField;
    private EditText zipField;
    private TextView genderField;
    private ImageView profileImage;

    protected Button nextButton;

    /**
     * Bound in bindViews and added to the base's progressViews in initViews.
     */
    private AnimatedProgressBar completenessView;

    private TextView photoFieldLabel;

    // Sign-up form stage.
    protected UpgradeStep currentStep;
    /**
     * Index of the tab last shown. UpgradeTabChangeListener compares the new tab against it to
     * choose the slide-in direction, then updates it.
     */
    private int tabIndex = 0;

    private TabHost tabHost;

    // Tab animation.
    private boolean animateTabChanges = true;

    // Always start at the first step.
    private boolean forceFirstScreen;

    // Source passed by the launching intent.
    private String interstitialSource;

    // Views.
    private View birthdayPrompt;
    /**
     * Container for the three birthday fields. It is made visible when the birthday prompt takes
     * focus or when updateBirthdayVisibility reports the group as not collapsed.
     */
    private View birthdayContainer;
    private View photoContainer;
    private View phoneNumberContainer;

    /**
     * A single listener shared by all three birthday fields, so it can tell whether focus is still
     * inside the group.
     */
    private final OnFocusChangeListener focusListener = new BirthdayFocusListener(this);

    public ProfileUpgradeFragment() {
    }

    // METHODS - Framework lifecycle.

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values come from the hosting activity's launch intent, and force_first_screen
        // defaults to false when absent.
        this.interstitialSource = this.getActivity().getIntent().getStringExtra("interstitial_source");
        this.forceFirstScreen = this.getActivity().getIntent().getBooleanExtra("force_first_screen", false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        tabHost = (TabHost)v.findViewById(android.R.id.tabhost);
        // TabHost.setup must run before addTab when the TabHost is found by id in a layout.
        tabHost.setup();

        // Set up tabs.
        UpgradeStep.Step1.addTab(tabHost);
        // Tabs are added in enum order, so each step's ordinal equals its tab index. showStep and
        // UpgradeStep.fromIndex both rely on this.
        UpgradeStep.Step2.addTab(tabHost);
        tabHost.setOnTabChangedListener(new UpgradeTabChangeListener(this));

        // Determine which step to show.
        final UpgradeStep step;
        // Example: the preference is true and force_first_screen is false, so Step2 opens. If
        // either condition fails, Step1 opens.
        if (ZLMC.getInstance().getSharedPreferences().getBoolean(
                  "interstitial_screen_one_complete", false) && !this.forceFirstScreen) {
            // First step is done; show second.
            step = UpgradeStep.Step2;
        } else {
            // Show the first step.
            step = UpgradeStep.Step1;
        }

        // navTriggered false means no slide-out. If the tab actually changes, as when opening
        // Step2, animateTabChanges is also turned off, so the tab listener adds no slide-in
        // either.
        this.showStep(step, false);

        ZLMC.getInstance().logEvent();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden when the screen resumes.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    // METHODS - View creation and binding.

    @Override
    public final int getLayoutId() {
        return R.layout.zn_profile_upgrade;
    }

    @Override
    protected final void updateViews(final Profile profile) {
        super.updateViews(profile);
        // Set values from logged-in profile.
        if (isAdded()) {
            // Photo
            if (profile.getImage() != null) {
                // Load the photo.
                ProfileHelper.getInstance();
                // A profile with an image has it loaded into the photo view, and the hint offers
                // to change it. Otherwise the hint offers to add a photo.
                ProfileHelper.loadImage(profile.getImage(), this.profileImage,
                        ImageOptions.PROFILE_PHOTO);
                this.photoFieldLabel.setHint(R.string.zn_change_photo_hint);
            } else {
                this.photoFieldLabel.setHint(R.string.zn_add_photo_hint);
            }

            // Update text.
            if (this.emailField != null) {
                // Email and user name are only filled when their fields were bound.
                this.emailField.setText(profile.getEmail());
            }

            if (this.usernameField != null) {
                this.usernameField.setText(profile.getUserName());
            }

            // Location
            this.countryField.setText("");
            // Both location fields are emptied first, so a profile with no location, zip or
            // country shows blanks instead of older values.
            this.zipField.setText("");
            final Profile.ProfileLocation loc = profile.getLocation();
            if (loc != null) {
                if (loc.getZip() != null) {
                    this.zipField.setText(loc.getZip());
                }

                if (loc.getCountry() != null) {
                    // The locale is built from the country code alone.
                    final Locale locale = new Locale("", loc.getCountry());
                    // Shows the country name in the device's language; for example, a code of "FR"
                    // under an English default locale shows "France".
                    this.countryField.setText(locale.getDisplayCountry(Locale.getDefault()));
                    // The zip field's hint follows the profile's country.
                    this.updateZipHint(this.zipField, locale);
                }
            }

            final String gender = profile.getGender();
            // Code "m" maps to array entry 0 and "f" to entry 1. A null gender clears the field,
            // and any other code leaves its text unchanged.
            final String[] genderNames = getResources().getStringArray(R.array.zn_gender_array);
            if (gender == null) {
                this.genderField.setText("");
            } else if (gender.equals("m")) {
                this.genderField.setText(genderNames[0]);
            } else if (gender.equals("f")) {
                this.genderField.setText(genderNames[1]);
            }

            if (this.phoneField != null) {
                // The phone field is only filled when it was bound.
                this.phoneField.setText(profile.getPhone());
            }
        }
    }

    @Override
    protected final void onPhotoLoaded(final Bitmap bitmap) {
        super.onPhotoLoaded(bitmap);
        // The bitmap may arrive off the main thread, so the view update is posted to the UI
        // thread. It is skipped if the fragment has lost its activity.
        final Activity activity = this.getActivity();
        if (activity != null) {
            // Hands the bitmap to PhotoLoadedRunnable, which sets the image and the photo error
            // state.
            activity.runOnUiThread(new PhotoLoadedRunnable(this, bitmap));
        }
    }

    @Override
    protected final void initViews(final View v) {
        super.initViews(v);
        // Adds the completeness bar to the base class's progressViews list after the base has set
        // up its views.
        progressViews.add(completenessView);
    }

    @Override
    public final void bindViews(final View v) {
        // Looks up every view this fragment uses and attaches its listeners. Fields that take part
        // in validation are bound here so that updateViews and validateFields can reach them.
        completenessView = (AnimatedProgressBar)v.findViewById(R.id.zn_upgrade_profile_completeness_view);

        // Photo
        v.findViewById(R.id.zn_upgrade_edit_profile_image_container).setOnClickListener(
                new PhotoClickListener(this));
        // The same container already got the photo click listener above, so tapping anywhere on it
        // opens the photo picker.
        photoContainer = v.findViewById(R.id.zn_upgrade_edit_profile_image_container);
        profileImage = (ImageView)v.findViewById(R.id.zn_upgrade_profile_image);
        photoFieldLabel = (TextView)v.findViewById(R.id.zn_upgrade_edit_profile_image_field);

        // Fields.
        nextButton = (Button)v.findViewById(R.id.zn_upgrade_btn_next);
        // The touch listener sees the press before the click fires and clears the current focus.
        // This makes the focused field's focus-loss validation run before submit.
        nextButton.setOnTouchListener(new NextButtonTouchListener(this));
        nextButton.setOnClickListener(new NextButtonClickListener(this));
        emailField = (EditText)v.findViewById(R.id.zn_upgrade_edit_email);
        // Email, user name, password, zip and phone validate on losing focus through
        // FieldFocusListener subclasses.
        emailField.setOnFocusChangeListener(new EmailFocusListener(this));

        usernameField = (EditText)v.findViewById(R.id.zn_upgrade_edit_username);
        usernameField.setOnFocusChangeListener(new UserNameFocusListener(this));

        v.findViewById(R.id.zn_upgrade_birthday_prompt).setOnFocusChangeListener(
                new BirthdayPromptFocusListener(this, v));
        // Set up the expandable birthday form.
        birthdayPrompt = v.findViewById(R.id.zn_upgrade_birthday_prompt);
        // The prompt and the container are swapped both by the prompt's focus listener and by
        // updateBirthdayVisibility.
        birthdayContainer = v.findViewById(R.id.zn_upgrade_birthday_container);

        birthMonthField = (EditText)v.findViewById(R.id.zn_upgrade_edit_birthday_month);
        // Month, day and year share focusListener, which updates the birthday display on every
        // focus change.
        birthMonthField.setOnFocusChangeListener(focusListener);
        // Month and day auto-advance after two characters. The year gets no watcher because
        // nothing follows it in the group.
        birthMonthField.addTextChangedListener(new BirthMonthTextWatcher(this));

        birthDayField = (EditText)v.findViewById(R.id.zn_upgrade_edit_birthday_day);
        birthDayField.setOnFocusChangeListener(focusListener);
        birthDayField.addTextChangedListener(new BirthDayTextWatcher(this));

        birthYearField = (EditText)v.findViewById(R.id.zn_upgrade_edit_birthday_year);
        birthYearField.setOnFocusChangeListener(focusListener);

        passwordField = (EditText)v.findViewById(R.id.zn_upgrade_edit_password);
        passwordField.setOnFocusChangeListener(new PasswordFocusListener(this));

        // Password and zip share one listener, so the keyboard action key in either field submits
        // the current step.
        SubmitEditorActionListener editorListener = new SubmitEditorActionListener(this);
        passwordField.setOnEditorActionListener(editorListener);

        zipField = (EditText)v.findViewById(R.id.zn_upgrade_edit_zip);
        zipField.setOnFocusChangeListener(new ZipFocusListener(this));
        zipField.setOnEditorActionListener(editorListener);

        // Phone container, kept alongside the phone field.
        phoneNumberContainer = v.findViewById(R.id.zn_upgrade_phone_number_container);
        phoneField = (EditText)v.findViewById(R.id.zn_upgrade_edit_phone_number);
        phoneField.setOnFocusChangeListener(new PhoneFocusListener(this));

        countryField = (TextView)v.findViewById(R.id.zn_upgrade_edit_country);
        // Country and gender are chosen through picker dialogs rather than typed in; the results
        // come back through setCountry and setGender.
        countryField.setOnClickListener(new CountryClickListener(this));

        genderField = (TextView)v.findViewById(R.id.zn_upgrade_edit_gender);
        genderField.setOnClickListener(new GenderClickListener(this));
    }

    @Override
    public final BirthdayState updateBirthdayVisibility(final TextView birthMonthText, final TextView birthDayText,
        final TextView birthYearText) {
        // The base class decides whether the birthday group is collapsed. When it is not, the
        // prompt is replaced by the three fields, the same swap the prompt's focus listener does.
        final BirthdayState info = super.updateBirthdayVisibility(birthMonthText, birthDayText, birthYearText);

        if (!info.collapsed) {
            final View v = this.getView();
            // Skipped if the fragment has no view at this point.
            if (v != null) {
                v.findViewById(R.id.zn_upgrade_birthday_prompt).setVisibility(View.GONE);
                v.findViewById(R.id.zn_upgrade_birthday_container).setVisibility(View.VISIBLE);
            }
        }

        return info;
    }

    @Override
    protected final void setCountry(final String friendlyName, final String code) {
        // Validation uses the country code, while the field displays the friendly name.
        this.validateCountry(this.countryField, code);
        // The zip hint then follows the code. A null or empty code gives updateZipHint a null
        // locale.
        this.countryField.setText(friendlyName);

        // Update zip field label.
        this.updateZipHint(this.zipField, (code == null || code.length() == 0) ? null : new Locale("", code));
    }

    @Override
    protected final void setGender(final ProfileGender gender) {
        // Update text.
        final String genderInitial = gender.toString();
        // The display name is picked by the enum's ordinal, so the gender array must be in the
        // same order as ProfileGender. Validation uses the enum's toString instead.
        final String[] genderNames = this.getActivity().getResources().getStringArray(R.array.zn_gender_array);
        final String genderName = genderNames[gender.ordinal()];

        this.validateGender(this.genderField, genderInitial);
        this.genderField.setText(genderName);
    }

    // METHODS - Utility and navigation.

    @Override
    protected final String getScreenName() {
        return "profile_screen";
    }

    /**
     * Advances forward to the next step.
     *
     * @return The new step that we're moving to (or null if the user is on the last step).
     */
    public final UpgradeStep goToNextStep(final boolean requestPhoto) {
        // The next step is derived from the TabHost's current tab, not from currentStep. Example:
        // on tab 0, fromIndex(1) returns Step2 and it is shown with animation; on tab 1,
        // fromIndex(2) returns null and nothing changes.
        final int thisIndex = tabHost.getCurrentTab();
        final UpgradeStep newStep = UpgradeStep.fromIndex(thisIndex + 1);
        if (newStep != null) {
            // There's another step to move to.
            this.showStep(newStep, true);
        }

        return newStep;
    }

    /**
     * Displays the given step.
     *
     * @param step New view to display.
     * @param navTriggered True if this transition was the result of a navigation button click. False otherwise.
     */
    private void showStep(final UpgradeStep step, final boolean navTriggered) {
        // The old index is read before anything changes; it picks the slide direction and detects
        // a no-op.
        final int oldIndex = tabHost.getCurrentTab();
        final int newIndex = step.ordinal();
        // currentStep is set even when the tab does not change; onSubmitSuccess reads it.
        this.currentStep = step;

        // Set the fields validated on this step.
        if (step == UpgradeStep.Step1) {
            // Fields are added to the validated set that validateFields walks. Step1 checks user
            // name and password and labels the button as Next.
            addValidatedField(ProfileField.UserName);
            addValidatedField(ProfileField.Password);
            nextButton.setText(getString(R.string.zn_upgrade_next));
        } else if (step == UpgradeStep.Step2) {
            ZLMC.getInstance().logScreenChange();
            // Step2 adds zip code, country and gender to the validated set.
            addValidatedField(ProfileField.ZipCode);
            addValidatedField(ProfileField.Country);
            addValidatedField(ProfileField.Gender);
        }

        // Update the current tab.
        ZLMC.getInstance().logScreenChange();
        // When the step's tab is already current, there is no animation, no tab switch, and
        // animateTabChanges is left as it was.
        if (newIndex != oldIndex) {
            // Update animation directions.
            if (navTriggered) {
                final Animation animation;

                // Moving forward, the old tab slides out to the left; moving back, it slides out
                // to the right. Both use the short duration and an accelerating interpolator.
                if (newIndex > oldIndex) {
                    animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
                    animation.setDuration(getActivity().getResources().getInteger(R.integer.zn_animation_time_short));
                    animation.setInterpolator(AnimationUtils.loadInterpolator(getActivity(),
                        android.R.anim.accelerate_interpolator));
                    animation.setAnimationListener(this);
                } else {
                    animation = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_out_right);
                    animation.setDuration(getActivity().getResources().getInteger(R.integer.zn_animation_time_short));
                    animation.setInterpolator(AnimationUtils.loadInterpolator(getActivity(),
                        android.R.anim.accelerate_interpolator));
                    animation.setAnimationListener(this);
                }
                // The animation is attached to the view being left, before the tab switch changes
                // the current view.
                tabHost.getCurrentView().setAnimation(animation);
            }

            // Update whether animation will occur.
            this.animateTabChanges = navTriggered;

            // Update the tab.
            tabHost.setCurrentTabByTag(step.tag);
        }
    }

    /**
     * Slide-in from the right, used by UpgradeTabChangeListener when the new tab index is higher.
     * This fragment is registered as its listener.
     */
    public static Animation createSlideInRightAnimation(final ProfileUpgradeFragment context) {
        final Animation slideInRightAnimation =
            AnimationUtils.loadAnimation(context.getActivity(), R.anim.slide_in_right);
        slideInRightAnimation.setDuration(context.getActivity().getResources().getInteger(
                R.integer.zn_animation_time_short));
        slideInRightAnimation.setInterpolator(AnimationUtils.loadInterpolator(context.getActivity(),
            android.R.anim.accelerate_interpolator));
        slideInRightAnimation.setAnimationListener(context);
        return slideInRightAnimation;
    }

    /**
     * Slide-in from the left, used when the new tab index is not higher than the last one.
     */
    public static Animation createSlideInLeftAnimation(final ProfileUpgradeFragment context) {
        final Animation slideInLeftAnimation =
            AnimationUtils.loadAnimation(context.getActivity(), android.R.anim.slide_in_left);
        slideInLeftAnimation.setDuration(context.getActivity().getResources().getInteger(
                R.integer.zn_animation_time_short));
        slideInLeftAnimation.setInterpolator(AnimationUtils.loadInterpolator(context.getActivity(),
            android.R.anim.accelerate_interpolator));
        slideInLeftAnimation.setAnimationListener(context);
        return slideInLeftAnimation;
    }

    @Override
    public final void showPhotoError(final Bitmap bitmap) {
        super.showPhotoError(bitmap);
        // A null bitmap shows the required-field error on the photo label. A non-null bitmap
        // clears it by passing null.
        final String error = bitmap == null ? this.getString(R.string.zn_account_updating_account_required_error)
            : null;
        this.photoFieldLabel.setError(error);
    }

    @Override
    protected final void onStepEntered() {
    }

    @Override
    protected final void onStepExited() {
    }

    @Override
    protected final boolean validateFields() {

        // Walks validatedFields, which showStep fills. The Image case adds to invalidFields
        // directly, and the method returns true only if invalidFields is empty after the loop.
        for (final ProfileField field : this.validatedFields) {
            switch (field) {
                case Image:
                    // A photo is required only when there is neither a pending photo nor an image
                    // already on the profile.
                    if (pendingPhoto == null && profile.getImage() == null) {
                        // Update error display.
                        this.photoFieldLabel.setError(this.getString(R.string.zn_account_updating_account_required_error));
                        this.invalidFields.add(ProfileField.Image);
                    }
                    break;

                case Email: {
                    final EditText field1 = this.emailField;
                    validateEmail(field1);
                    break;
                }

                case UserName: {
                    final EditText field2 = this.usernameField;
                    validateUserName(field2);
                    break;
                }

                case Password: {
                    final EditText field3 = this.passwordField;
                    validatePassword(field3);
                    break;
                }

                case Birthday: {
                    final EditText field4 = this.birthDayField;
                    final EditText field5 = this.birthMonthField;
                    final EditText field6 = this.birthYearField;
                    this.validateBirthday(field4, field5, field6);
                    break;
                }

                case Gender: {
                    // A gender picked during this session in fieldValues takes priority over the
                    // profile's stored gender.
                    final String gender = this.fieldValues.containsKey(ProfileField.Gender) ? this.fieldValues.get(ProfileField.Gender) : this.profile
                            .getGender();
                    this.validateGender(this.genderField, gender);
                    break;
                }

                case Phone: {
                    final EditText field7 = this.phoneField;
                    this.validatePhone(field7);
                    break;
                }

                case Country: {
                    // A picked country takes priority. Otherwise the profile location's country is
                    // used, or null when the profile has no location.
                    final String country = this.fieldValues.containsKey(ProfileField.Country) ? this.fieldValues.get(ProfileField.Country) : (this.profile
                            .getLocation() != null ? this.profile.getLocation().getCountry() : null);
                    this.validateCountry(this.countryField, country);
                    break;
                }

                case ZipCode: {
                    final EditText field8 = this.zipField;
                    this.validateZipCode(field8);
                    break;
                }

                default:
                    break;
            }
        }

        if (this.invalidFields.isEmpty()) {
            return true;
        }

        return false;
    }

    @Override
    protected final boolean canSubmit() {
        // Short-circuit order: a running save blocks first, then any field already marked invalid,
        // and only after both does validateFields run its checks.
        return !this.saveTask.isRunning() && this.invalidFields.isEmpty() && this.validateFields();
    }

    @Override
    protected final void onSaveComplete() {
    }

    @Override
    protected final void onSubmitSuccess(final String statusMessage) {
        super.onSubmitSuccess(statusMessage);

        // Only finishing Step1 sets the preference. Later openings of this screen then start at
        // Step2 unless force_first_screen is set.
        if (this.currentStep == UpgradeStep.Step1) {
            // The first step should no longer be shown.
            ZLMC.getInstance().getSharedPreferences().edit().putBoolean(
                            "interstitial_screen_one_complete", true)
                        .commit();
        }

        // Reports the step completion through trackEvent.
        this.trackEvent("next");

        // Show next view.
        if (this.getActivity() != null) {
            // The step change is posted to the UI thread and skipped if the fragment has no
            // activity.
            this.getActivity().runOnUiThread(new NextStepRunnable(this));
        }
    }

    @Override
    protected final void onCancel() {
        this.trackEvent("close");
    }

    private void trackEvent(final String action) {
        ZLMC.getInstance().logEvent();
    }

    public static void logEvent(final String name, final String action) {
        ZLMC.getInstance().logEvent();
    }

    /**
     * These static accessors let the nested listener and runnable classes read and write the
     * fragment's private state.
     */
    public static int getTabIndex(final ProfileUpgradeFragment context) {
        return context.tabIndex;
    }

    /**
     * Stores the index and returns the same value.
     */
    public static int setTabIndex(final ProfileUpgradeFragment context, final int tabIndex) {
        context.tabIndex = tabIndex;
        return tabIndex;
    }

    public static TabHost getTabHost(final ProfileUpgradeFragment context) {
        return context.tabHost;
    }

    public static boolean isTabAnimationEnabled(final ProfileUpgradeFragment context) {
        return context.animateTabChanges;
    }

    public static EditText getBirthDayField(final ProfileUpgradeFragment context) {
        return context.birthDayField;
    }

    public static EditText getBirthMonthField(final ProfileUpgradeFragment context) {
        return context.birthMonthField;
    }

    public static EditText getBirthYearField(final ProfileUpgradeFragment context) {
        return context.birthYearField;
    }

    public final void returnToProfile() {
        // Opens the profile screen, then finishes the current activity only when it is a
        // ProfileUpgradeActivity; any other host stays open.
        this.launchActivity(ProfileFragmentActivity.class, true);
        if (getActivity() instanceof ProfileUpgradeActivity) {
            getActivity().finish();
        }
    }

    public static ImageView getProfileImage(final ProfileUpgradeFragment context) {
        return context.profileImage;
    }

    public static TextView getPhotoFieldLabel(final ProfileUpgradeFragment context) {
        return context.photoFieldLabel;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    /** The form's two steps, one tab each; the ordinal is the tab index. */
    public enum UpgradeStep {
        /**
         * The tag is used both as the TabHost tag and as the tab label; the id names each tab's
         * content view.
         */
        Step1("step1", R.id.zn_upgrade_step1),
        Step2("step2", R.id.zn_upgrade_step2);

        public final String tag;
        private final int contentId;

        UpgradeStep(String tag, int contentId) {
            this.tag = tag;
            this.contentId = contentId;
        }

        public void addTab(TabHost tabHost) {
            // Registers the tab under this step's tag, with the tag as indicator and the content
            // view by id.
            tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(contentId));
        }

        /** Null past the last step. */
        public static UpgradeStep fromIndex(int index) {
            UpgradeStep[] steps = values();
            // Example: fromIndex(1) returns Step2, while fromIndex(2) or fromIndex(-1) returns
            // null.
            return index >= 0 && index < steps.length ? steps[index] : null;
        }
    }

    /** Slides the new tab in (from the right going forward, from the left going back) and remembers its index. */
    static class UpgradeTabChangeListener implements TabHost.OnTabChangeListener {
        private final ProfileUpgradeFragment fragment;

        UpgradeTabChangeListener(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTabChanged(String tabId) {
            TabHost tabHost = getTabHost(fragment);
            int newIndex = tabHost.getCurrentTab();
            // Compares against the last recorded index to pick the direction; for example, going
            // from 0 to 1 slides in from the right.
            if (isTabAnimationEnabled(fragment)) {
                tabHost.getCurrentView().startAnimation(newIndex > getTabIndex(fragment)
                        ? createSlideInRightAnimation(fragment) : createSlideInLeftAnimation(fragment));
            }
            // The index is recorded even when animation is off, so the next comparison starts from
            // the right tab.
            setTabIndex(fragment, newIndex);
        }
    }

    /** Shows the picked photo and clears the photo error. */
    static class PhotoLoadedRunnable implements Runnable {
        private final ProfileUpgradeFragment fragment;
        private final Bitmap bitmap;

        PhotoLoadedRunnable(ProfileUpgradeFragment fragment, Bitmap bitmap) {
            this.fragment = fragment;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            // A null bitmap leaves the image alone but still goes to showPhotoError, which then
            // shows the required error.
            if (bitmap != null) {
                getProfileImage(fragment).setImageBitmap(bitmap);
                getPhotoFieldLabel(fragment).setHint(R.string.zn_change_photo_hint);
            }
            fragment.showPhotoError(bitmap);
        }
    }

    static class PhotoClickListener implements View.OnClickListener {
        private final ProfileUpgradeFragment fragment;

        PhotoClickListener(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // Opens the base class's photo picker; the chosen photo returns through onPhotoLoaded.
            fragment.showPhotoPickerDialog();
        }
    }

    static class CountryClickListener implements View.OnClickListener {
        private final ProfileUpgradeFragment fragment;

        CountryClickListener(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.showCountryPickerDialog();
        }
    }

    static class GenderClickListener implements View.OnClickListener {
        private final ProfileUpgradeFragment fragment;

        GenderClickListener(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.showGenderPickerDialog();
        }
    }

    /** Submits the step: its fields are validated and saved, then the next step is shown. */
    static class NextButtonClickListener implements View.OnClickListener {
        private final ProfileUpgradeFragment fragment;

        NextButtonClickListener(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // submit runs the base class's validate-and-save flow, which ends in onSubmitSuccess
            // or leaves the errors shown.
            fragment.submit();
        }
    }

    /** Takes the focus off the fields when the button is touched, so the focused field validates first. */
    static class NextButtonTouchListener implements View.OnTouchListener {
        private final ProfileUpgradeFragment fragment;

        NextButtonTouchListener(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acts only on the initial press. Returning false lets the click listener still fire
            // on release.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View focused = fragment.getActivity() != null ? fragment.getActivity().getCurrentFocus() : null;
                if (focused != null) {
                    focused.clearFocus();
                }
            }
            return false;
        }
    }

    /** Submits from the keyboard's action key. */
    static class SubmitEditorActionListener implements TextView.OnEditorActionListener {
        private final ProfileUpgradeFragment fragment;

        SubmitEditorActionListener(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Any editor action submits, whatever its actionId, and the event is consumed.
            fragment.submit();
            return true;
        }
    }

    /** Moves to the next step, or back to the profile after the last one. */
    static class NextStepRunnable implements Runnable {
        private final ProfileUpgradeFragment fragment;

        NextStepRunnable(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // A null result means there was no further step after the one just saved, so the flow
            // returns to the profile screen.
            if (fragment.goToNextStep(false) == null) {
                fragment.returnToProfile();
            }
        }
    }

    /** Validates a field when the focus leaves it. */
    abstract static class FieldFocusListener implements OnFocusChangeListener {
        protected final ProfileUpgradeFragment fragment;

        FieldFocusListener(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Validates only when focus is lost. The cast requires that the listener is attached
            // to an EditText.
            if (!hasFocus) {
                validate((EditText) v);
            }
        }

        abstract void validate(EditText field);
    }

    static class EmailFocusListener extends FieldFocusListener {
        EmailFocusListener(ProfileUpgradeFragment fragment) {
            super(fragment);
        }

        @Override
        void validate(EditText field) {
            fragment.validateEmail(field);
        }
    }

    static class UserNameFocusListener extends FieldFocusListener {
        UserNameFocusListener(ProfileUpgradeFragment fragment) {
            super(fragment);
        }

        @Override
        void validate(EditText field) {
            fragment.validateUserName(field);
        }
    }

    static class PasswordFocusListener extends FieldFocusListener {
        PasswordFocusListener(ProfileUpgradeFragment fragment) {
            super(fragment);
        }

        @Override
        void validate(EditText field) {
            fragment.validatePassword(field);
        }
    }

    static class PhoneFocusListener extends FieldFocusListener {
        PhoneFocusListener(ProfileUpgradeFragment fragment) {
            super(fragment);
        }

        @Override
        void validate(EditText field) {
            fragment.validatePhone(field);
        }
    }

    static class ZipFocusListener extends FieldFocusListener {
        ZipFocusListener(ProfileUpgradeFragment fragment) {
            super(fragment);
        }

        @Override
        void validate(EditText field) {
            fragment.validateZipCode(field);
        }
    }

    /** Expands the birthday fields when the prompt gets the focus, and moves the focus to the month. */
    static class BirthdayPromptFocusListener implements OnFocusChangeListener {
        private final ProfileUpgradeFragment fragment;
        private final View root;

        BirthdayPromptFocusListener(ProfileUpgradeFragment fragment, View root) {
            this.fragment = fragment;
            this.root = root;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Hides the prompt, shows the three fields and moves focus to the month.
            if (hasFocus) {
                root.findViewById(R.id.zn_upgrade_birthday_prompt).setVisibility(View.GONE);
                root.findViewById(R.id.zn_upgrade_birthday_container).setVisibility(View.VISIBLE);
                getBirthMonthField(fragment).requestFocus();
            }
        }
    }

    /** Updates the birthday display as the focus moves; validates the birthday once it leaves the three fields. */
    static class BirthdayFocusListener implements OnFocusChangeListener {
        private final ProfileUpgradeFragment fragment;

        BirthdayFocusListener(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText month = getBirthMonthField(fragment);
            EditText day = getBirthDayField(fragment);
            EditText year = getBirthYearField(fragment);
            // Runs on both gaining and losing focus, so the birthday display stays current as
            // focus moves.
            fragment.updateBirthdayVisibility(month, day, year);
            // Validation is skipped while any of the three fields still holds focus, so it runs
            // once focus leaves the group. Day, month and year are passed in that order.
            if (!hasFocus && !month.hasFocus() && !day.hasFocus() && !year.hasFocus()) {
                fragment.validateBirthday(day, month, year);
            }
        }
    }

    /** Moves the focus on once a two-digit month or day is typed. */
    abstract static class TwoDigitTextWatcher implements TextWatcher {
        protected final ProfileUpgradeFragment fragment;

        TwoDigitTextWatcher(ProfileUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a length of exactly two moves focus on. For example, typing "0" and then "7" in
            // the month jumps to the day, but a three-character paste does not.
            if (s.length() == 2) {
                next().requestFocus();
            }
        }

        abstract EditText next();
    }

    static class BirthMonthTextWatcher extends TwoDigitTextWatcher {
        BirthMonthTextWatcher(ProfileUpgradeFragment fragment) {
            super(fragment);
        }

        @Override
        EditText next() {
            // After the month comes the day.
            return getBirthDayField(fragment);
        }
    }

    static class BirthDayTextWatcher extends TwoDigitTextWatcher {
        BirthDayTextWatcher(ProfileUpgradeFragment fragment) {
            super(fragment);
        }

        @Override
        EditText next() {
            // After the day comes the year.
            return getBirthYearField(fragment);
        }
    }
}
