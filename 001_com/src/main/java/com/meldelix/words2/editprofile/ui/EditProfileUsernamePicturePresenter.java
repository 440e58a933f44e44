/*
 * Runs the edit-profile cell that shows the username and the profile picture. The user can pick a
 * picture from the camera, the gallery or a Facebook profile image, and the code decodes and
 * orients it, keeps it as profileImage and builds a small square avatar for the cell. The picker
 * dialog calls takePhoto, openGallery or loadFacebookImage. The first two reserve a temporary JPEG
 * file and URI before handing them to the image navigator, and handleTakePhotoResult and
 * handleOpenGalleryResult later read that same file. Decoding runs in AsyncTasks off the main
 * thread, while spinner, toast and avatar updates are posted to the main thread. Each successful
 * path ends in onImageRequestComplete and then records in photoSource which path produced the
 * image; username validation compares text against textOnError.
 */
package com.meldelix.words2.editprofile.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.MiscUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf2.free.R;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class EditProfileUsernamePicturePresenter extends EditProfileBaseCellPresenter implements EditProfileUsernamePictureViewHolder.Presenter {
    /**
     * Avatar for the cell, built by buildAvatarViewData or supplied by setAvatarViewData.
     * getAvatarViewData returns it only once hasAvatarViewData is true.
     */
    private AvatarViewData avatarViewData;
    private boolean hasAvatarViewData;
    /**
     * Latest chosen picture at its decoded size; null until a picture loads, or after
     * resetProfileImage.
     */
    protected Bitmap profileImage;
    /**
     * Tag for the path that produced profileImage: "take", "choose", or the source passed to
     * loadCustomImage, such as "facebook". It is set only after a load succeeds.
     */
    protected String photoSource = null;
    private EditProfileImageNavigator imageNavigator;
    private EditProfileSelectorNavigator selectorNavigator;
    private Words2UserCenter userCenter;
    private ImageLoaderManager imageLoaderManager;
    private FacebookManager facebookManager;
    /**
     * Content URI and file path of one temporary JPEG, created by setTempImageUri on first need
     * and reused by later takePhoto or openGallery calls. The result handlers decode from
     * tempImagePath.
     */
    private Uri tempImageUri;
    private String tempImagePath;

    @Inject
    public EditProfileUsernamePicturePresenter(EditProfileImageNavigator imageNavigator,
                                               EditProfileSelectorNavigator selectorNavigator,
                                               Words2Application app,
                                               Words2UserCenter userCenter,
                                               ImageLoaderManager imageLoaderManager,
                                               ExceptionLogger exceptionLogger,
                                               Words2ZTrackHelper trackHelper,
                                               FacebookManager facebookManager) {
        // The base cell is tied to the UserName field and this view holder class. app,
        // exceptionLogger, trackHelper and profileField, assigned below, are fields of the base
        // presenter.
        super(ProfilesDefs.ProfileField.UserName, EditProfileUsernamePictureViewHolder.class);
        this.imageNavigator = imageNavigator;
        this.selectorNavigator = selectorNavigator;
        this.app = app;
        this.userCenter = userCenter;
        this.imageLoaderManager = imageLoaderManager;
        this.exceptionLogger = exceptionLogger;
        this.trackHelper = trackHelper;
        this.facebookManager = facebookManager;
        this.profileField = ProfilesDefs.ProfileField.UserName;
    }

    /**
     * Marks the avatar as present even when null is passed, so getAvatarViewData then returns that
     * value.
     */
    public void setAvatarViewData(AvatarViewData avatarViewData) {
        this.avatarViewData = avatarViewData;
        this.hasAvatarViewData = true;
    }

    @Override
    public AvatarViewData getAvatarViewData() {
        if (hasAvatarViewData) {
            return this.avatarViewData;
        }
        return null;
    }

    public Bitmap getProfileImage() {
        return this.profileImage;
    }

    public void resetProfileImage() {
        this.profileImage = null;
    }

    public String getPhotoSource() {
        return this.photoSource;
    }

    @Override
    public void showPhotoPickerDialog() {
        this.trackHelper.countFlowsProfile("photo_selection", "viewed", null, null, null);
        // The dialog gets the longer choice array only when a Facebook picture URL exists. The URL
        // is captured here so that choice 2 later loads this same URL.
        final String facebookImageUrl = getFacebookImageUrl();
        int choicesId = facebookImageUrl == null ? R.array.zn_image_choice_array : R.array.zn_image_choice_array_with_facebook;
        this.selectorNavigator.execute(new EditProfileNavigatorData(new EditProfileNavigatorData.EditProfileSelectorCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                // The selector reports the chosen row index. Any index other than 0, 1 or 2 does
                // nothing, and so does onFailure.
                switch ((Integer) response) {
                    case 0: // Take Photo
                        EditProfileUsernamePicturePresenter.this.trackHelper.countFlowsProfile("photo_selection", "changed", "camera", null, null);
                        EditProfileUsernamePicturePresenter.this.takePhoto();
                        break;
                    case 1: // Choose Photo
                        EditProfileUsernamePicturePresenter.this.trackHelper.countFlowsProfile("photo_selection", "changed", "album", null, null);
                        EditProfileUsernamePicturePresenter.this.openGallery();
                        break;
                    case 2: // Facebook
                        EditProfileUsernamePicturePresenter.this.trackHelper.countFlowsProfile("photo_selection", "changed", "facebook", null, null);
                        EditProfileUsernamePicturePresenter.this.loadFacebookImage(facebookImageUrl);
                        break;
                }
            }

            @Override
            public void onFailure(Object response) {
            }
        }, this.profileField, choicesId));
    }

    /**
     * Returns null when the Facebook session is invalid, when no user is stored, or when the
     * stored Facebook id is 0. Otherwise it returns a 256 by 256 picture URL for that id.
     */
    public String getFacebookImageUrl() {
        if (!this.facebookManager.isSessionValid()) {
            return null;
        }
        try {
            User user = this.userCenter.getUser();
            if (user.getFacebookId() != 0) {
                return "http://graph.facebook.com//" + user.getFacebookId() + "/picture?width=256&height=256";
            }
        } catch (UserNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The temporary file is created only on first use. If it cannot be created and none exists, a
     * failure toast is shown and the camera is not opened.
     */
    public void takePhoto() {
        if (this.tempImageUri == null && !setTempImageUri()) {
            showMessage(this.context.getResources().getString(R.string.zn_profile_account_image_failure));
            return;
        }
        EditProfileImageNavigatorData editProfileImageNavigatorData = new EditProfileImageNavigatorData();
        editProfileImageNavigatorData.setImageURI(this.tempImageUri);
        editProfileImageNavigatorData.setLocation(EditProfileImageNavigatorData.ProfileNavigationLocation.TAKE_PHOTO);
        this.imageNavigator.execute(editProfileImageNavigatorData);
    }

    /**
     * Passes the same temporary URI as takePhoto, so getTempImagBitmap can fall back to that file
     * when the gallery result gives no usable image.
     */
    public void openGallery() {
        if (this.tempImageUri == null && !setTempImageUri()) {
            showMessage(this.context.getResources().getString(R.string.zn_profile_account_image_failure));
            return;
        }
        EditProfileImageNavigatorData editProfileImageNavigatorData = new EditProfileImageNavigatorData();
        editProfileImageNavigatorData.setImageURI(this.tempImageUri);
        editProfileImageNavigatorData.setLocation(EditProfileImageNavigatorData.ProfileNavigationLocation.OPEN_GALLERY);
        this.imageNavigator.execute(editProfileImageNavigatorData);
    }

    /**
     * Posts to the main looper so that background code can call it. context is checked both before
     * posting and again when the toast runs.
     */
    protected void showMessage(final String msg) {
        if (this.context == null) {
            return;
        }
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(new Runnable() {
            public void run() {
                EditProfileUsernamePicturePresenter.this.showToast(msg);
            }
        });
    }

    private void showToast(String msg) {
        if (this.context == null) {
            return;
        }
        Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
    }

    public void loadFacebookImage(String url) {
        loadCustomImage(url, "facebook");
    }

    protected void loadCustomImage(String url, final String photoSource) {
        // The interactor is read once here, so all four callbacks update the spinner of the
        // interactor that was current when the request was made.
        final EditProfileBaseCellPresenter.Interactor currentInteractor = (EditProfileBaseCellPresenter.Interactor) this.interactorRef.get();
        this.imageLoaderManager.loadImageFromURL(url, new W2ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
                if (currentInteractor != null) {
                    currentInteractor.showProgressSpinner();
                }
            }

            @Override
            public void onLoadingFailed(String s, View view, W2ImageFailReason w2ImageFailReason) {
                if (currentInteractor != null) {
                    currentInteractor.dismissProgressSpinner();
                }
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // photoSource is set only when a bitmap arrives, after onImageRequestComplete. A
                // failed or cancelled load leaves the previous picture and source unchanged.
                if (bitmap != null) {
                    EditProfileUsernamePicturePresenter.this.onImageRequestComplete(bitmap);
                    EditProfileUsernamePicturePresenter.this.photoSource = photoSource;
                }
                if (currentInteractor != null) {
                    currentInteractor.dismissProgressSpinner();
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                if (currentInteractor != null) {
                    currentInteractor.dismissProgressSpinner();
                }
            }
        });
    }

    /**
     * Shows the spinner before decoding. handleTakePhotoFinalResult checks resultCode again and
     * dismisses the spinner in onPostExecute.
     */
    public void handleTakePhotoResult(int resultCode) {
        // Cancelled or failed captures are ignored, and no spinner is
        // shown.
        if (resultCode == Activity.RESULT_OK) {
            EditProfileBaseCellPresenter.Interactor currentInteractor = (EditProfileBaseCellPresenter.Interactor) this.interactorRef.get();
            if (currentInteractor != null) {
                currentInteractor.showProgressSpinner();
            }
            handleTakePhotoFinalResult(resultCode);
        }
    }

    public void handleTakePhotoFinalResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            MiscUtils.executeAysncTask(new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Thread.currentThread().setName("EditProfileFragment_HANDLE_TAKE_PHOTO_RESULT");
                    // Decodes the temporary file at one eighth scale, then rotates or flips it by
                    // its EXIF tag. A null decode skips the orientation step.
                    Bitmap bitmap = decodeSampledBitmap(EditProfileUsernamePicturePresenter.this.tempImagePath);
                    if (bitmap == null) {
                        return null;
                    }
                    return EditProfileUsernamePicturePresenter.this.applyExifOrientation(EditProfileUsernamePicturePresenter.this.tempImagePath, bitmap);
                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    // Runs on the main thread. The interactor is read again at completion instead
                    // of reusing the one from before the task.
                    EditProfileBaseCellPresenter.Interactor currentInteractor = (EditProfileBaseCellPresenter.Interactor) EditProfileUsernamePicturePresenter.this.interactorRef.get();
                    if (currentInteractor != null) {
                        currentInteractor.dismissProgressSpinner();
                    }
                    if (result != null) {
                        EditProfileUsernamePicturePresenter.this.onImageRequestComplete(result);
                        EditProfileUsernamePicturePresenter.this.photoSource = "take";
                        return;
                    }
                    // A null result, from a missing or unreadable file, shows the shared failure
                    // toast and keeps the previous picture.
                    EditProfileUsernamePicturePresenter.this.showMessage(EditProfileUsernamePicturePresenter.this.context.getResources().getString(R.string.zn_profile_account_image_failure));
                }
            }, null);
        }
    }

    public void handleOpenGalleryResult(int resultCode, final Intent intent) {
        // A null intent means no selection, so nothing happens.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            EditProfileBaseCellPresenter.Interactor currentInteractor = (EditProfileBaseCellPresenter.Interactor) this.interactorRef.get();
            if (currentInteractor != null) {
                currentInteractor.showProgressSpinner();
            }
            MiscUtils.executeAysncTask(new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Thread.currentThread().setName("EditProfileFragment_HANDLE_OPEN_GALLERY_RESULT");
                    // The picked URI is tried first. When it yields nothing, the temporary file is
                    // tried, then the intent's "data" extra.
                    Bitmap bitmap = EditProfileUsernamePicturePresenter.this.getGalleryBitmap(intent);
                    if (bitmap != null) {
                        return bitmap;
                    }
                    return getTempImagBitmap(intent);
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    Interactor interactor = (Interactor) EditProfileUsernamePicturePresenter.this.interactorRef.get();
                    if (interactor != null) {
                        interactor.dismissProgressSpinner();
                    }
                    // Success marks the source as "choose" even when the bitmap came from the
                    // temporary-file or intent-extra fallback.
                    if (bitmap != null) {
                        EditProfileUsernamePicturePresenter.this.onImageRequestComplete(bitmap);
                        EditProfileUsernamePicturePresenter.this.photoSource = "choose";
                        return;
                    }
                    EditProfileUsernamePicturePresenter.this.showMessage(EditProfileUsernamePicturePresenter.this.context.getResources().getString(R.string.zn_profile_account_image_failure));
                }
            }, null);
        }
    }

    /**
     * Returns null when both decodes fail. Any exception or OutOfMemoryError is logged, and the
     * cursor is closed in finally even on the early return.
     */
    public Bitmap getGalleryBitmap(Intent data) {
        Cursor cursor = null;
        String imagePath = null;
        Bitmap galleryBitmap = null;
        try {
            Uri _uri = data.getData();
            // The "_data" file path is decoded first, downsampled by 8 and turned by its EXIF
            // orientation; without a file that can be read, the picture is decoded at full size
            // through the resolver.
            String[] filePathColumn = new String[]{"_data"};
            // A missing row, a null value or a negative column index leaves imagePath null and
            // moves on to the resolver decode.
            cursor = this.context.getContentResolver().query(_uri, filePathColumn, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex >= 0) {
                    imagePath = cursor.getString(columnIndex);
                }
            }
            if (imagePath != null) {
                Bitmap bitmap = decodeSampledBitmap(imagePath);
                if (bitmap != null) {
                    return applyExifOrientation(imagePath, bitmap);
                }
            }
            // Fallback that decodes the full image through the resolver with no downsampling. An
            // OutOfMemoryError on a large picture is caught below.
            galleryBitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), _uri);
        } catch (Exception e) {
            this.exceptionLogger.caughtException(e);
        } catch (OutOfMemoryError e2) {
            this.exceptionLogger.caughtException(e2);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return galleryBitmap;
    }

    /**
     * notifyChange tells observers of the temporary URI that its content may have changed. The
     * file is then decoded with up to four tries at growing sample sizes.
     */
    protected Bitmap getTempImagBitmap(Intent data) {
        ContentResolver cr = this.context.getContentResolver();
        cr.notifyChange(this.tempImageUri, null);
        Bitmap bitmap = tryAndLoadInSmallerBitmap(this.tempImagePath, 4);
        if (bitmap != null) {
            return bitmap;
        }
        try {
            // If extras are null, the resulting exception is logged and null is returned. An
            // OutOfMemoryError here is ignored and also yields null.
            bitmap = (Bitmap) data.getExtras().get("data");
        } catch (OutOfMemoryError e) {
        } catch (Exception e2) {
            this.exceptionLogger.caughtException(e2);
        }
        return bitmap;
    }

    /**
     * Reads only the image bounds first and takes the starting sample size from
     * calculateInSampleSize for 1024 by 1024, then decodes. After each try the sample size
     * doubles. For example, a start of 2 with four null decodes tries 2, 4, 8 and 16. A numTries
     * of 0 or less returns null.
     */
    protected Bitmap tryAndLoadInSmallerBitmap(String path, int numTries) {
        BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
        bitmapFactoryOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bitmapFactoryOptions);
        bitmapFactoryOptions.inJustDecodeBounds = false;
        bitmapFactoryOptions.inSampleSize = calculateInSampleSize(bitmapFactoryOptions, 1024, 1024);
        Bitmap bitmap = null;
        for (int i = 0; i < numTries; i++) {
            try {
                bitmap = BitmapFactory.decodeFile(path, bitmapFactoryOptions);
                bitmapFactoryOptions.inSampleSize *= 2;
                if (bitmap != null) {
                    break;
                }
            } catch (OutOfMemoryError e) {
            } catch (Exception e2) {
                this.exceptionLogger.caughtException(e2);
            }
        }
        return bitmap;
    }

    /**
     * Doubles the factor while both halved dimensions, divided by it, stay above the request.
     * Example: 4000 by 3000 against 1024 by 1024 gives halves of 2000 and 1500. Factor 1 passes
     * both checks, factor 2 gives 1000 and 750, so the result is 2. Images no larger than the
     * request, and non-positive bounds from an unreadable file, give 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Fixed one-eighth scale with no bounds check: a 4000 by 3000 file decodes to 500 by 375.
     * Returns null if the file cannot be decoded.
     */
    private static Bitmap decodeSampledBitmap(String filename) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        return BitmapFactory.decodeFile(filename, options);
    }

    /**
     * Reads the EXIF Orientation tag, defaulting to 1. Values 2 and 4 flip; 3, 6 and 8 rotate by
     * 180, 90 and 270 degrees. Any other value, including 5 and 7, returns the bitmap unchanged.
     * An unreadable file is logged and also returns it unchanged.
     */
    private Bitmap applyExifOrientation(String imagePath, Bitmap bitmap) {
        try {
            switch (new ExifInterface(imagePath).getAttributeInt("Orientation", 1)) {
                case 2:
                    return MiscUtils.flipBitmap(bitmap, true);
                case 3:
                    return MiscUtils.rotateBitmap(bitmap, 180);
                case 4:
                    return MiscUtils.flipBitmap(bitmap, false);
                case 6:
                    return MiscUtils.rotateBitmap(bitmap, 90);
                case 8:
                    return MiscUtils.rotateBitmap(bitmap, 270);
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            this.exceptionLogger.caughtException(e);
        }
        return bitmap;
    }

    @SuppressLint({"WorldWriteableFiles"})
    protected boolean setTempImageUri() {
        // Only mounted external storage is used. The file goes to the app's external pictures
        // directory, and its URI comes from the FileProvider whose authority is the package name
        // plus ".fileprovider".
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File imagesFolder = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            try {
                File image = File.createTempFile("zn_profile", ".jpg", imagesFolder);
                this.tempImagePath = image.getAbsolutePath();
                this.tempImageUri = FileProvider.getUriForFile(this.context, this.app.getPackageName() + ".fileprovider", image);
                return true;
            } catch (Exception e) {
                this.exceptionLogger.caughtException(e);
            }
        }
        // When a new file cannot be made, an earlier URI still counts as success, so callers keep
        // using the previous temporary file.
        if (this.tempImageUri != null) {
            return true;
        }
        return false;
    }

    /**
     * Updates profileImage and the save action at once, then builds the avatar on the main thread.
     * A null bitmap clears the image without touching the avatar.
     */
    protected void onImageRequestComplete(final Bitmap bitmap) {
        onProfileImageChange(bitmap);
        if (bitmap != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    EditProfileUsernamePicturePresenter.this.setProfileImageSafely(bitmap);
                }
            });
        }
    }

    /**
     * On OutOfMemoryError, asks for garbage collection and retries once. profileImage is set
     * afterwards whether or not the avatar was built.
     */
    private void setProfileImageSafely(Bitmap bitmap) {
        try {
            buildAvatarViewData(bitmap);
        } catch (OutOfMemoryError oom) {
            System.gc();
            try {
                buildAvatarViewData(bitmap);
            } catch (OutOfMemoryError oomError) {
                this.exceptionLogger.caughtException(oomError);
            }
        } catch (Exception e) {
            this.exceptionLogger.caughtException(e);
        }
        this.profileImage = bitmap;
    }

    /**
     * Save enablement is recomputed on every change, including a change to null.
     */
    public void onProfileImageChange(Bitmap bitmap) {
        this.profileImage = bitmap;
        EditProfileBaseCellPresenter.Interactor currentInteractor = (EditProfileBaseCellPresenter.Interactor) this.interactorRef.get();
        if (currentInteractor != null) {
            currentInteractor.enableOrDisableSaveAction();
        }
    }

    private void buildAvatarViewData(Bitmap bitmap) {
        // Center-crops to a square of side Words2UXMetrics.fiftySixDp, so aspect ratio is kept by cropping,
        // not stretching.
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, Words2UXMetrics.fiftySixDp, Words2UXMetrics.fiftySixDp);
        this.avatarViewData = AvatarViewData.builder()
                .avatarBitmap(thumbnail)
                .avatarWidth(Words2UXMetrics.fiftySixDp)
                .avatarHeight(Words2UXMetrics.fiftySixDp)
                .editOverlayVisibility(View.VISIBLE)
                .build();
        // Both avatar fields are set before updateCellSafe, so the refreshed cell reads the new
        // avatar.
        this.hasAvatarViewData = true;
        updateCellSafe();
    }

    @Override
    public void validateString(String s) {
        // Clears the error when s is non-empty and either no textOnError is stored or s differs
        // from it. Example: with textOnError "bob", both "bob" and "" set the error, while "bobby"
        // clears the error and textOnError. errorMessage is left unchanged either way.
        if ((TextUtils.isEmpty(this.textOnError) || !TextUtils.equals(s, this.textOnError)) && !TextUtils.isEmpty(s)) {
            this.textOnError = null;
            this.inErrorState = false;
            return;
        }
        this.inErrorState = true;
    }

    @Override
    public void validateField() {
        // When text equals a non-empty textOnError, nothing changes and the existing error state
        // stays. Otherwise, empty text sets the required-field message and calls
        // setDrawable(false), and any other text clears the error.
        if (TextUtils.isEmpty(this.textOnError) || !TextUtils.equals(this.text, this.textOnError)) {
            if (TextUtils.isEmpty(this.text)) {
                this.inErrorState = true;
                this.errorMessage = this.context.getResources().getString(R.string.profile_edit_required_field);
                setDrawable(false);
                return;
            }
            this.inErrorState = false;
            this.errorMessage = null;
        }
    }
}
