/*
 * Shows a user's profile frame image in an ImageView. load(long) looks up the user and passes the
 * profile's frame id to load(String), which picks the small or full image URL from the current
 * width and height and hands it to loadProfileFrame. On completion the bitmap is scaled to width ×
 * height and rounded, or shown as is when either size is not positive. The view's layout params
 * are then set to those sizes and the view is made visible. Sizes start at the avatar defaults and
 * should be set before loading, since both the URL choice and the scaling read them.
 */
package com.meldelix.wwf3.avatar.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words2UXConstants;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.wwf3.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.store.ui.ProfileFrameUtils;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import javax.inject.Inject;

public class ProfileFrameViewLoader {
    public ImageView imageView;
    public int width;
    public int height;
    /**
     * When true, load(String) always picks the small image URL.
     */
    public boolean forceSmallProfileFrameImage;

    @Inject
    public ExceptionLogger exceptionLogger;

    public ProfileFrameViewLoader(ImageView imageView) {
        this.width = AvatarViewData.defaultAvatarWidth;
        this.height = AvatarViewData.defaultAvatarHeight;
        this.imageView = imageView;

        // Dagger injection
        W2ComponentProvider.get().inject(this);
    }

    public void load(long userId) {
        //get from user profile_frame_id
        User user = null;

        try {
            // -1 means the current user, and any other value is looked up by id. A user that
            // cannot be found is ignored and nothing loads.
            if(userId == -1) {
                user = Words2Application.getInstance().getUserCenter().getUserAndProfile();
            }
            else {
                user = Words2Application.getInstance().getUserCenter().getUserAndProfile(userId);
            }
            // A profile that is null, or one whose frame id is empty, loads nothing.
            if (user.getProfile() != null) {
                load(user.getProfile().getProfileFrameId());
            }
        } catch (UserNotFoundException e) {

        }

    }

    public void load(String profileFrameId) {

        if(TextUtils.isEmpty(profileFrameId)) {
            return;
        }

        String url;
        // The small image is used when forced or when the frame fits within the card size
        boolean useSmallUrl = forceSmallProfileFrameImage || (width <= Words2UXMetrics.cardWidthDp && height <= Words2UXMetrics.cardHeightDp);

        // Example: a width equal to cardWidthDp and a height equal to cardHeightDp use the small
        // URL; one more in either size selects the full image, unless small is forced.
        if (useSmallUrl) {
            url = ProfileFrameUtils.getSmallImageUrl(profileFrameId);
        } else {
            url = ProfileFrameUtils.getImageUrl(profileFrameId);
        }

        // A frame id with no image URL stops here.
        if(TextUtils.isEmpty(url)) {
            return;
        }

        this.loadProfileFrame(url);
    }

    public void loadProfileFrame(final String url) {
        Words2Application.getInstance().getImageLoader().loadImageFromURL(url, new W2ImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Sizes of 0 or less are logged, and the bitmap is shown without resizing.
                if(width > 0 && height >0) {
                    processBitmapAndSetToView(loadedImage);
                } else {
                    // The exception is only logged, not thrown; scaling is skipped because
                    // Bitmap.createScaledBitmap rejects sizes of 0 or less.
                    exceptionLogger.caughtException("ProfileFrameViewLoader", new IllegalArgumentException("Will not resize profile frame " + "url=" + url + ", width=" + width + ", height=" + height));
                    imageView.setImageBitmap(loadedImage);
                }
                // Runs in both branches, so the view is sized and made visible even when the
                // bitmap was not resized.
                setupProfileFrameViewSize();
            }

            @Override
            public void onLoadingFailed(
                    String imageUri, View view, W2ImageFailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);
            }
        });
    }


    public void processBitmapAndSetToView(Bitmap originalBitmap) {
        float cornerRadius = Words2UXConstants.metricValue;
        Bitmap bitmap;
        Words2Application application = Words2Application.getInstance();

        // Scales to exactly width × height with filtering off, ignoring the bitmap's aspect ratio.
        bitmap = Bitmap.createScaledBitmap(originalBitmap, width, height, false);
        RoundedBitmapDrawable roundBitmap = RoundedBitmapDrawableFactory.create(application
                .getResources(), bitmap);

        roundBitmap.setCornerRadius(cornerRadius);

        this.imageView.setImageDrawable(roundBitmap);
    }

    public void setForceSmallProfileFrameImage(boolean forceSmallProfileFrameImage) {
        this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
    }

    public void setHeight(int height) {
        this.height = height;
        // Requires the view to already have layout params; the new size also drives the next URL
        // choice and scaling.
        this.imageView.getLayoutParams().height = this.height;
    }

    public void setWidth(int width) {
        this.width = width;
        this.imageView.getLayoutParams().width = this.width;
    }

    public void setupProfileFrameViewSize() {
        this.imageView.getLayoutParams().width = this.width;
        this.imageView.getLayoutParams().height = this.height;

        this.imageView.setVisibility(View.VISIBLE);
    }
}
