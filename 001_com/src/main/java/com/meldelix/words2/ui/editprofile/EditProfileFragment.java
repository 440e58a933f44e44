/*
 * Builds the profile-editing screen: it fills the form from profile updates, validates each edit
 * into the superclass's pending values and invalid fields, and keeps the header's save button
 * enabled only while a save would succeed. Text watchers, focus listeners and pickers call
 * onFieldChange, onCountryChange, onGenderChange or onRepeatPasswordChange, and each of these ends
 * in enableOrDisableSaveAction. performSave first folds zip and country into one Location value,
 * waits for a background state lookup for US locations, and then sends an info update, an image
 * update, or both. Network callbacks and background image decoding may arrive off the UI thread,
 * so UI changes are posted through runOnUiThread and guarded by isAdded. The pendingField, saving
 * and progressShowing flags decide whether incoming profile updates refill the form, whether a
 * save completion leaves the screen, and what the back button does.
 */
package com.meldelix.words2.ui.editprofile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;
import com.meldelix.sdk.zlmc.ui.profiles.ProfileEditorFragment;
import com.meldelix.words2.common.utils.LocationUtils;
import com.meldelix.toybox.utils.StreamUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.widget.AutoCompleteText_Museo;
import com.meldelix.words2.ui.common.widget.EditText_Museo;
import com.meldelix.words2.ui.common.widget.Words2ScrollView;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class EditProfileFragment extends ProfileEditorFragment implements View.OnClickListener{
    //LOCAL CONSTANTS
    private static final String TAG6 = EditProfileFragment.class.getSimpleName();

    /**
     * pullUpAnimation slides the loading overlay in from showProgress; pushOutAnimation slides it
     * out from dismissProgress, and its end listener is what finally sets the overlay to GONE.
     */
    Animation pullUpAnimation, pushOutAnimation;

    /**
     * A listener whose callbacks do nothing, so calls on listener2 made before setListener has run
     * have no effect.
     */
    private static final EditProfileFragmentListener DEFAULT_LISTENER = new EditProfileFragmentListener(){
        public void onProfileEditSaveChanges(){

        }

        public void onProfileEditDiscardChanges(){

        }

        public void onProfileEditExit(){

        }

        public void onRequestExit(){

        }
    };

    /**
     * Receives the exit and save decisions made in onBackButtonClicked and onSaveComplete; this is
     * separate from the inherited listener, which supplies the default profile, the image URL and
     * the request codes.
     */
    EditProfileFragmentListener listener2 =  DEFAULT_LISTENER;

    /**
     * Replaces the no-op listener; the argument is stored as given.
     */
    public void setListener(final EditProfileFragmentListener listener) {
        this.listener2 = listener;
    }

    //UI ELEMENTS
    protected View progressBar2;
    protected ViewGroup loadingLayout;
    protected HeaderWithBack header;
    protected AvatarView avatarView;
    protected TextView avatarHintView;
    protected EditText_Museo usernameField;
    protected EditText_Museo firstNameField;
    protected EditText_Museo lastNameField;
    protected TextView countryView;
    protected EditText_Museo zipCodeField;
    protected TextView genderView;
    protected AutoCompleteText_Museo collegeField;
    protected EditText_Museo emailField;
    protected EditText_Museo passwordField;
    protected EditText_Museo verifyField;
    protected EditText_Museo phoneField;

    /**
     * Last profile taken from onProfileUpdate; performSave and onGenderSelected also write local
     * edits into it so the tracking call reports the values being saved.
     */
    protected Profile profile2;
    /**
     * Filled in onCreate from the raw colleges resource and sorted there, because the college
     * validator binary-searches it.
     */
    protected List<String> colleges;

    /**
     * Both drawables get explicit bounds in setUpViews, because setCompoundDrawables draws a
     * drawable only within the bounds already set on it.
     */
    Drawable checkDrawable;
    Drawable clearDrawable;

    /**
     * While this is non-null, onProfileUpdate leaves the form alone and profileUpdateCallback does
     * not finish the save; every path that ends or abandons a save sets it back to null.
     */
    ProfilesDefs.ProfileField pendingField = null;

    /**
     * True from showProgress until dismissProgress; onBackButtonClicked reads it to warn that an
     * update is running instead of leaving straight away.
     */
    private boolean progressShowing = false;
    private Words2ScrollView scrollView;
    /**
     * While true, any vertical scroll cancels the update state and hides the overlay; performSave
     * turns it off and enableScrollCheck turns it back on.
     */
    public boolean scrollCheckEnabled = true;
    private View phoneHeader;


    /**
     * Set by performSave just before requests go out; after that, profile updates no longer
     * overwrite the fields with server values.
     */
    boolean saving = false;
    /**
     * Lets the first back press during progress show a toast and the second one exit.
     */
    private boolean exitWarningShown = false;
    boolean hasPendingChanges = false;
    boolean isBusy = false;
    /**
     * Set on every resume and cleared by zTrackProfileState, so the next profile update sends one
     * "entry" tracking event.
     */
    protected boolean entryTrackingPending = false;

    /**
     * Completion callback used when only the image is uploaded; the response is not read, and the
     * work is posted to the UI thread because the activity and fields are touched.
     */
    protected final PBRRemoteServiceCallback<JSONObject> profileUpdateCallback = new PBRRemoteServiceCallback<JSONObject>() {
        @Override
        public void onRequestComplete(boolean praxisSucceeded, int remoteStatusCode, JSONObject responseObject, InputStream responseData, long responseDataLength) {
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // A callback that arrives after the scroll listener has reset the update
                        // state is only logged, so the screen does not exit after the user has
                        // moved on.
                        if (updateState.isUpdating()) {
                            // The save ends (and the screen exits through onSaveComplete with no
                            // message) only when no single-field update is pending.
                            if(pendingField == null){
                                onSaveComplete(null);
                            }
                            pendingField = null;
                        } else {
                            Log.e(TAG6, "Got updateProfile callback while not updating: " + pendingField);
                        }
                    }
                });
            } else {
                Log.w(TAG6, "Got profile update, but not added anymore: " + pendingField);
            }
        }
    };

    /**
     * Shows a freshly picked or captured bitmap directly, without a URL or initial letter.
     */
    private void showAvatarBitmap(Bitmap bitmap) {
        AvatarViewData data = AvatarViewData.builder().avatarBitmap(bitmap).build();
        avatarView.loadAvatar(data);
    }

    /**
     * Puts the field into the error state, with the red clear icon both in the error and as the
     * right compound drawable, and turns the text to the error colour.
     */
    private void showFieldError(EditText_Museo field, String error) {
        field.setErrorWithClear(error, clearDrawable);
        field.setCompoundDrawables(null, null, clearDrawable, null);
        field.setTextColor(getResources().getColor(R.color.profile_section_error_text));
    }

    /**
     * May be called from outside the UI thread, so the change is posted; a valid name shows the
     * green check, and an invalid one shows the message through showFieldError.
     */
    private void showUsernameState(final String message, final boolean valid) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (valid) {
                        usernameField.setCompoundDrawables(null, null, checkDrawable, null);
                    } else {
                        showFieldError(usernameField, message);
                    }
                }
            });
        }
    }

    /**
     * True for null or zero-length text.
     */
    private boolean isEmpty(EditText field) {
        return TextUtils.isEmpty(field.getText());
    }

    /**
     * Takes the focus listeners off the listed fields, so later focus changes no longer swap hints
     * or validate the user name.
     */
    public void removeFocusChangeListeners(){
        usernameField.setOnFocusChangeListener(null);
        firstNameField.setOnFocusChangeListener(null);
        lastNameField.setOnFocusChangeListener(null);
        countryView.setOnFocusChangeListener(null);
        zipCodeField.setOnFocusChangeListener(null);
        genderView.setOnFocusChangeListener(null);
        collegeField.setOnFocusChangeListener(null);
        emailField.setOnFocusChangeListener(null);
        verifyField.setOnFocusChangeListener(null);
        phoneField.setOnFocusChangeListener(null);
    }

    /**
     * Returns the password's validation result, turned into a failure carrying the repeat
     * validator's message when the two entries differ. Example: a valid "abc123" with a verify of
     * "abc124" marks Password invalid and shows the error on the verify field; matching entries
     * clear both errors and, if the value changed, queue it in pendingValues.
     */
    public ValidatorResult onRepeatPasswordChange(EditText_Museo passwordEdit, EditText_Museo verifyEdit) {
        String val1 = passwordEdit.getText().toString();
        Profile.ProfilePassword val1Wrapper = new Profile.ProfilePassword(checkEmpty(val1));
        ValidatorResult vr = check(ProfilesDefs.ProfileField.Password, val1Wrapper);
        //only compare repeat if the password itself is valid
        if (vr.wasSuccessful()) {
            String val2 = verifyEdit.getText().toString();
            // The repeat is compared against the wrapped password (after checkEmpty) rather than
            // the raw text, so both sides are normalised the same way.
            if (!passwordRepeatValidator.isValid(val1Wrapper.getPassword(), checkEmpty(val2))) {
                markFieldInvalid(ProfilesDefs.ProfileField.Password);
                // Keeps the updated flag from the first check but forces failure, so callers see
                // the mismatch as an invalid result.
                vr = new ValidatorResult(this, vr.wasUpdated(), false, passwordRepeatValidator.getMessage());
                verifyEdit.setErrorWithClear(vr.getError(), clearDrawable);
            } else {
                passwordEdit.setError(null);
                verifyEdit.setError(null);
                invalidFields.remove(ProfilesDefs.ProfileField.Password);
                // Only a password that differs from the stored one is queued, so re-entering the
                // current password does not on its own enable save.
                if (vr.wasUpdated()) {
                    pendingValues.put(ProfilesDefs.ProfileField.Password, val1Wrapper);
                }
            }
        } else {
            markFieldInvalid(ProfilesDefs.ProfileField.Password);
            passwordEdit.setErrorWithClear(vr.getError(), clearDrawable);
        }
        // Every outcome changes invalidFields or pendingValues, so the save button is recomputed
        // here.
        enableOrDisableSaveAction();
        return vr;
    }


    protected int getLayoutId() {
        return R.layout.fragment_profile_edit;
    }

    /**
     * Subclasses can override this to change the header background.
     */
    protected void setupTopHeaderBackground(){
        header.setHeaderBackgroundDrawable(R.drawable.header_bg_small);
    }

    /**
     * Binds every view, attaches the validators and hint listeners, configures the header's close
     * button as the save button, and ends by showing the loading overlay, which stays until the
     * first profile update arrives.
     */
    @Override
    protected void setUpViews(View view) {
        super.setUpViews(view);

        // getIntrinsicWidth and getIntrinsicHeight give the drawable's natural size, so the icons
        // are drawn unscaled next to the text.
        checkDrawable = getResources().getDrawable(R.drawable.green_check);
        checkDrawable.setBounds(0, 0, checkDrawable.getIntrinsicWidth(), checkDrawable.getIntrinsicHeight());

        clearDrawable = getResources().getDrawable(R.drawable.red_clear);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

        header = (HeaderWithBack)view.findViewById(R.id.edit_profile_header);
        header.setTitle(getString(R.string.profile_edit_title));
        header.setBackButtonVisible(View.VISIBLE);
        header.setCloseButtonVisible(View.GONE);
        header.setCloseButtonDrawableAndText(R.drawable.button_save_states, R.string.profile_edit_save);
        header.setOnClickListener(this);
        setupTopHeaderBackground();

        // The scroll view reports scroll deltas so that the user scrolling the form can cancel a
        // running update.
        scrollView = (Words2ScrollView)view.findViewById(R.id.scrollview_profile_edit);
        // Scrolling is treated as taking control back: with the check enabled and a non-zero
        // vertical delta, the update state is reset and the overlay is hidden.
        scrollView.setScrollViewListener(new Words2ScrollViewListener() {
            public void onScrollChanged(int deltaX, int deltaY){
                if(scrollCheckEnabled && isAdded() && deltaY != 0 && updateState != null && getActivity() != null){
                    boolean wasUpdating = updateState.isUpdating();
                    // Resetting to 0 makes isUpdating false, so canUserProceed can enable save
                    // again and later callbacks are ignored.
                    updateState.reset(0);

                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            dismissProgress();
                        }
                    });
                    // Save is only recomputed if an update was actually cut short; otherwise its
                    // state has not changed.
                    if(wasUpdating){
                        enableOrDisableSaveAction();
                    }
                }
            }
        });

        avatarView = (AvatarView)view.findViewById(R.id.edit_profile_avatarview);
        avatarView.setOnClickListener(photoClickListener);
        avatarHintView = (TextView)view.findViewById(R.id.textview_profile_edit_avatar_hint);

        usernameField = (EditText_Museo)view.findViewById(R.id.edittext_profile_edit_username);
        usernameField.removeXButton();
        usernameField.addTextChangedListener(new StringValueTextChangeListener(this, usernameField, ProfilesDefs.ProfileField.UserName));
        // When the field still holds Profile.DEFAULT_UNAME the hint is cleared so it does not show
        // next to the text. On losing focus, a non-empty name is validated and marked with the
        // check or the error.
        usernameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (usernameField.getText().toString().equals(Profile.DEFAULT_UNAME)){
                    usernameField.setHint("");
                }else{
                    usernameField.setHint(getString(R.string.profile_edit_hint_username));
                }
                // An empty name is not validated here; hasFieldErrors already treats an empty user
                // name as an error, which keeps save disabled.
                if (!hasFocus && !isEmpty(usernameField)) {
                    ValidatorResult result = onFieldChange(usernameField, usernameField.getText().toString(), ProfilesDefs.ProfileField.UserName);
                    showUsernameState(result.getError(), result.wasSuccessful());
                }
            }
        });
        usernameField.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //clear the field when it still holds the default user name
                if (usernameField.getText().toString().equals(Profile.DEFAULT_UNAME)){
                    usernameField.setText("");
                    usernameField.setHint(getString(R.string.profile_edit_hint_username));
                }
            }
        });

        firstNameField = (EditText_Museo)view.findViewById(R.id.edittext_profile_edit_first_name);
        firstNameField.removeXButton();
        firstNameField.addTextChangedListener(new StringValueTextChangeListener(this, firstNameField, ProfilesDefs.ProfileField.FirstName));
        // Each of the following hint listeners hides its hint while the field has focus and
        // restores the matching hint string when focus leaves.
        firstNameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    firstNameField.setHint("");
                }else{
                    firstNameField.setHint(getString(R.string.profile_edit_hint_first_name));
                }
            }
        });
        lastNameField = (EditText_Museo)view.findViewById(R.id.edittext_profile_edit_surname);
        lastNameField.removeXButton();
        lastNameField.addTextChangedListener(new StringValueTextChangeListener(this, lastNameField, ProfilesDefs.ProfileField.LastName));
        lastNameField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    lastNameField.setHint("");
                }else{
                    lastNameField.setHint(getString(R.string.profile_edit_hint_last_name));
                }
            }
        });

        countryView = (TextView)view.findViewById(R.id.textview_profile_edit_country);
        countryView.setOnClickListener( new View.OnClickListener(){
            public void onClick(View view){
                showCountryPickerDialog(false);
            }
        });

        zipCodeField = (EditText_Museo)view.findViewById(R.id.edittext_profile_edit_zipcode);
        zipCodeField.removeXButton();
        // The zip code has its own watcher from the superclass instead of the generic string
        // watcher.
        zipCodeField.addTextChangedListener(new ProfileEditorFragment.ZipCodeTextChangeListener(this,zipCodeField));
        // A null locale here sets the starting input type; it is set again once the profile's
        // country or a picked country is known.
        setZipCodeInputTypeAccordingToLocale(zipCodeField, null);
        zipCodeField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    zipCodeField.setHint("");
                }else{
                    zipCodeField.setHint(getString(R.string.profile_edit_hint_zip));
                }
            }
        });

        genderView = (TextView)view.findViewById(R.id.textview_profile_edit_gender);
        genderView.setOnClickListener( new View.OnClickListener(){
            public void onClick(View view){
                showGenderPickerDialog();
            }
        });

        // A final local copy is taken because the anonymous validator below reads the list.
        final List<String> colleges = this.colleges;
        collegeField = (AutoCompleteText_Museo)view.findViewById(R.id.textview_profile_edit_college);
        // adapter over the college list for the drop-down
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.profile_drop_down_entry, colleges);
        collegeField.setAdapter(adapter);
        collegeField.addTextChangedListener(new ProfileEditorFragment.StringValueTextChangeListener(this, collegeField, ProfilesDefs.ProfileField.College));
        collegeField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        collegeField.setNextFocusDownId(R.id.edittext_profile_edit_email);
        // Accepts empty text and any college found case-insensitively. AutoCompleteTextView
        // replaces text it judges invalid with what fixText returns, so an unlisted entry is
        // swapped for the null returned below.
        collegeField.setValidator(new AutoCompleteTextView.Validator(){

            public boolean isValid(CharSequence charSequence) {
                if(charSequence != null && charSequence.length() !=0){
                    String college = charSequence.toString();
                    int i;
                    // A negative result from binarySearch means not found, and only then does the
                    // linear case-insensitive scan run.
                    if((i = Collections.binarySearch(colleges, college, String.CASE_INSENSITIVE_ORDER)) < 0){
                        //not found by the search, fall back to a case-insensitive scan
                        boolean contains = false;
                        // Comparing lengths first skips the equalsIgnoreCase call for candidates
                        // that cannot match.
                        for(final String candidate : colleges){
                            if(candidate.length() == college.length()){
                                if(candidate.equalsIgnoreCase(college)){
                                    contains = true;
                                    break;
                                }
                            }
                        }
                        if(!contains){
                            return false;
                        }
                    }
                }
                return true;
            }

            // Returning null means an entry judged invalid is replaced with nothing.
            public CharSequence fixText(CharSequence charSequence) {
                return null;
            }
        });
        collegeField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    collegeField.setHint("");
                }else{
                    collegeField.setHint(getString(R.string.profile_edit_hint_college));
                }
            }
        });

        // Recomputed on every layout pass so the drop-down offset follows the current root and
        // field heights.
        collegeField.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            public void onGlobalLayout(){
                int rootlayerHeight = collegeField.getRootView().getHeight();
                int height = collegeField.getHeight();
                // Example: with a root height of 1920 and a field height of 100 the difference is
                // 1820, so the else branch sets -(1920 - 200) = -1720. With a root of 200 the
                // difference is 100, below 150, and the offset is just -100.
                if(rootlayerHeight - height < 150) {
                    collegeField.setDropDownVerticalOffset(-height);
                }else{
                    // height << 1 is twice the field height.
                    collegeField.setDropDownVerticalOffset(-(rootlayerHeight-(height << 1)));
                }
            }
        });

        emailField = (EditText_Museo)view.findViewById(R.id.edittext_profile_edit_email);
        emailField.addTextChangedListener(new StringValueTextChangeListener(this, emailField, ProfilesDefs.ProfileField.Email));
        emailField.removeXButton();
        emailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    emailField.setHint("");
                }else{
                    emailField.setHint(getString(R.string.profile_edit_hint_email));
                }
            }
        });
        emailField.setOnClickListener( new View.OnClickListener(){
            public void onClick(View view){
                //clear the field when it still holds the default value
                if (emailField.getText().toString().equals(Profile.DEFAULT_UNAME)){
                    emailField.setText("");
                }
            }
        });

        passwordField = (EditText_Museo)view.findViewById(R.id.edittext_profile_edit_password);
        passwordField.removeXButton();
        verifyField = (EditText_Museo)view.findViewById(R.id.edittext_profile_edit_verify);
        verifyField.removeXButton();
        // One listener object handles focus and text changes for both password fields, so the pair
        // is validated together whichever one changes.
        PasswordFocusAndTextChangeListener passwordListener = new PasswordFocusAndTextChangeListener(this);
        passwordField.setOnFocusChangeListener(passwordListener);
        verifyField.setOnFocusChangeListener(passwordListener);
        passwordField.addTextChangedListener(passwordListener);
        verifyField.addTextChangedListener(passwordListener);

        phoneHeader = view.findViewById(R.id.header_profile_edit_phone);
        phoneField = (EditText_Museo)view.findViewById(R.id.edittext_profile_edit_phone_number);
        phoneField.removeXButton();
        phoneField.addTextChangedListener(new TextWatcher(){
            public void afterTextChanged(Editable editable){

            }

            public void onTextChanged(CharSequence s, int start, int before, int count){

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after){

            }
        });
        phoneField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    phoneField.setHint("");
                }else{
                    phoneField.setHint(getString(R.string.profile_edit_hint_phone));
                }
            }
        });
        phoneField.setOnClickListener( new View.OnClickListener(){
            public void onClick(View view){
                //clear the field when it still holds the default value
                if (phoneField.getText().toString().equals(Profile.DEFAULT_UNAME)){
                    phoneField.setText("");
                }
            }
        });
        // The keyboard's Go or Done action on the phone field starts a save at once.
        phoneField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_GO || i == EditorInfo.IME_ACTION_DONE){
                    // Performs save when the phone number field has "Done" button and is clicked.
                    performSave();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the save has started.
                return false;
            }
        });

        //set initial state of phone stuff invisible.
        phoneHeader.setVisibility(View.GONE);
        // Both the phone header and the phone field start hidden; nothing in this class shows them
        // again.
        phoneField.setVisibility(View.GONE);

        loadingLayout = (ViewGroup)view.findViewById(R.id.layout_editprofile_loading);
        progressBar2 = view.findViewById(R.id.progressbar_editprofile_loading);
        pullUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pull_up_from_bottom);
        pushOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_to_bottom);

        // dismissProgress only starts the push-out animation, so the overlay becomes GONE here
        // when that animation ends.
        pushOutAnimation.setAnimationListener(new Animation.AnimationListener(){
            public void onAnimationStart(Animation animation){

            }

            public void onAnimationEnd(Animation animation){
                loadingLayout.setVisibility(View.GONE);
            }

            public void onAnimationRepeat(Animation animation){
            }
        });

        // start off with progress shown, it is dismissed from the profile callback
        showProgress();
        // User name and email are registered as required before any profile data arrives.
        addRequiredField(ProfilesDefs.ProfileField.UserName);
        addRequiredField(ProfilesDefs.ProfileField.Email);

        // Counts one view of the edit screen each time the views are set up.
        Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen",
            "viewed",
            null, null, null);
    }

    /**
     * Loads the image at genName through the shared image loader; a bitmap that loads is handled
     * like a picked photo, and a failure shows the try-again message if the fragment is still
     * attached.
     */
    protected void loadCustomImage(final String genName, final String absFileName){
        Words2Application.getInstance().getImageLoader().loadImage(genName, new SimpleImageLoader.Listener(){
            public void onImageLoadStarted(String imageUrl, View view){
            }

            // A null bitmap is ignored without any message.
            public void onImageLoadCompleted(final Bitmap bitmap, final boolean shouldCache){
                if(bitmap != null){
                    onImageRequestComplete(bitmap);
                }
            }

            public void onImageLoadFailed(String imageUrl, SimpleImageLoader.ImageLoadError imageLoadError){
                if(isAdded()){
                    showMessage(getString(R.string.common_dialog_try_again_message));
                }
            }
        });
    }

    protected void enableSave(){
        header.setCloseButtonEnabled(true);
    }

    protected void disableSave(){
        header.setCloseButtonEnabled(false);
    }

    /**
     * Reads the college list once per creation; an existing list is cleared instead of replaced,
     * so its contents are rebuilt rather than appended to.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (colleges == null){
            colleges = new ArrayList<String>();
        }else{
            colleges.clear();
        }
        InputStream is = null;
        try {
            is = getResources().openRawResource(R.raw.colleges);
            // Reads the whole resource as one string, then closes the stream before parsing.
            String text = StreamUtils.readFully(is);
            is.close();
            // Splits on line breaks with an optional carriage return and an optional space before
            // them, so "A \r\nB\nC" gives A, B and C.
            String[] data = text.split(" ?\\r?\\n");
            for(final String s : data){
                colleges.add(s);
            }
            // Sorting is what lets the college validator use Collections.binarySearch.
            Collections.sort(colleges);
        } catch (IOException e) {
            // A read failure is reported and the list keeps whatever was added before the failure.
            Words2Application.getInstance().caughtException(e);
        }
    }


    /**
     * Every resume re-arms entry tracking and asks for the soft keyboard to stay hidden.
     */
    public void onResume() {
        super.onResume();

        entryTrackingPending = true;

        //keep the soft keyboard hidden
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Used by hasFieldErrors to keep save disabled for user names with blanks; empty or null text
     * counts as no whitespace.
     */
    private static boolean containsWhitespace(final EditText etName) {
        CharSequence name = etName.getText();
        if (name == null || name.length() == 0) { // null safe
            return false;
        }
        for(int ix=0, len=name.length(); ix < len; ++ix) {
            // isSpaceChar catches Unicode space separators such as a no-break space, and
            // isWhitespace catches tabs and line breaks; either one makes the name count as
            // containing whitespace.
            if (Character.isSpaceChar(name.charAt(ix)) || Character.isWhitespace(name.charAt(ix))){
                return true;
            }
        }
        return false;
    }



    /**
     * May run twice: for a US location it starts a background state lookup and returns, and the
     * lookup calls it again on the UI thread. By then zip and country have already been moved into
     * the Location entry, so the second pass goes straight to sending the requests.
     */
    public void performSave() {
        // Clears any single-field update so that this save's completion is the one that finishes
        // the screen.
        pendingField = null;

        showProgress();
        // Turned off after showProgress so the scroll to the top that showProgress starts does not
        // reset the update state this save is about to set.
        scrollCheckEnabled = false;

        // Zip and country are never sent as their own fields; they are combined into a copy of the
        // current location and removed from pendingValues.
        boolean p = pendingValues.containsKey(ProfilesDefs.ProfileField.ZipCode);
        boolean c = pendingValues.containsKey(ProfilesDefs.ProfileField.Country);
        if(p || c){
            // Copying the profile's location keeps the fields that were not edited, for example a
            // changed zip alone keeps the stored country.
            Profile.ProfileLocation loc = new Profile.ProfileLocation(profile.getLocation());
            if(p){
                loc.setZip((String) pendingValues.get(ProfilesDefs.ProfileField.ZipCode));
                pendingValues.remove(ProfilesDefs.ProfileField.ZipCode);
            }
            if(c){
                loc.setCountry((String) pendingValues.get(ProfilesDefs.ProfileField.Country));
                pendingValues.remove(ProfilesDefs.ProfileField.Country);
            }

            //the state is only sent for US locations, looked up from the zip code
            loc.setState(null);

            // Replaces any earlier Location entry, so the zip or country picked last always wins.
            pendingValues.put(ProfilesDefs.ProfileField.Location, loc);
            if(profile2 != null){
                profile2.setLocation(loc);
            }
            // The state is looked up only for US; other countries are saved with a null state.
            if(loc.getCountry() != null && loc.getCountry().equals(Locale.US.getCountry())){
                final Profile.ProfileLocation usLoc = loc;
                final String zip = zipCodeField.getText().toString();
                // The geocoder call is blocking, so it runs off the UI thread; the lookup mutates
                // usLoc, which is the same object stored under Location, before the save is
                // retried.
                MiscUtils.executeAysncTask(new Runnable() {
                    public void run() {
                        final String state = lookupStateCode(zip, "United States");
                        if (isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    if(state != null){
                                        usLoc.setState(state);
                                    }
                                    // Runs only if the fragment is still attached; otherwise the
                                    // save stops here and the overlay stays up.
                                    performSave();
                                }
                            });
                        }
                    }
                }, null);
                // Returns so nothing is sent before the state is known.
                return;
            }
        }

        // From here on onProfileUpdate ignores incoming profiles, so fields the user edited are
        // not overwritten while the requests run.
        saving = true;

        //add all of the pending fields and values to the update call
        Set<ProfilesDefs.ProfileField> keys = pendingValues.keySet();
        // Parallel arrays: fields[k] is sent with values[k]; i ends equal to the number of pending
        // entries.
        ProfilesDefs.ProfileField[] fields = new ProfilesDefs.ProfileField[keys.size()];
        Object[] values = new Object[fields.length];
        int i = 0;
        // The map's entry order decides the array order; each key stays paired with its own value.
        for(Map.Entry<ProfilesDefs.ProfileField, Object> entry : pendingValues.entrySet()){
            fields[i] =  entry.getKey();
            values[i++] = entry.getValue();
        }


        // With an image, reset takes 2 when an info update is also sent below and 1 when the image
        // is the only request; with no image it takes 1 for the info update.
        if(profileImage != null){
            if(profile2 != null){
                profile2.setImage("picture");
            }
            // With no field changes the image upload uses profileUpdateCallback, which finishes
            // the save; with field changes it uses the inherited imageCallback.
            if(i == 0){
                updateState.reset(1);
                updateProfileImage(profileImage, profileUpdateCallback, ThreadMode.BackgroundThreadCallbackToUIThread);
            }else{
                updateState.reset(2);
                updateProfileImage(profileImage, imageCallback, ThreadMode.BackgroundThreadCallbackToUIThread);
            }
        }else{
            updateState.reset(1);
        }

        //only update pending info if needed
        if(i != 0){
            // The bitwise OR evaluates all four lookups; any change to user name, email, password
            // or phone marks the credentials as changed for the inherited save handling.
            credentialsChanged = pendingValues.containsKey(ProfilesDefs.ProfileField.UserName) |
                                 pendingValues.containsKey(ProfilesDefs.ProfileField.Email) |
                                 pendingValues.containsKey(ProfilesDefs.ProfileField.Password) |
                                 pendingValues.containsKey(ProfilesDefs.ProfileField.Phone);
            // Sent only when there are field changes, and its result goes to the inherited
            // saveCallback.
            updateProfileInfo(fields, values, saveCallback, ThreadMode.BackgroundThreadCallbackToUIThread);
        }

        // Reports profile2, which already holds the new location, gender and image marker set
        // above.
        zTrackProfileState(profile2, "exit_save"); //also clears the entry tracking flag
    }

    /**
     * Sends a profile snapshot to tracking, using "none" for a missing gender or country. The zip
     * is passed as stored and may be null. The entry flag is cleared even when profile is null.
     */
    protected void zTrackProfileState(final Profile profile, final String action){
        if(profile != null){
            String gender = profile.getGender() != null ? profile.getGender() : "none";

            String pictureState = profile.getImage() != null ? "pic" : "no_pic";
            String country = "none";
            String zipCode = "none";
            if(profile.getLocation() != null){
                country = profile.getLocation().getCountry() != null ? profile.getLocation().getCountry() : "none";
                zipCode = profile.getLocation().getZip();
            }
            // Everything before the first 'T' is kept, so a timestamp in date-T-time form is cut
            // to its date part; text without a 'T' is sent unchanged.
            String date = profile.getCreateTime();
            int tIndex = date.indexOf('T');
            if(tIndex != -1){
                date = date.substring(0, tIndex);
            }
            Words2ZTrackHelper.getInstance().countProfiles(action, gender, country, pictureState, date, zipCode, profile.getZid());
        }
        entryTrackingPending = false;
    }

    /**
     * Each profile update hides the overlay unless requests are still out, and refills the form
     * only when no save or single-field update is running, so the user's edits are not replaced
     * while requests are in flight.
     */
    public void onProfileUpdate(Profile profile){
        super.onProfileUpdate(profile);

        // The overlay stays up while updateState reports outstanding requests, for example between
        // the image and info responses of a two-part save.
        if(!updateState.isUpdating()){
            dismissProgress();
        }

        if(isAdded()){
            // A null profile keeps the previous profile2 but still goes on to the reads below.
            if(pendingField == null && !saving){
                if(profile != null){
                    profile2 = profile;
                }

                // The entry event is sent once, with the first profile seen after a resume.
                if(entryTrackingPending){
                    zTrackProfileState(profile2, "entry");
                }

                // Falls back to an empty Profile when the inherited listener is absent, so
                // checkAndSetText always has a default to read.
                Profile defaultProfile = new Profile();
                if(listener != null){
                    defaultProfile = listener.getDefaultProfile();
                }

                checkAndSetText(firstNameField, profile, defaultProfile, ProfilesDefs.ProfileField.FirstName);
                checkAndSetText(lastNameField, profile, defaultProfile, ProfilesDefs.ProfileField.LastName);

                // A zip that is present is written even if the field already has text, unlike the
                // fields filled through checkAndSetText.
                Profile.ProfileLocation location = profile.getLocation();
                if(location != null){
                    if(location.getZip() != null){
                        zipCodeField.setText(location.getZip());
                    }

                    if(location.getCountry() != null){
                        Locale loc = new Locale("", location.getCountry());
                        // The US is shown as its three-letter ISO code and other countries by
                        // their display name in the device's default language.
                        if(loc.getCountry().equals(Locale.US.getCountry())){
                            countryView.setText(loc.getISO3Country());
                        }else{
                            countryView.setText(loc.getDisplayCountry(Locale.getDefault()));
                        }

                        // Matches the zip keyboard to the loaded country once it is known.
                        setZipCodeInputTypeAccordingToLocale(zipCodeField, loc);
                    }
                }

                // Stored codes "m" and "f" map to items 1 and 2 of the gender array, and null or
                // "o" clear the view; any other code leaves the current text as it is.
                String gender = profile.getGender();
                final String[] gens = WFApplication.getInstance().getResources().getStringArray(R.array.zn_gender_array);
                if(gender == null){
                    genderView.setText("");
                }else if(gender.equals("o")){
                    genderView.setText("");
                }else if(gender.equals("m")){
                    genderView.setText(gens[1]);
                }else if(gender.equals("f")){
                    genderView.setText(gens[2]);
                }

                checkAndSetText(collegeField, profile, defaultProfile, ProfilesDefs.ProfileField.College);
                checkAndSetText(usernameField, profile, defaultProfile, ProfilesDefs.ProfileField.UserName);
                checkAndSetText(emailField, profile, defaultProfile, ProfilesDefs.ProfileField.Email);
                checkAndSetText(phoneField, profile, defaultProfile, ProfilesDefs.ProfileField.Phone);

                // The avatar shows the upper-cased first letter of the first name, or of the user
                // name when the first name is empty, and no letter when both are empty.
                String initialLetter = "";
                if(firstNameField.getText().length() != 0){
                    initialLetter = StringUtils.firstLetterUpper(firstNameField.getText().toString());
                }else if(usernameField.getText().length() != 0){
                    initialLetter = StringUtils.firstLetterUpper(usernameField.getText().toString());
                }
                AvatarViewData data = AvatarViewData.builder().avatarUrl(profile.getImage())
                        .avatarWidth(Words2UXMetrics.icon40Width)
                        .avatarHeight(Words2UXMetrics.icon40Height)
                        .editOverlayVisibility(View.VISIBLE)
                        .letterText(initialLetter)
                        .build();

                avatarView.loadAvatar(data);

                // Reads the inherited profile, not the one passed in; the zip field stays editable
                // with a hint only for US, and for other countries it loses its hint and focus.
                if(this.profile != null && this.profile.getLocation() != null && this.profile.getLocation().getCountry()!=null){
                    if(this.profile.getLocation().getCountry().equals(Locale.US.getCountry())){
                        zipCodeField.setHint(getResources().getString(R.string.profile_edit_hint_zip));
                        zipCodeField.setFocusableInTouchMode(true);
                    }else{
                        zipCodeField.setHint("");
                        zipCodeField.setFocusable(false);
                    }
                }
            }
        }
    }

    /**
     * Fills a field only while it is empty, preferring the profile's value and then the default
     * profile's. Text the user has already typed is never replaced.
     */
    protected void checkAndSetText(final EditText field, final Profile profile, final Profile defaultProfile, final ProfilesDefs.ProfileField key){
        if(profile.getField(key)!=null && field.getText().length()==0){
            field.setText(profile.getField(key).toString());
        }else if(defaultProfile.getField(key)!=null && field.getText().length()==0){
            field.setText(defaultProfile.getField(key).toString());
        }
    }

    /**
     * Records the change through onCountryChange before updating the label, then adjusts the zip
     * keyboard; a null or empty code passes a null locale.
     */
    protected void onCountrySelected(String countryName, String countryCode){
        onCountryChange(countryView, countryCode);
        countryView.setText(countryName);
        // A locale built with an empty language and the country code is enough for the
        // country-specific zip input type.
        Locale loc = countryCode != null && countryCode.length() != 0 ? new Locale("", countryCode) : null;
        setZipCodeInputTypeAccordingToLocale(zipCodeField, loc);
    }

    /**
     * The gender array is indexed by the enum ordinal, so both must list the same order. Ordinal 0
     * stands for no choice: it sends null, clears the view and stores null in profile2.
     */
    protected void onGenderSelected(Profile.ProfileLocation.ProfileGender g){
        String gender = g.toString();
        String[] gens = WFApplication.getInstance().getResources().getStringArray(R.array.zn_gender_array);
        final String genderDisplay = gens[g.ordinal()];
        // genderDisplay is read from the array before this check, so an array shorter than the
        // enum throws earlier, on the lookup.
        if(genderDisplay != null && g.ordinal() == 0){
            gender = null;
            genderView.setText("");
        }else{
            genderView.setText(genderDisplay);
        }
        onGenderChange(genderView, gender);

        if(profile2 !=null){
            profile2.setGender(gender);
        }
    }

    /**
     * The header passes its clicks here, and only the back button is acted on; the keyboard is
     * hidden before the exit logic runs.
     */
    public void onClick(View view){

        final int id = view.getId();
        if(id == R.id.button_headerwithback_back){
            hideSoftKeyboard();
            onBackButtonClicked();
        }
    }

    /**
     * Re-running the password pair check also recomputes the save button.
     */
    public void onKeyboardShown(){
        //re-validate the repeated password
        onRepeatPasswordChange(passwordField, verifyField);
    }

    /**
     * Decides between waiting, exiting and asking the listener to save or discard, based on
     * progress, field errors, pending values and a picked image.
     */
    public void onBackButtonClicked(){
        Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen",
            "clicked",
            "back", null, null);

        // While progress shows, the first press only warns; a second press hides the overlay,
        // drops the pending field and exits.
        if(progressShowing){
            // exitWarningShown is never reset in this class, so once it is set every later press
            // during progress exits straight away.
            if(!exitWarningShown){
                //a save is in progress, warn once before allowing exit
                exitWarningShown = true;
                Toast.makeText(getActivity(), getString(R.string.profile_edit_already_updating), Toast.LENGTH_SHORT).show();
            }else{
                dismissProgress();
                pendingField = null;
                listener2.onProfileEditExit();
            }
        }else{
            //if clicking the back button and the field has the focus, remove the focus.
            if(emailField.hasFocus()){
                emailField.clearFocus();
            }
            if(zipCodeField.hasFocus()){
                zipCodeField.clearFocus();
            }
            if(verifyField.hasFocus()){
                verifyField.clearFocus();
            }
            if(passwordField.hasFocus()){
                passwordField.clearFocus();
            }

            //if no edits or fields in error state, back out
            boolean hasFieldErrors = hasFieldErrors();
            // Nothing to save and no errors: exit directly, unless a single-field update is still
            // running, in which case the overlay is shown and the listener is asked to exit.
            if(!hasFieldErrors && pendingValues.isEmpty() && profileImage == null){
                // pendingField is cleared here before onRequestExit, the same way
                // onBackButtonClicked does in its other branches.
                if(pendingField != null){
                    Toast.makeText(getActivity(), getString(R.string.profile_edit_already_updating), Toast.LENGTH_SHORT).show();
                    showProgress();
                    pendingField = null;
                    listener2.onRequestExit();
                }else{
                    listener2.onProfileEditExit();
                }
            }else if(!hasFieldErrors && (!pendingValues.isEmpty() || profileImage != null)){
                // Valid edits or a new image go to the listener to offer saving.
                listener2.onProfileEditSaveChanges();
            }else if(hasFieldErrors){
                // Any field error routes to the discard choice, even when nothing is pending.
                listener2.onProfileEditDiscardChanges();
            }
        }
    }

    /**
     * An empty or null message is treated as success and asks the listener to exit; otherwise the
     * message is shown and the screen stays.
     */
    protected void onSaveComplete(final String message) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable(){
                public void run(){
                    dismissProgress();
                    // StringUtils.isEmpty covers both null and "", so onSaveComplete(null) from
                    // profileUpdateCallback counts as success.
                    if (!StringUtils.isEmpty(message)) {
                        showMessage(message);
                    }
                    else{
                        listener2.onRequestExit();
                    }
                }
            });
        }
    }

    /**
     * The error text passed in is not shown; the user always sees the generic profile error
     * string.
     */
    protected void onSaveError(String error) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable(){
                public void run(){
                    dismissProgress();
                    showMessage(getString(R.string.profile_edit_error));
                }
            });
        }
    }

    /**
     * Re-enables the scroll check that performSave turns off.
     */
    public void enableScrollCheck(){
        scrollCheckEnabled = true;
    }

    /**
     * Returns the server response text as the error message and ignores the numeric argument.
     */
    protected String getErrorMessage(int i, String httpResponse) {
        return httpResponse;
    }

    /**
     * Sets the flag at once but changes the view on the UI thread; the overlay is animated in only
     * when it is not already visible, so repeated calls do not restart the animation.
     */
    protected void showProgress() {
        progressShowing = true;
        if(isAdded()){
            getActivity().runOnUiThread(new Runnable(){
                public void run(){
                    if(loadingLayout.getVisibility() != View.VISIBLE){
                        loadingLayout.startAnimation(pullUpAnimation);
                        loadingLayout.setVisibility(View.VISIBLE);
                        // Scrolls to the top, where the overlay sits; performSave turns off the
                        // scroll check so this scroll is not taken as the user cancelling.
                        scrollView.smoothScrollTo(0,0);
                    }
                }
            });
        }

    }

    /**
     * Only starts the push-out animation when the overlay is not GONE; the animation's end
     * listener hides it.
     */
    protected void dismissProgress() {
        progressShowing = false;
        if(isAdded()){
            getActivity().runOnUiThread(new Runnable(){
                public void run(){
                    if(loadingLayout.getVisibility() != View.GONE){
                        loadingLayout.startAnimation(pushOutAnimation);
                    }
                }
            });
        }
    }


    /**
     * String values pass through checkEmpty before checkAndSet records or rejects them, and the
     * save button is recomputed from the new state.
     */
    public ValidatorResult onFieldChange(TextView textView, Object val, ProfilesDefs.ProfileField key) {
        ValidatorResult vr = checkAndSet(key, val instanceof String ? checkEmpty((String)val) : val);
        enableOrDisableSaveAction();
        return vr;
    }

    /**
     * Save is allowed only when no update is running, the password and its repeat pass validation,
     * no field is in error, and there is a pending value or a new image. Example: an empty
     * password pair that checks as valid still leaves save off until something is edited.
     */
    protected boolean canUserProceed(){
        //get our error states and requirement and return whether save is enabled
        boolean userCanProceed = false;
        // Nothing can be saved while a previous update is still counted as running.
        if(!updateState.isUpdating()){
            EditText_Museo  val1 = passwordField;
            EditText_Museo  val2 = verifyField;
            String val1s = val1.getText().toString();
            Profile.ProfilePassword val1Wrapper = new Profile.ProfilePassword(checkEmpty(val1s));
            ValidatorResult vr = check(ProfilesDefs.ProfileField.Password, val1Wrapper);
            //only compare repeat if the password itself is valid
            if (vr.wasSuccessful()) {
                String val2s = val2.getText().toString();
                if (passwordRepeatValidator.isValid(val1Wrapper.getPassword(), checkEmpty(val2s))) {
                    userCanProceed=true;
                }
            }

            // hasFieldErrors is checked only after the password pair passes; if either check fails
            // the result stays false.
            if(userCanProceed){
                //if there are field errors, then cannot save
                if(hasFieldErrors()){
                    userCanProceed = false;
                }else{
                    //save is possible with pending field changes or a new image
                    userCanProceed = !pendingValues.isEmpty() || profileImage != null;
                }
            }
        }
        return userCanProceed;
    }

    /**
     * Besides the fields' own error states, an empty user name or one containing whitespace also
     * counts as an error.
     */
    private boolean hasFieldErrors(){
        return usernameField.isInErrorState() ||
                TextUtils.isEmpty(usernameField.getText()) ||
                containsWhitespace(usernameField) ||
                emailField.isInErrorState() ||
                phoneField.isInErrorState() ||
                zipCodeField.isInErrorState() ||
                verifyField.isInErrorState() ||
                passwordField.isInErrorState() ||
                collegeField.isInErrorState();
    }

    /**
     * Single point where the header's save button follows canUserProceed.
     */
    protected void enableOrDisableSaveAction() {
        if(canUserProceed()){
            enableSave();
        }else{
            disableSave();
        }
    }

    /**
     * The list offered depends on whether the inherited listener supplies an image URL from
     * getFacebookImageUrl; with one, the longer array adds an option to use that image.
     */
    protected void showPhotoPickerDialog() {
        Words2ZTrackHelper.getInstance().countFlowsProfile("photo_selection", "viewed", null, null, null);

        final AlertDialog.Builder builder = createDialogBuilder(false);
        String genName = null;
        if(listener != null){
            genName = listener.getFacebookImageUrl();
        }
        final String facebookImageUrl = genName;

        // The choice of array resource must match the switch indexes below, with "no image" at
        // index 3 in the longer list and at index 2 in the shorter one.
        int array = genName == null ? R.array.zn_image_choice_array : R.array.zn_image_choice_array_with_facebook;

        builder.setItems(array, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialogInterface, int i){
                boolean hasFacebookOption = facebookImageUrl != null;

                // hasFacebookOption is computed from the same URL that chose the array, so the
                // index mapping always matches the list that was shown.
                if(hasFacebookOption){
                    switch(i){
                        case 0:
                            openGallery();
                            break;
                        case 1:
                            takePhoto();
                            break;
                        case 2:
                            loadCustomImage(facebookImageUrl, null);
                            break;
                        case 3:
                            onSelectNoImage();
                            break;
                        default:
                            break;
                    }
                }else{
                    switch(i){
                        case 0:
                            openGallery();
                            break;
                        case 1:
                            takePhoto();
                            break;
                        case 2:
                            onSelectNoImage();
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Lists countries from Words2CountryAdapter; a country entry calls onCountrySelected with its
     * name and code, and a cancel changes nothing.
     */
    protected void showCountryPickerDialog(final boolean showNoneOption) {
        final AlertDialog.Builder builder = createDialogBuilder(false);
        final Words2CountryAdapter adapter = new Words2CountryAdapter(getActivity(), showNoneOption);

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                ScrollableListData sld = adapter.getData(i);
                // Only country entries are acted on; selecting any other kind of row does nothing.
                if (sld instanceof Words2CountryAdapter.CountryCategory) {
                    Locale selectedLocale = ((Words2CountryAdapter.CountryCategory)sld).getLocale();

                    String countryCode = null;

                    //this is only false if country not selected in ui
                    if (selectedLocale != null) {
                        countryCode = selectedLocale.getCountry();
                    }
                    // The code stays null when the entry has no locale, which onCountrySelected
                    // passes on as a null locale.
                    onCountrySelected(adapter.getName(i), countryCode);
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        }).create().show();
    }

    /**
     * Shows the gender strings and turns the tapped index into the enum value at that position.
     */
    protected void showGenderPickerDialog() {
        final AlertDialog.Builder builder = createDialogBuilder(false);
        final String[] gens = WFApplication.getInstance().getResources().getStringArray(R.array.zn_gender_array);

        builder.setItems(gens, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                //enum element order must match the values in zn_gender_array
                final Profile.ProfileLocation.ProfileGender gender =  Profile.ProfileLocation.ProfileGender.values()[i];
                // Index i comes from the same array that onGenderSelected indexes by ordinal, so
                // both lookups stay aligned.
                onGenderSelected(gender);
            }

        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
            }
        }).create().show();
    }

    /**
     * The center argument is not read; every picker dialog is built the same way.
     */
    private AlertDialog.Builder createDialogBuilder(boolean center){
        return new AlertDialog.Builder(getActivity(), 5);
    }

    /**
     * Handles the camera result; any other result code does nothing and leaves the overlay as it
     * was.
     */
    public void handleTakePhotoResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            showProgress();
            handleTakePhotoFinalResult(resultCode, data);
        }

    }

    /**
     * Decodes the photo the camera wrote to tempImageUri on a background thread, because decoding
     * and EXIF reading touch the file.
     */
    public void handleTakePhotoFinalResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            showProgress();
            MiscUtils.executeAysncTask(new Runnable() {
                public void run() {
                    // load the captured image from the output uri given to the camera
                    String imagePath = tempImageUri.getPath();
                    // A failed decode ends silently; the overlay shown above is not dismissed in
                    // this path.
                    Bitmap bitmap = loadScaledBitmap(imagePath);
                    if (bitmap != null) {
                        onImageRequestComplete(applyExifOrientation(imagePath, bitmap));
                    }
                }
            },null);
        }
    }
    /**
     * Shared by the camera and gallery paths.
     */
    private static Bitmap loadScaledBitmap(final String imagePath){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 8 keeps one pixel in eight along each side, so a 4000 x 3000 photo
        // decodes to 500 x 375, one sixty-fourth of the pixels.
        options.inSampleSize = 8;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * Reads the file's EXIF orientation and rotates or flips the bitmap to match; orientations not
     * listed return the bitmap as decoded.
     */
    private static Bitmap applyExifOrientation(final String imagePath, Bitmap bitmap) {
        try {
            final ExifInterface exif = new ExifInterface(imagePath);
            // A file without the orientation tag reads as ORIENTATION_NORMAL and falls through to
            // the default branch.
            final int orientationAttr = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch(orientationAttr){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = MiscUtils.rotateBitmap(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = MiscUtils.rotateBitmap(bitmap, 270);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = MiscUtils.rotateBitmap(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    bitmap = MiscUtils.flipBitmap(bitmap, true);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    bitmap = MiscUtils.flipBitmap(bitmap, false);
                    break;
                default:
                    break;
            }
        } catch (IOException ex) {
            // When the EXIF data cannot be read, the error is reported and the unrotated bitmap is
            // still returned.
            Words2Application.getInstance().caughtException(ex);
        }
        // Returns whichever bitmap the switch produced, which is the input itself when no
        // transform applied.
        return bitmap;
    }

    //***********FUNCTIONS FOR PROFILE IMAGE*************/

    @Override
    protected void onImageRequestComplete(Bitmap paramBitmap)
    {
        // Called from background threads as well, so the super call runs there and only the avatar
        // update is posted to the UI thread.
        super.onImageRequestComplete(paramBitmap);
        // Skips the display when the bitmap is null or the fragment is no longer attached.
        if ((paramBitmap != null) && (isAdded())) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    showAvatarBitmap(paramBitmap);
                }
            });
        }
    }

    /**
     * Starts the gallery picker, asking for a square crop written as JPEG to tempImageUri; the
     * result comes back through handleOpenGalleryResult.
     */
    protected void openGallery(){
        Intent localIntent;
        // Below KitKat the content chooser is used; from KitKat on the intent uses ACTION_PICK.
        if(Utils.isLowerThanKitkat()) {
            localIntent = new Intent(Intent.ACTION_GET_CONTENT);
        }else{
            localIntent = new Intent(Intent.ACTION_PICK);
        }
        localIntent.setType("image/*");
        // These extras request a 1:1 crop; they only matter to a picker that reads them.
        localIntent.putExtra("crop", "true");
        localIntent.putExtra("aspectX", 1);
        localIntent.putExtra("aspectY", 1);

        // The temp URI is created lazily on first use; if it cannot be made, the user sees the
        // image-failure message and nothing is launched.
        if(tempImageUri == null && !setTempImageUri()){
            showMessage(getString(R.string.zn_profile_account_image_failure));
        }else{
            localIntent.putExtra("output", tempImageUri);
            localIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            getActivity().startActivityForResult(localIntent, listener.getReqCodePickImage());
        }
    }

    /**
     * Launches the camera with its output going to tempImageUri; crop extras are added only on
     * devices where Utils reports cropping and the version is below KitKat.
     */
    protected void takePhoto(){
        Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Both conditions must hold, so devices from KitKat on never get the crop extras.
        if (Utils.canCrop(getActivity().getApplicationContext()) && Utils.isLowerThanKitkat()){
            localIntent.putExtra("crop","true");
            localIntent.putExtra("aspectX", 1);
            localIntent.putExtra("aspectY", 1);
        }
        //Assigns the output file name
        if (tempImageUri == null && !setTempImageUri()){
            // Same lazy creation of the temp URI as openGallery, with the same failure message.
            showMessage(getString(R.string.zn_profile_account_image_failure));
        }else{
            localIntent.putExtra("output", tempImageUri);
            // Starting the camera can throw, for example when no activity handles the capture
            // intent; that case is reported and shown as a camera-unavailable dialog.
            try{
                getActivity().startActivityForResult(localIntent, listener.getReqCodeTakeImage());
            }catch(Exception e){
                // the camera activity could not be started
                Words2Application.getInstance().caughtException(e);
                // The dialog has only an OK button, whose listener does nothing beyond closing it.
                ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                BasicConfirmationDialogData _BasicData = new BasicConfirmationDialogData(getActivity(),
                        getString(R.string.dialog_error), null,
                        0, getString(R.string.profile_camera_is_not_available),
                        getString(R.string.common_dialog_ok), null);
                builder.setBasicData(_BasicData);
                builder.setPositiveListener(new View.OnClickListener() {
                    public void onClick(View view) {
                    }
                });
                android.app.AlertDialog dialog = builder.getResult();
                dialog.show();
            }
        }

    }

    /**
     * Needs both a success code and a result intent; the bitmap is then decoded off the UI thread
     * and shown through onImageRequestComplete.
     */
    public void handleOpenGalleryResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            showProgress();
                // When getGalleryBitmap returns null, the overlay shown above stays up.
                MiscUtils.executeAysncTask(new Runnable() {
                    public void run() {
                        final Bitmap localBitmap = getGalleryBitmap(data);
                            if (localBitmap != null) {
                                onImageRequestComplete(localBitmap);
                            }
                        }
                }, null);
        }
    }


    /**
     * Resolves the picked URI to a file path through the DATA column and decodes a scaled,
     * EXIF-oriented bitmap. Without a path, or if that decode fails, the image is decoded at full
     * size through the content resolver. Any exception or OutOfMemoryError is reported and the
     * result is then null.
     */
    public Bitmap getGalleryBitmap(Intent data) {
        int position = 0;
        Bitmap bitmap = null;
        String imagePath = null;
        Cursor c = null;

        try {
            // data must not be null here; handleOpenGalleryResult checks that before calling.
            Uri _URI = data.getData();

            String[] filePath = {MediaStore.Images.Media.DATA};
            // Only the first row is read; a null cursor or an empty result leaves imagePath null.
            c = getActivity().getContentResolver().query(_URI, filePath, null, null, null);
            if (c != null && c.moveToFirst()) {
                position = c.getColumnIndex(filePath[0]);
                // getColumnIndex returns -1 for a missing column, which is skipped here.
                if (position >= 0) {
                    imagePath = c.getString(position);
                }
            }

            // A path that decodes returns at once; a null decode falls through to the resolver
            // below.
            if (imagePath != null) {
                bitmap = loadScaledBitmap(imagePath);
                if (bitmap != null) {
                    return applyExifOrientation(imagePath, bitmap);
                }
            }

            // No file that can be read behind the URI: decode the picture through the resolver.
            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), _URI);

        } catch (Exception ex) {
            // Any failure, including the resolver decode, leaves bitmap as whatever was last
            // assigned, which is null unless the scaled decode succeeded and only the orientation
            // step failed.
            Words2Application.getInstance().caughtException(ex);
        } catch (OutOfMemoryError ex) {
            Words2Application.getInstance().caughtException(ex);
        } finally {
            // The cursor is closed on every path, including the early return and the exceptions.
            if (c != null)
                c.close();
        }

        return bitmap;
    }

    /**
     * Looks up the US state code for a zip code through the geocoder.
     */
    private String lookupStateCode(final String zipCode, final String country){
        // Geocoder.isPresent is false when the device has no geocoding backend; the state is then
        // skipped and the location is saved without one.
        if(!Geocoder.isPresent()){
            Log.e(TAG6, "No geocoder present, state will not be saved!");
            return null;
        }

        Geocoder geocoder;
        try {
            // An English geocoder is used so the country-name check below compares against English
            // text.
            geocoder = new Geocoder(getActivity(), Locale.ENGLISH);
        }catch(Exception ex) {
            Words2Application.getInstance().caughtException(ex);
            return null;
        }

        StringBuilder b = new StringBuilder();
        // The query is formed as "zip, country", for example "10001, United States", and at most
        // one result is asked for.
        b.append(zipCode).append(", ").append(country);
        List<Address> addresses = null;
        try {
            // A failed lookup is reported and treated as no result, so the method returns null.
            addresses = geocoder.getFromLocationName(b.toString(), 1);
        } catch (Exception ex) {
            Words2Application.getInstance().caughtException(ex);
        }
        String state = null;
        if(addresses != null && !addresses.isEmpty()){
            Address address = addresses.get(0);
            // The state is mapped to its code only when the first match is in the United States;
            // other matches return null.
            if(address.getCountryName().equals("United States")){
                state = LocationUtils.codeFromState(address.getAdminArea());
            }
        }
        return state;
    }

    /**
     * Tells the shared image loader that the user's profile image has changed.
     */
    protected void onProfileImageUpdated(Bitmap paramBitmap)
    {
        Words2Application.getInstance().getImageLoader().onUserProfileImageUpdated();
    }

}
