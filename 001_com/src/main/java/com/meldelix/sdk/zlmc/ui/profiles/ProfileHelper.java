package com.meldelix.sdk.zlmc.ui.profiles;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.ImageView;

import com.meldelix.commons.ui.ImageDownloadService;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Loads profile pictures into image views through the shared image download service.
 */
public class ProfileHelper {

    /** How a picture is shown: a profile photo or any other picture. */
    public enum ImageOptions {
        DEFAULT,
        PROFILE_PHOTO
    }

    /**
     * Built eagerly when the class loads, and the same object every caller gets from
     * getInstance().
     */
    private static final ProfileHelper instance = new ProfileHelper();

    /** The fields that the profile upgrade screen asks for: a profile with all of them is complete. */
    private static final List<ProfileField> requiredFields = Collections.unmodifiableList(Arrays.asList(
            ProfileField.UserName, ProfileField.Image, ProfileField.Location, ProfileField.Gender));

    /**
     * The list is unmodifiable, so callers can read it but any add or remove throws.
     */
    public static List<ProfileField> getRequiredFields() {
        return requiredFields;
    }

    public static ProfileHelper getInstance() {
        return instance;
    }

    /** Downloads the picture and sets it on the view on the view's thread; a failed download leaves the view as it is. */
    public static void loadImage(String url, final ImageView imageView, ImageOptions options) {
        // The helper instance is what binds to the download service, for every call.
        ImageDownloadService.bindService(instance).loadImage(url, new ImageDownloadService.OnImageLoadedCallback() {
            @Override
            public void onImageLoaded(String imageURL, final Bitmap bitmap, Rect padding) {
                // A null bitmap means nothing was loaded; the view keeps what it showed.
                if (bitmap != null) {
                    // The callback may arrive off the UI thread, so setting the bitmap is posted
                    // to the view's own thread.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }

            @Override
            public void onDownloadServiceStopped(String imageURL) {
            }
        });
    }
}
