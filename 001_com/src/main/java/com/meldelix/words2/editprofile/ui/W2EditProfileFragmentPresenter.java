/*
 * Drives the edit-profile screen's cells from one presenter. The constructor wires every cell to
 * this presenter. initialize() looks up the account id, loads the profile on a worker thread and
 * fills each cell's original value on the main thread. The back button then exits, saves or asks
 * before discarding, based on field errors and pending changes. A save may first look up the US
 * state off the main thread. It then runs up to two requests, fields and picture, counted in
 * pendingSaves. The last request to finish decides between a toast and leaving the screen.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.analytics.domain.ZTrackManager;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.editprofile.domain.UpdateProfileUseCase;
import com.meldelix.words2.editprofile.domain.UpdateProfileUseCaseData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileDialogNavigator;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesController;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.zlmc.data.ThreadMode;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of the edit-profile screen: loads the current user's profile into the cells, and on
 * back saves the edited fields (and a new picture), asks before dropping edits that are in error,
 * or just leaves.
 */
public class W2EditProfileFragmentPresenter extends BaseFragmentPresenter<EditProfileFragmentView>
        implements EditProfileFragmentPresenter, EditProfileBaseCellPresenter.Interactor {
    /**
     * Checked in onActivityResult; results with any other request code are ignored.
     */
    private static final int REQUEST_OPEN_GALLERY = 0;
    private static final int REQUEST_TAKE_PHOTO = 1;

    private final EditProfileUsernamePicturePresenter usernamePicturePresenter;
    private final EditProfileBaseCellPresenter firstNamePresenter;
    private final EditProfileBaseCellPresenter lastNamePresenter;
    private final EditProfileCountryPresenter countryPresenter;
    private final EditProfileGenderPresenter genderPresenter;
    private final EditProfileCollegePresenter collegePresenter;
    private final EditProfileBaseCellPresenter emailPresenter;
    private final EditProfilePasswordPresenter passwordPresenter;
    private final EditProfileDialogNavigator dialogNavigator;
    private final Words2Application application;
    private final Words2ZTrackHelper trackHelper;
    private final ExceptionLogger exceptionLogger;
    private final UpdateProfileUseCase updateProfileUseCase;
    private final ProfilesController profilesController;
    private final RNHelper rnHelper;

    /**
     * The order here is the order the view lists the cells, and the order in which updated values
     * enter the save map.
     */
    private final List<EditProfileBaseCellPresenter> cells = new ArrayList<>();
    /**
     * Stays null until a profile loads. Tracking and setGender then do nothing, and a location
     * save starts from no previous location.
     */
    private Profile profile;
    /**
     * Null when the account lookup throws. The screen then shows empty cells, and any save exits
     * without sending anything.
     */
    private String zid;
    private boolean pickerShowing;
    /**
     * True from the start of a save, or of the state lookup before it, until the last pending
     * request reports back.
     */
    private boolean saving;
    /**
     * Set on the first back press during a save; the next back press leaves.
     */
    private boolean exitWarningShown;
    /**
     * Number of save requests still running, 0 to 2: one for the fields, one for the picture.
     */
    private int pendingSaves;
    /**
     * Sticky across both requests: one failure is enough to keep the user on the screen.
     */
    private boolean saveFailed;

    @Inject
    public W2EditProfileFragmentPresenter(EditProfileFragmentView view,
                                          EditProfileUsernamePicturePresenter usernamePicturePresenter,
                                          EditProfileBaseCellPresenter firstNamePresenter,
                                          EditProfileBaseCellPresenter lastNamePresenter,
                                          EditProfileCountryPresenter countryPresenter,
                                          EditProfileGenderPresenter genderPresenter,
                                          EditProfileCollegePresenter collegePresenter,
                                          EditProfileBaseCellPresenter emailPresenter,
                                          EditProfilePasswordPresenter passwordPresenter,
                                          EditProfileDialogNavigator dialogNavigator,
                                          Words2Application application,
                                          Words2ZTrackHelper trackHelper,
                                          ZTrackManager ztrackManager,
                                          ExceptionLogger exceptionLogger,
                                          UpdateProfileUseCase updateProfileUseCase,
                                          ProfilesController profilesController,
                                          RNHelper rnHelper) {
        super(view);
        this.usernamePicturePresenter = usernamePicturePresenter;
        this.firstNamePresenter = firstNamePresenter;
        this.lastNamePresenter = lastNamePresenter;
        this.countryPresenter = countryPresenter;
        this.genderPresenter = genderPresenter;
        this.collegePresenter = collegePresenter;
        this.emailPresenter = emailPresenter;
        this.passwordPresenter = passwordPresenter;
        this.dialogNavigator = dialogNavigator;
        this.application = application;
        this.trackHelper = trackHelper;
        this.exceptionLogger = exceptionLogger;
        this.updateProfileUseCase = updateProfileUseCase;
        this.profilesController = profilesController;
        this.rnHelper = rnHelper;

        // The three plain text cells share one class; the field decides hint, background and checks.
        firstNamePresenter.setProfileField(ProfileField.FirstName);
        lastNamePresenter.setProfileField(ProfileField.LastName);
        emailPresenter.setProfileField(ProfileField.Email);

        cells.add(usernamePicturePresenter);
        cells.add(firstNamePresenter);
        cells.add(lastNamePresenter);
        cells.add(countryPresenter);
        cells.add(genderPresenter);
        cells.add(collegePresenter);
        cells.add(emailPresenter);
        cells.add(passwordPresenter);
        // Every cell reports changes and picker requests back through the Interactor methods
        // below.
        for (EditProfileBaseCellPresenter cell : cells) {
            cell.setInteractor(this);
            cell.setInteractable();
        }
    }

    @Override
    public void initialize(boolean isForce) {
        trackHelper.countFlowsProfile("edit_profile_screen", "viewed", null, null, null, null);
        try {
            // Any exception while reading the user leaves zid null rather than failing the screen.
            zid = Long.toString(application.getUserCenter().getUser().getMeldelixAccountId());
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }
        if (zid == null) {
            showCells();
            return;
        }
        // isForce is passed to the controller; the result is observed on the main thread because
        // it touches the cells.
        registerSubscription(profilesController.getProfileObservable(zid, isForce)
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profiles -> {
                    // Only the first profile is used. The cells are shown even for an empty list
                    // or an error, so the spinner is always dismissed.
                    if (profiles != null && !profiles.isEmpty()) {
                        onProfileLoaded(profiles.get(0));
                    }
                    showCells();
                }, throwable -> {
                    exceptionLogger.caughtException(throwable);
                    showCells();
                }));
    }

    private void onProfileLoaded(Profile profile) {
        this.profile = profile;
        trackProfileState("entry");

        usernamePicturePresenter.setOriginalText(profile.getUserName());
        firstNamePresenter.setOriginalText(profile.getFirstName());
        lastNamePresenter.setOriginalText(profile.getLastName());
        emailPresenter.setOriginalText(profile.getEmail());
        collegePresenter.setOriginalText(profile.getCollege());

        Profile.ProfileLocation location = profile.getLocation();
        if (location != null) {
            countryPresenter.setOriginalZip(location.getZip());
            if (location.getCountry() != null) {
                // The Locale has no language and only the stored country code. US shows its
                // three-letter code, "USA". Other countries show the display name in the device
                // language, for example "DE" gives "Germany" on an English device.
                Locale locale = new Locale("", location.getCountry());
                boolean isUS = locale.getCountry().equals(Locale.US.getCountry());
                countryPresenter.setOriginalText(isUS ? locale.getISO3Country() : locale.getDisplayCountry(Locale.getDefault()));
                countryPresenter.setZipVisibility(isUS);
                countryPresenter.setZipCodeInputTypeAccordingToLocale(locale);
            }
        }

        // The gender labels are indexed like ProfileGender: none, male, female.
        String gender = profile.getGender();
        String[] genders = application.getResources().getStringArray(R.array.zn_gender_array);
        // "m" maps to index 1 and "f" to index 2; anything else, including null, leaves the cell
        // blank.
        if ("m".equals(gender)) {
            genderPresenter.setOriginalText(genders[1]);
        } else if ("f".equals(gender)) {
            genderPresenter.setOriginalText(genders[2]);
        } else {
            genderPresenter.setOriginalText("");
        }

        // The avatar letter comes from the first name, or the username when that is empty. For
        // example "alex" gives "A"; if both are empty, no letter is shown.
        String name = !TextUtils.isEmpty(profile.getFirstName()) ? profile.getFirstName() : profile.getUserName();
        usernamePicturePresenter.setAvatarViewData(AvatarViewData.builder()
                .avatarUrl(profile.getImage())
                .avatarWidth(Words2UXMetrics.fiftySixDp)
                .avatarHeight(Words2UXMetrics.fiftySixDp)
                .editOverlayVisibility(View.VISIBLE)
                .letterText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase(Locale.getDefault()))
                .build());
    }

    private void showCells() {
        if (view == null) {
            return;
        }
        // The view gets its own list holding the same cells.
        view.setPresenters(new ArrayList<RecyclerViewPresenter>(cells));
        view.dismissProgressSpinner();
        // Runs after the cells are set, so the save button reflects the loaded values.
        enableOrDisableSaveAction();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The image navigator starts the camera with code 1 and the gallery with code 0.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            usernamePicturePresenter.handleTakePhotoResult(resultCode);
        } else if (requestCode == REQUEST_OPEN_GALLERY) {
            usernamePicturePresenter.handleOpenGalleryResult(resultCode, data);
        }
    }

    @Override
    public void onKeyboardShown() {
        // Re-validates the repeated password.
        passwordPresenter.onRepeatPasswordChange();
    }

    @Override
    public void onBackButtonClicked() {
        trackHelper.countFlowsProfile("edit_profile_screen", "clicked", "back", null, null, null);

        if (saving) {
            // A save is in progress: warn once, leave on the second press.
            if (!exitWarningShown) {
                exitWarningShown = true;
                showMessage(R.string.profile_edit_already_updating);
            } else {
                dismissProgressSpinner();
                exit();
            }
            return;
        }

        // Three cases. No errors and no changes exits. No errors with changes saves. Any error
        // asks before discarding, even when nothing changed.
        boolean hasFieldErrors = hasFieldErrors();
        if (!hasFieldErrors && !hasPendingChanges()) {
            exit();
        } else if (!hasFieldErrors) {
            save();
        } else {
            showDiscardDialog();
        }
    }

    private void showDiscardDialog() {
        BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getActivity(), null, null, 0,
                application.getString(R.string.profile_edit_discard_changes),
                application.getString(R.string.dialog_yes), application.getString(R.string.dialog_no));
        // Only Yes leaves the screen; No and neutral do nothing here, so the edits stay.
        dialogData.setFragmentDialogOnClickListener(new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
            @Override
            public void onPositiveClicked() {
                exit();
            }

            @Override
            public void onNeutralClicked() {
            }

            @Override
            public void onNegativeClicked() {
            }
        });
        dialogNavigator.execute((ConfirmationDialogData) dialogData);
    }

    private boolean hasFieldErrors() {
        String username = usernamePicturePresenter.getText();
        // An empty username, or one with any whitespace such as "john doe", counts as an error
        // before the cells are checked.
        if (TextUtils.isEmpty(username) || username.matches(".*\\s.*")) {
            return true;
        }
        for (EditProfileBaseCellPresenter cell : cells) {
            if (cell.isInErrorState()) {
                return true;
            }
        }
        // The password cell is checked again even though it was already asked for its error state
        // in the loop.
        return !passwordPresenter.checkPasswordOK();
    }

    private boolean hasPendingChanges() {
        // A newly chosen picture counts as a change even when no text field was edited.
        if (usernamePicturePresenter.getProfileImage() != null) {
            return true;
        }
        for (EditProfileBaseCellPresenter cell : cells) {
            if (cell.isUpdated()) {
                return true;
            }
        }
        return false;
    }

    private void save() {
        Map<ProfileField, Object> values = new LinkedHashMap<>();
        // Updated values are merged in cell order; a key given by two cells keeps the later cell's
        // value.
        for (EditProfileBaseCellPresenter cell : cells) {
            if (cell.isUpdated()) {
                values.putAll(cell.getUpdatedValues());
            }
        }

        // Country and zip go to the server as one location; the state is sent only for US zips.
        boolean zipChanged = values.containsKey(ProfileField.ZipCode);
        boolean countryChanged = values.containsKey(ProfileField.Country);
        if (zipChanged || countryChanged) {
            // Built from the loaded profile's location, or from null when no profile loaded; only
            // the parts that changed are set below.
            Profile.ProfileLocation location = new Profile.ProfileLocation(profile != null ? profile.getLocation() : null);
            if (zipChanged) {
                // Zip and country leave the map and travel inside Location instead. For example,
                // {FirstName, ZipCode} becomes {FirstName, Location}.
                location.setZip((String) values.remove(ProfileField.ZipCode));
            }
            if (countryChanged) {
                location.setCountry((String) values.remove(ProfileField.Country));
            }
            // Cleared on every location change; only the US branch below sets it again.
            location.setState(null);
            values.put(ProfileField.Location, location);
            if (Locale.US.getCountry().equals(location.getCountry())) {
                // The geocoder blocks on the network, so the state is looked up off the main thread
                // and the save goes on when it is known.
                saving = true;
                registerSubscription(Observable.fromCallable(() -> countryPresenter.getStateFromZip(location.getCountry()))
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> {
                            location.setState(state);
                            saveValues(values);
                        }, throwable -> {
                            exceptionLogger.caughtException(throwable);
                            saveValues(values);
                        }));
                return;
            }
        }
        saveValues(values);
    }

    private void saveValues(Map<ProfileField, Object> values) {
        Bitmap image = usernamePicturePresenter.getProfileImage();
        // For example, changed fields plus a new picture give 2, a picture alone gives 1, and
        // nothing gives 0, which leaves at once.
        pendingSaves = (values.isEmpty() ? 0 : 1) + (image == null ? 0 : 1);
        if (pendingSaves == 0 || zid == null) {
            exit();
            return;
        }
        saving = true;
        saveFailed = false;
        showProgressSpinner();

        if (!values.isEmpty()) {
            // Keys and values are taken as parallel arrays in the map's insertion order.
            ProfileField[] fields = values.keySet().toArray(new ProfileField[0]);
            Object[] fieldValues = values.values().toArray();
            registerSubscription(updateProfileUseCase.execute(new UpdateProfileUseCaseData(fields, fieldValues), new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    onSaveDone(true);
                }

                @Override
                public void onError(Throwable e) {
                    exceptionLogger.caughtException(e);
                    onSaveDone(false);
                }

                @Override
                public void onNext(Void aVoid) {
                }
            }));
        }
        if (image != null) {
            saveProfileImage(image);
        }
        // Counted when the requests start, not when they succeed, using the profile as loaded plus
        // any gender set through setGender.
        trackProfileState("exit_save");
    }

    private void saveProfileImage(Bitmap image) {
        PBRRemoteServiceCallback<JSONObject> callback = new PBRRemoteServiceCallback<JSONObject>() {
            @Override
            public void onPostExecute(JSONObject result) {
            }

            @Override
            public void onComplete(JSONObject result) {
                // Cleared only after the upload completes; after an error the picture is still
                // pending, so the next back press tries it again.
                usernamePicturePresenter.resetProfileImage();
                onImageSaveDone(true);
            }

            @Override
            public void onError(int errorCode, String message) {
                onImageSaveDone(false);
            }

            @Override
            public void onCancelled() {
                onImageSaveDone(false);
            }
        };
        try {
            // The picture is scaled with a limit of 1024, compressed to JPEG at quality 100, and
            // sent as Base64 text with a "type" and a "content" entry.
            Bitmap scaled = MiscUtils.scaleImage(image, 1024.0F);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 100, out);
            JSONObject jsonImage = new JSONObject();
            jsonImage.put("type", "image/jpeg");
            jsonImage.put("content", Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
            out.close();
            profilesController.setProfileImage(SNID.GamesWithFriends, zid, jsonImage, callback,
                    ThreadMode.BackgroundThreadCallbackToUIThread);
        } catch (Exception | OutOfMemoryError e) {
            exceptionLogger.caughtException(e);
            onSaveDone(false);
        }
    }

    /**
     * The image upload may answer on a background thread; the outcome is handled on the main thread.
     */
    private void onImageSaveDone(final boolean success) {
        new Handler(Looper.getMainLooper()).post(() -> onSaveDone(success));
    }

    /**
     * For example, with fields and picture pending and the picture failing, the first call brings
     * the count to 1 and returns. The second brings it to 0 and, because saveFailed is set, shows
     * the error toast while staying on the screen with saving cleared.
     */
    private void onSaveDone(boolean success) {
        saveFailed |= !success;
        if (--pendingSaves > 0) {
            return;
        }
        saving = false;
        dismissProgressSpinner();
        if (saveFailed) {
            showMessage(R.string.profile_edit_error);
            return;
        }
        // Only a fully successful save sends the "profileUpdated" event, and it does so before
        // leaving.
        rnHelper.sendEvent("profileUpdated", 0);
        exit();
    }

    private void trackProfileState(String action) {
        if (profile == null) {
            return;
        }
        // Missing values are tracked as "none" or "no_pic"; the zip may still be null when a
        // location exists but has no zip.
        String gender = profile.getGender() != null ? profile.getGender() : "none";
        String pictureState = profile.getImage() != null ? "pic" : "no_pic";
        String country = "none";
        String zipCode = "none";
        if (profile.getLocation() != null) {
            country = profile.getLocation().getCountry() != null ? profile.getLocation().getCountry() : "none";
            zipCode = profile.getLocation().getZip();
        }
        String date = profile.getCreateTime();
        // Everything from the first 'T' on is dropped, so only the date part of a timestamp is
        // sent.
        if (date != null && date.indexOf('T') != -1) {
            date = date.substring(0, date.indexOf('T'));
        }
        trackHelper.countProfiles(action, gender, country, pictureState, date, zipCode, profile.getZid());
    }

    private void exit() {
        // Ends both the fragment and its activity, each only when present.
        if (view != null) {
            view.finishFragment();
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void showMessage(int messageId) {
        Activity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();
        }
    }

    private boolean canUserProceed() {
        // The save button is enabled under the same conditions that make the back button save.
        return !saving && !hasFieldErrors() && hasPendingChanges();
    }

    // EditProfileBaseCellPresenter.Interactor

    @Override
    public String getZip() {
        // The country cell holds the zip being edited.
        return countryPresenter.getZip();
    }

    @Override
    public boolean shouldShowGenderPickerDialog() {
        return openPicker();
    }

    @Override
    public boolean shouldShowCountryPickerDialog() {
        return openPicker();
    }

    /**
     * One picker at a time: a second tap while one is showing opens nothing.
     */
    private boolean openPicker() {
        // pickerShowing is cleared only by dismissDialog(), so a picker that never reports
        // dismissal blocks later pickers.
        if (pickerShowing) {
            return false;
        }
        pickerShowing = true;
        return true;
    }

    @Override
    public void setGender(String gender) {
        if (profile != null) {
            // Changes the loaded profile in place, so later tracking reports the new gender.
            profile.setGender(gender);
        }
        enableOrDisableSaveAction();
    }

    @Override
    public void dismissDialog() {
        pickerShowing = false;
    }

    @Override
    public void enableOrDisableSaveAction() {
        // Called after cells change and after loading. It reruns the full error and change checks
        // each time.
        if (view == null) {
            return;
        }
        if (canUserProceed()) {
            view.enableSave();
        } else {
            view.disableSave();
        }
    }

    @Override
    public void showProgressSpinner() {
        if (view != null) {
            view.showProgressSpinner();
        }
    }

    @Override
    public void dismissProgressSpinner() {
        if (view != null) {
            view.dismissProgressSpinner();
        }
    }
}
