/*
 * Lets the user pick a new profile picture and checks the username for the edit-profile screen. A
 * selector dialog sends the user to the camera or gallery through the image navigator, or loads a
 * Facebook picture through the image loader. Camera and gallery share one temp file, whose content
 * URI is handed out and whose path is decoded later. The handle*Result methods must therefore run
 * after takePhoto or openGallery. Their results are decoded off the main thread, stored as the
 * profile image, and turned into a 56dp avatar on the main thread.
 */
package com.meldelix.words2.ui.editprofile.presenters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileImageNavigator;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileImageNavigatorData;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileNavigatorData;
import com.meldelix.words2.ui.editprofile.navigation.EditProfileSelectorNavigator;
import com.meldelix.words2.ui.editprofile.viewholders.EditProfileUsernamePictureViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.utils.image.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class EditProfileUsernamePicturePresenter extends EditProfileBaseCellPresenter implements EditProfileUsernamePictureViewHolder.Presenter {
    /**
     * Starts the camera or gallery flow with the temp image URI; the results come back through
     * handleTakePhotoResult and handleOpenGalleryResult.
     */
    private EditProfileImageNavigator imageNavigator;
    private EditProfileSelectorNavigator selectorNavigator;

    /**
     * Latest chosen bitmap, set before the avatar is built so the save action can see it at once.
     */
    protected Bitmap profileImage;
    private AvatarViewData avatarViewData;
    /**
     * Stays false until an avatar is first set, so getAvatarViewData returns null rather than a
     * stale or unset value.
     */
    private boolean hasAvatarViewData;
    /**
     * Records where the current image came from: "take", "choose" or "facebook". It is set only
     * after a non-null bitmap arrives.
     */
    protected String photoSource = null;
    /**
     * Content URI handed to the camera or gallery screen, paired with tempImagePath, the file path
     * decoded afterwards. Both are created once and then reused.
     */
    private Uri tempImageUri;
    String tempImagePath;

    private Words2UserCenter userCenter;
    private ImageLoaderManager imageLoaderManager;
    private FacebookManager facebookManager;

    @Inject
    public EditProfileUsernamePicturePresenter(EditProfileImageNavigator editProfileImageNavigator, EditProfileSelectorNavigator editProfileSelectorNavigator,
                                               Words2Application words2Application, Words2UserCenter userCenter, ImageLoaderManager imageLoaderManager,
                                               ExceptionLogger exceptionLogger, Words2ZTrackHelper zTrackHelper, FacebookManager facebookManager) {
        // The app, logger, tracker and profileField fields are inherited from the base presenter
        // and filled here, since the injected constructor is the only place they arrive.
        super(ProfileField.UserName, EditProfileUsernamePictureViewHolder.class);
        imageNavigator = editProfileImageNavigator;
        selectorNavigator = editProfileSelectorNavigator;
        app = words2Application;
        this.userCenter = userCenter;
        this.imageLoaderManager = imageLoaderManager;
        this.exceptionLogger = exceptionLogger;
        this.zTrackHelper = zTrackHelper;
        this.facebookManager = facebookManager;
        profileField = ProfileField.UserName;
    }

    @Override
    public AvatarViewData getAvatarViewData() {
        return hasAvatarViewData ? avatarViewData : null;
    }

    public void setAvatarViewData(AvatarViewData data) {
        avatarViewData = data;
        hasAvatarViewData = true;
    }

    public Bitmap getProfileImage() {
        return profileImage;
    }

    public void resetProfileImage() {
        profileImage = null;
    }

    public String getPhotoSource() {
        return photoSource;
    }

    @Override
    public void showPhotoPickerDialog() {
        zTrackHelper.countFlowsProfile("photo_selection", "viewed", null, null, null);
        // Captured once, so the Facebook choice loads the URL that was known when the dialog
        // opened.
        final String facebookImageUrl = getFacebookImageUrl();
        int arrayId;
        if (facebookImageUrl == null) {
            arrayId = R.array.zn_image_choice_array;
        } else {
            arrayId = R.array.zn_image_choice_array_with_facebook;
        }

        EditProfileNavigatorData data = new EditProfileNavigatorData(new EditProfileNavigatorData.EditProfileSelectorCallback<Object>() {
            @Override
            public final void onSuccess(Object obj) {
                EditProfileUsernamePicturePresenter presenter = EditProfileUsernamePicturePresenter.this;
                // Indexes follow the item order of the chosen array: 0 camera, 1 album, 2
                // Facebook. Any other index does nothing.
                switch (((Integer)obj).intValue()) {
                    case 0:
                        presenter.zTrackHelper.countFlowsProfile("photo_selection", "changed", "camera", null, null);
                        presenter.takePhoto();
                        return;
                    case 1:
                        presenter.zTrackHelper.countFlowsProfile("photo_selection", "changed", "album", null, null);
                        presenter.openGallery();
                        return;
                    case 2:
                        presenter.zTrackHelper.countFlowsProfile("photo_selection", "changed", "facebook", null, null);
                        presenter.loadFacebookImage(facebookImageUrl);
                        return;
                }
            }

            // Closing the selector without a choice needs no action.
            @Override
            public final void onFailure(Object ignored) {

            }
        }
                , profileField, arrayId);
        selectorNavigator.execute(data);
    }

    /**
     * Returns null when the Facebook session is invalid, the user cannot be found, or the user has
     * no Facebook id (0). Otherwise it builds a 256x256 picture URL from the id.
     */
    public String getFacebookImageUrl() {
        String fbUrl = null;

        if (facebookManager.isSessionValid()) {
            try {
                User user = userCenter.getUser();
                long fbID = user.getFacebookId();
                if (fbID != 0) {
                    fbUrl = "http://graph.facebook.com//" + fbID
                            + "/picture?width=256&height=256";
                }

            } catch (UserNotFoundException tnf) {
                tnf.printStackTrace();
            }
        }

        return fbUrl;
    }

    public void takePhoto() {
        // The temp file is made only on first use; later photo or gallery requests overwrite the
        // same file.
        if (tempImageUri == null) {
            if (!setTempImageUri()) {
                showMessage(context.getResources().getString(R.string.zn_profile_account_image_failure));
                return;
            }
        }
        EditProfileImageNavigatorData data = new EditProfileImageNavigatorData();
        data.setImageURI(tempImageUri);
        data.setLocation(EditProfileImageNavigatorData.ProfileNavigationLocation.TAKE_PHOTO);
        imageNavigator.execute(data);
    }

    public void openGallery() {
        // The same temp-file setup as takePhoto, since a gallery result may also be read back from
        // that file.
        if (tempImageUri == null) {
            if (!setTempImageUri()) {
                showMessage(context.getResources().getString(R.string.zn_profile_account_image_failure));
                return;
            }
        }

        EditProfileImageNavigatorData data = new EditProfileImageNavigatorData();
        data.setImageURI(tempImageUri);
        data.setLocation(EditProfileImageNavigatorData.ProfileNavigationLocation.OPEN_GALLERY);
        imageNavigator.execute(data);
    }

    protected void showMessage(final String message) {
        if (context != null) {
            // Posting to the main looper lets background code call this. Context is checked again
            // inside the runnable because it may be cleared before the runnable runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public void loadFacebookImage(String photoURL) {
        loadCustomImage(photoURL, "facebook");
    }

    protected void loadCustomImage(String photoURL, final String photoSource) {
        // The interactor is fetched once here, so every callback works with the view that existed
        // when the load began. Each outcome (fail, complete, cancel) dismisses the spinner that
        // onLoadingStarted showed.
        final EditProfileBaseCellPresenter.Interactor interactor = interactorRef.get();

        imageLoaderManager.loadImage(photoURL, new W2ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (interactor != null) {
                    interactor.showProgressSpinner();
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                if (interactor != null) {
                    interactor.dismissProgressSpinner();
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                    onImageRequestComplete(loadedImage);
                    // Qualified with this because the parameter of the same name shadows the
                    // field.
                    EditProfileUsernamePicturePresenter.this.photoSource = photoSource;
                }
                if (interactor != null) {
                    interactor.dismissProgressSpinner();
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (interactor != null) {
                    interactor.dismissProgressSpinner();
                }
            }
        });
    }

    /**
     * Shows the spinner here, on the calling thread, before the decode work is handed to the
     * background task.
     */
    public void handleTakePhotoResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            final EditProfileBaseCellPresenter.Interactor interactor = interactorRef.get();

            if (interactor != null) {
                interactor.showProgressSpinner();
            }
            handleTakePhotoFinalResult(resultCode);
        }
    }

    public void handleTakePhotoFinalResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            // Decoding runs off the main thread. onPostExecute re-reads the interactor because the
            // view may have changed while decoding.
            MiscUtils.executeAysncTask(new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Thread.currentThread().setName("EditProfileFragment_HANDLE_TAKE_PHOTO_RESULT");
                    // Reads the file the camera wrote through tempImageUri, at one eighth of each
                    // side. For example, 4000x3000 decodes to 500x375.
                    Bitmap result = loadSampledBitmap(tempImagePath);
                    if (result == null) {
                        return result;
                    }

                    result = applyExifRotation(tempImagePath, result);
                    return result;
                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    final EditProfileBaseCellPresenter.Interactor interactor = interactorRef.get();

                    if (interactor != null) {
                        interactor.dismissProgressSpinner();
                    }

                    if (result != null) {
                        onImageRequestComplete(result);
                        EditProfileUsernamePicturePresenter.this.photoSource = "take";
                    } else {
                        // Both a null decode and an unreadable file end here as one failure toast.
                        showMessage(context.getResources().getString(R.string.zn_profile_account_image_failure));
                    }
                }

            }, null);
        }
    }

    public void handleOpenGalleryResult(int resultCode, final Intent data) {
        // A null Intent means the gallery gave back nothing, so no spinner or decode is started.
        if (resultCode == Activity.RESULT_OK && data != null) {
            final EditProfileBaseCellPresenter.Interactor interactor = interactorRef.get();

            if (interactor != null) {
                interactor.showProgressSpinner();
            }

            MiscUtils.executeAysncTask(new AsyncTask<Void, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(Void... params) {
                    Thread.currentThread().setName("EditProfileFragment_HANDLE_OPEN_GALLERY_RESULT");
                    Bitmap result = getGalleryBitmap(data);
                    if (result == null) {
                        // Falls back to the shared temp file, then to an inline bitmap in the
                        // Intent extras.
                        result = getTempImagBitmap(data);
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(Bitmap result) {

                    final EditProfileBaseCellPresenter.Interactor interactor = interactorRef.get();

                    if (interactor != null) {
                        interactor.dismissProgressSpinner();
                    }
                    if (result != null) {
                        onImageRequestComplete(result);
                        photoSource = "choose";
                    } else {
                        showMessage(context.getResources().getString(R.string.zn_profile_account_image_failure));
                    }
                }

            }, null);
        }
    }

    public Bitmap getGalleryBitmap(Intent data) {
        Bitmap result = null;
        String imagePath = null;
        Cursor cursor = null;
        try {
            Uri selectedImage = data.getData();
            // Decode the file behind the content URI first, sampled and turned by its EXIF
            // orientation
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            // Asks the resolver for the file path behind the content URI. The column may be
            // missing, leaving imagePath null.
            cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (columnIndex >= 0) {
                    imagePath = cursor.getString(columnIndex);
                }
            }
            if (imagePath != null) {
                result = loadSampledBitmap(imagePath);
                if (result != null) {
                    return applyExifRotation(imagePath, result);
                }
            }
            // Without a file that can be read, the full-size bitmap is decoded through the resolver
            result = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
        } catch (Exception e) {
            // Failures and OutOfMemoryError are logged rather than thrown, so the caller receives
            // null and tries its own fallback.
            exceptionLogger.caughtException(e);
        } catch (OutOfMemoryError e) {
            exceptionLogger.caughtException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    protected Bitmap getTempImagBitmap(Intent data) {
        Bitmap bitmap = null;
        // Tells observers of the temp URI that its content changed before the file is read.
        context.getContentResolver().notifyChange(tempImageUri, null);
        bitmap = tryAndLoadInSmallerBitmap(tempImagePath, 4);

        if (bitmap == null) {
            try {
                // If extras is null, the NullPointerException is caught below and logged, and null
                // is returned.
                Bundle extras = data.getExtras();
                bitmap = (Bitmap) extras.get("data");
            } catch (OutOfMemoryError oome) {
                // out of memory: give up on the intent's bitmap
            } catch (Exception e) {
                exceptionLogger.caughtException(e);
            }
        }
        return bitmap;
    }

    // Decodes the file at a reduced size, retrying with a larger sample size up to loopCount times.
    protected Bitmap tryAndLoadInSmallerBitmap(String filePath, int loopCount) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inJustDecodeBounds = false;
        // Starts from the power-of-two size fitting about 1024 on each side. For example, a
        // 4000x3000 file gives 2.
        options.inSampleSize = calculateInSampleSize(options, 1024, 1024);
        for (int i = 0; i < loopCount; ++i) {
            try {
                bitmap = BitmapFactory.decodeFile(filePath, options);
                // Doubles only after decodeFile returns. With loopCount 4 and a start of 2, null
                // decodes are retried at 4, 8 and 16.
                options.inSampleSize = options.inSampleSize << 1;
                if (bitmap != null) {
                    break;
                }
            } catch (OutOfMemoryError oome) {
            } catch (Exception e) {
                exceptionLogger.caughtException(e);
            }
        }
        return bitmap;
    }

    /**
     * Calculates a power-of-two sample size for decoding a bitmap at reduced size.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        // Both values come from a bounds-only decode; the caller must set them first.
        final int width  = options.outWidth;
        int inSampleSize = 1;

        // Example: height 4000 and width 3000 with 1024 requested give halves 2000 and 1500. At a
        // size of 1, 2000 > 1024 and 1500 > 1024, so the size becomes 2. Then 1000 fails the test,
        // so 2 is returned. An image within both limits keeps 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (((halfHeight / inSampleSize) > reqHeight)
                    && ((halfWidth / inSampleSize) > reqWidth)) {
                inSampleSize <<= 1;
            }
        }

        return inSampleSize;
    }

    private static Bitmap loadSampledBitmap(String imagePath) {
        BitmapFactory.Options options;
        Bitmap result;
        options = new BitmapFactory.Options();
        // A fixed factor of 8, with no bounds pass. decodeFile returns null for a missing or
        // unreadable file.
        options.inSampleSize = 8;
        result = BitmapFactory.decodeFile(imagePath, options);
        return result;
    }

    private Bitmap applyExifRotation(String imagePath, Bitmap result) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // A missing tag counts as normal. Transpose, transverse and undefined values fall
            // through the switch and leave the bitmap as it was.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    result = MiscUtils.rotateBitmap(result, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    result = MiscUtils.rotateBitmap(result, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    result = MiscUtils.rotateBitmap(result, 270);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    result = MiscUtils.flipBitmap(result, true);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    result = MiscUtils.flipBitmap(result, false);
                    break;
            }
        } catch (IOException e) {
            exceptionLogger.caughtException(e);
        }
        return result;
    }

    @SuppressLint("WorldWriteableFiles")
    protected boolean setTempImageUri() {
        // Without mounted external storage, no file is made and the result depends only on an
        // earlier URI.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            try {
                // Creates a uniquely named .jpg in the app's external pictures folder.
                File tempFile = File.createTempFile("zn_profile","." + "jpg", pictures);

                tempImagePath = tempFile.getAbsolutePath();
                // The authority must match the FileProvider declared with packageName plus
                // ".fileprovider", or getUriForFile throws and the failure is logged.
                tempImageUri = FileProvider.getUriForFile(context, app.getPackageName() + ".fileprovider", tempFile);
                return true;
            } catch (Exception e) {
                exceptionLogger.caughtException(e);
            }
        }
        // Reached only on failure; it is true only if an earlier temp URI is still set.
        return tempImageUri != null;
    }

    protected void onImageRequestComplete(final Bitmap image) {
        // Stores the bitmap and refreshes the save action before the null check, so a null image
        // clears the stored picture.
        onProfileImageChange(image);
        if (image == null) {
            return;
        }

        // The avatar is built on the main thread because this is reached from loader and AsyncTask
        // callbacks.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setProfileImageSafely(image);
            }
        });
    }

    public void setProfileImageSafely(Bitmap image) {
        try {
            // On OutOfMemoryError it runs the GC and tries once more; a second failure is logged.
            // profileImage is set on every path.
            setAvatarFromBitmap(image);
        } catch (OutOfMemoryError oome) {
            // try again
            System.gc();
            try {
                setAvatarFromBitmap(image);
            } catch (OutOfMemoryError oomeagain) {
                exceptionLogger.caughtException(oomeagain);
            }
        } catch (Exception e) {
            exceptionLogger.caughtException(e);
        }
        profileImage = image;
    }

    public void onProfileImageChange(Bitmap image) {
        profileImage = image;
        final EditProfileBaseCellPresenter.Interactor interactor = interactorRef.get();

        if (interactor != null) {
            interactor.enableOrDisableSaveAction();
        }
    }

    private void setAvatarFromBitmap(Bitmap image) {
        // Scales and center-crops to a 56dp square, so a non-square picture loses its edges.
        final int desiredSize = Words2UXMetrics.size56dp;
        image = ThumbnailUtils.extractThumbnail(image, desiredSize, desiredSize);
        avatarViewData = AvatarViewData.builder()
                .avatarBitmap(image)
                .avatarWidth(Words2UXMetrics.size56dp)
                .avatarHeight(Words2UXMetrics.size56dp)
                .editOverlayVisibility(View.VISIBLE)
                .build();

        hasAvatarViewData = true;
        // Redraws the cell so the new avatar appears with its edit overlay.
        updateCellSafe();
    }

    @Override
    public void validateString(String newValue) {
        // Example with original "bob": "bob" fails as unchanged, "bo b" fails for its space, and
        // "" fails as empty. "bobby" passes and clears originalValue, so later checks no longer
        // compare against the old name.
        if (!TextUtils.isEmpty(originalValue) && TextUtils.equals(newValue, originalValue)) {
            hasError = true;
        } else if (TextUtils.isEmpty(newValue) || containsWhitespace(newValue)) {
            hasError = true;
        } else {
            originalValue = null;
            hasError = false;
        }
    }

    @Override
    public void validateField() {
        // When currentValue equals a non-empty originalValue, nothing is changed, and the earlier
        // hasError and errorMessage stay.
        if (TextUtils.isEmpty(originalValue) || (!TextUtils.equals(currentValue, originalValue))) {
            if (TextUtils.isEmpty(currentValue) || containsWhitespace(currentValue)) {
                hasError = true;
                errorMessage = context.getResources().getString(R.string.profile_edit_required_field);
                setDrawable(false);
            } else {
                hasError = false;
                errorMessage = null;
            }
        }
    }

    /**
     * Uses both checks because isSpaceChar catches Unicode space separators such as no-break
     * space, and isWhitespace catches tabs and line breaks. Empty strings return false.
     */
    private static boolean containsWhitespace(String username) {
        boolean hasWhiteSpace = false;
        int i = 0;
        int length = username.length();
        while (i < length) {
            if (Character.isSpaceChar(username.charAt(i)) || Character.isWhitespace(username.charAt(i))) {
                hasWhiteSpace = true;
                break;
            }
            i++;
        }
        return hasWhiteSpace;
    }
}
