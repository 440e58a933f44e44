/*
 * Loads a user's profile frame image from a URL into an ImageView, sized to the loader's width and
 * height. load(long) looks up a user through the application's user center and passes the
 * profile's frame id to load(String). That method picks a small or full image URL by size and
 * hands it to loadProfileFrame, whose completion callback scales the bitmap, rounds its corners,
 * sets it on the view and makes the view visible. The URL choice reads width and height at load
 * time, and the callback reads them again when it runs. Subclasses override loadProfileFrame and
 * processBitmapAndSetToView to change how the bitmap is fetched and applied.
 */
package com.meldelix.words2.avatar.ui;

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
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.store.ui.ProfileFrameUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import javax.inject.Inject;

public class ProfileFrameViewLoader {
    private static final String TAG = "ProfileFrameViewLoader";

    @Inject
    EconomyEOSConfig economyEOSConfig;
    @Inject
    ExceptionLogger exceptionLogger;

    /**
     * The target size is used to choose the URL, as the scaled bitmap size and as the layout size.
     * It starts at AvatarViewData's defaults.
     */
    protected int width = AvatarViewData.defaultAvatarWidth;
    protected int height = AvatarViewData.defaultAvatarHeight;
    protected ImageView imageView;
    private boolean forceSmallProfileFrameImage;

    public ProfileFrameViewLoader(ImageView imageView) {
        this.imageView = imageView;
        // Fills economyEOSConfig and exceptionLogger through the app component; both are null
        // until this returns.
        W2ComponentProvider.get().inject(this);
    }

    public void load(long userId) {
        try {
            User user;
            // -1 uses the no-argument lookup; any other id is passed to the lookup by id.
            if (userId == -1) {
                user = Words2Application.getInstance().getUserCenter().getUserAndProfile();
            } else {
                user = Words2Application.getInstance().getUserCenter().getUserAndProfile(userId);
            }

            // A user without a profile loads nothing, and UserNotFoundException is swallowed
            // below, so an unknown id also leaves the view unchanged.
            if (user.getProfile() != null) {
                this.load(user.getProfile().getProfileFrameId());
            }
        } catch (UserNotFoundException e) {
        }
    }

    public void setWidth(int width) {
        this.width = width;
        // Writes the layout params at once, so this throws if the view has no layout params yet.
        this.imageView.getLayoutParams().width = this.width;
    }

    public void setHeight(int height) {
        this.height = height;
        this.imageView.getLayoutParams().height = this.height;
    }

    public void setForceSmallProfileFrameImage(boolean forceSmallProfileFrameImage) {
        this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
    }

    public void load(String profileFrameId) {
        if (TextUtils.isEmpty(profileFrameId)) {
            return;
        }

        String url;
        // Both dimensions must fit. For example, a view exactly cardWidthDp wide but one unit
        // taller than cardHeightDp gets the full image unless forced.
        if (forceSmallProfileFrameImage || (width <= Words2UXMetrics.cardWidthDp && height <= Words2UXMetrics.cardHeightDp)) {
            // use the small asset when forced or when the view fits within the small frame size
            url = ProfileFrameUtils.getSmallImageUrl(profileFrameId);
        } else {
            url = ProfileFrameUtils.getImageUrl(profileFrameId);
        }

        // An empty URL from either getter stops the load and leaves the view as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        loadProfileFrame(url);
    }

    /**
     * On success the bitmap is scaled to width by height. A non-positive size is logged and the
     * bitmap is not applied.
     */
    protected void loadProfileFrame(final String profileFrameUrl) {
        Words2Application.getInstance().getImageLoader().loadImageFromURL(profileFrameUrl,
                new W2ImageLoadingListener() {
                    @Override
                    public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                    }

                    @Override
                    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // width and height are read when the image arrives, not when load was
                        // called, so a size changed in between applies to this result.
                        // createScaledBitmap rejects zero or negative sizes, which is why this
                        // check runs first.
                        if (width <= 0 || height <= 0) {
                            exceptionLogger.caughtException(TAG, new IllegalArgumentException("Will not resize profile frame " +
                                    "url=" + profileFrameUrl +
                                    ", width=" + width +", height=" + height));
                            return;
                        }
                        processBitmapAndSetToView(loadedImage);
                        // The layout size is written again after the bitmap is set, and the view
                        // becomes visible only once a frame has loaded.
                        setupProfileFrameViewSize();
                    }
        });
    }

    protected void processBitmapAndSetToView(Bitmap loadedImage) {
        // The radius is a fixed constant, not scaled with width or height, so smaller frames look
        // relatively rounder.
        final float radius = Words2UXConstants.metricValue;

        // Scales to exactly width by height without filtering and ignores the source aspect ratio.
        // For example, a 200x100 bitmap with a 100x100 target is squeezed horizontally.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(loadedImage, width, height, false);
        RoundedBitmapDrawable roundImage = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), resizedBitmap);
        roundImage.setCornerRadius(radius);
        imageView.setImageDrawable(roundImage);
    }

    protected void setupProfileFrameViewSize() {
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = height;
        imageView.setVisibility(View.VISIBLE);
    }

}
