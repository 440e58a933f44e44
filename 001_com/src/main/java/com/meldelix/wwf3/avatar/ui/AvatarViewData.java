package com.meldelix.wwf3.avatar.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.chartboost.heliumsdk.impl.zp1;
import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2UXConstants;
import com.meldelix.wwf3.common.Words2UXMetrics;

/**
 * Immutable value object describing how one avatar is drawn; instances come only from builder(),
 * whose presets mean unset primitive fields never fail build().
 */
@AutoValue
public abstract class AvatarViewData {
    /**
     * Default corner radius, size and loader fields below are read by ProfileFrameViewLoader and
     * the builder defaults, so changing them moves every default-sized avatar and frame.
     */
    public static final float defaultCornerRadius = Words2UXConstants.metricValue;
    public static final int defaultAvatarWidth = Words2UXMetrics.tileLargeDp;
    public static final int defaultAvatarHeight = Words2UXMetrics.tileLargeDp;

    /**
     * Process-wide switch shared by every avatar; it is mutable static state, so setting it
     * affects all later renders until reset.
     */
    public static boolean forceShowProfileFrame = false;
    public static boolean getShouldForceShowProfileFrame() {
        return forceShowProfileFrame;
    }
    public static void setShouldForceShowProfileFrame(boolean forceShowProfileFrame) {
        AvatarViewData.forceShowProfileFrame = forceShowProfileFrame;
    }
    /**
     * Frame id paired with the force flag above; returned as a fixed value, not read from any user
     * profile.
     */
    public static String getForceShowProfileFrameId() {
        return "profile_frame_coffee";
    }

    /**
     * Either a bitmap or a URL may be given; both are nullable and the builder sets neither by
     * default.
     */
    @Nullable
    public abstract Bitmap avatarBitmap();

    @Nullable
    public abstract String avatarUrl();

    public abstract float avatarOpacity();
    public abstract boolean avatarDimOnTouch();

    public abstract boolean shouldShowProfileFrame();
    public abstract boolean forceSmallProfileFrameImage();

    @Nullable
    public abstract String letterText();

    public abstract boolean resizeLetterText();

    /**
     * Visibility fields hold View.VISIBLE, View.GONE or View.INVISIBLE values.
     */
    public abstract int avatarVisibility();

    public abstract boolean avatarIsCircular();

    /**
     * Drawable shown when no URL image is available; defaults to the same tile as the loading
     * placeholder.
     */
    @DrawableRes
    public abstract int avatarResource();
    @DrawableRes
    public abstract int avatarDefaultLoadingResource();

    public abstract int editOverlayVisibility();

    @Nullable
    public abstract ImageView.ScaleType avatarScaleType();

    public abstract int avatarWidth();
    public abstract int avatarHeight();
    @Px
    public abstract int avatarPadding();
    @Px
    public abstract int avatarPaddingLeft();
    @Px
    public abstract int avatarPaddingRight();
    @Px
    public abstract int avatarPaddingTop();
    @Px
    public abstract int avatarPaddingBottom();
    public abstract float avatarCornerRadius();

    public abstract int letterVisibility();
    @DimenRes
    public abstract int letterTextSizeRes();
    @Nullable
    public abstract String profileFrameId();
    public abstract int presenceVisibility();
    public abstract int progressBarVisibility();
    @DrawableRes
    public abstract int presenceResource();
    @DimenRes
    public abstract int presenceMarginLeftRes();
    @DimenRes
    public abstract int presenceMarginTopRes();
    /**
     * -1 means no override level is applied.
     */
    public abstract long overrideLevel();
    /**
     * -1 means no specific user; AvatarViewLoader.load skips the blocked-user check for negative
     * ids.
     */
    public abstract long userId();
    public abstract boolean shouldShowLevel();

    @Nullable
    public abstract AvatarViewLoader.AvatarViewLoaderCallback callback();

    /**
     * Every primitive property is preset here so build() succeeds with only nullable fields left
     * unset; a new primitive property must get a default here as well.
     */
    public static Builder builder() {
        // userId -1 and overrideLevel -1 are the "none" markers described on the fields.
        return new zp1.b()
                .userId(-1)
                .avatarVisibility(View.VISIBLE)
                .editOverlayVisibility(View.GONE)
                .avatarResource(R.drawable.icon_profile_tile)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .avatarWidth(defaultAvatarWidth)
                .avatarHeight(defaultAvatarHeight)
                .avatarDimOnTouch(false)
                .avatarPadding(0)
                .avatarPaddingTop(0)
                .avatarPaddingBottom(0)
                .avatarPaddingLeft(0)
                .avatarPaddingRight(0)
                .avatarCornerRadius(defaultCornerRadius)
                .avatarIsCircular(false)
                .letterVisibility(View.VISIBLE)
                .letterTextSizeRes(R.dimen.avatar_letter_size_45)
                .resizeLetterText(false)
                .shouldShowProfileFrame(true)
                .forceSmallProfileFrameImage(false)
                .presenceVisibility(View.GONE)
                .presenceMarginLeftRes(R.dimen.avatarview_default_presence_margin)
                .presenceMarginTopRes(R.dimen.avatarview_default_presence_margin)
                .progressBarVisibility(View.GONE)
                .presenceResource(R.drawable.icon_presence)
                .avatarOpacity(1f)
                .shouldShowLevel(true)
                .overrideLevel(-1L);
    }

    /**
     * Setters return the builder for chaining; each property may be set more than once and the
     * last value wins.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Overrides the level to be shown (default -1).
         */
        public abstract Builder overrideLevel(long level);
        /**
         * Sets the opacity of the avatar image from 0.0f == invisible to 1.0f == visible (default).
         */
        public abstract Builder avatarOpacity(float opacity);
        /**
         * The "id" of the user whose avatar is shown in this AvatarView (default -1).
         */
        public abstract Builder userId(long id);
        /**
         * Whether to show the level indicator on top of the avatar image (default true).
         */
        public abstract Builder shouldShowLevel(boolean show);
        /**
         * Sets the bitmap of the avatar image.
         */
        public abstract Builder avatarBitmap(Bitmap bitmap);
        /**
         * Sets the URL of the avatar image to be loaded into the ImageView.
         */
        public abstract Builder avatarUrl(String url);
        /**
         * Whether to show the ProfileFrame or not for the avatar image (default true).
         */
        public abstract Builder shouldShowProfileFrame(boolean should);
        /**
         * Whether to show the small ProfileFrame image or not.
         */
        public abstract Builder forceSmallProfileFrameImage(boolean should);
        /**
         * Sets the presence image shown on the avatar image.
         */
        public abstract Builder presenceResource(@DrawableRes int resourceId);
        /**
         * Sets the left margin of the presence image.
         */
        public abstract Builder presenceMarginLeftRes(int marginRes);
        /**
         * Sets the top margin of the presence image.
         */
        public abstract Builder presenceMarginTopRes(int marginRes);
        /**
         * Sets the visibility of the presence image.
         */
        public abstract Builder presenceVisibility(int visibility);
        /**
         * Sets the visibility of the loading indicator (progress bar).
         */
        public abstract Builder progressBarVisibility(int visibility);
        /**
         * Sets the corner radius of the avatar image (default Words2UXConstants.metricValue).
         */
        public abstract Builder avatarCornerRadius(float cornerRadius);
        /**
         * Whether the avatar will be dimmed on touch (default false).
         */
        public abstract Builder avatarDimOnTouch(boolean dimOnTouch);
        /**
         * The callback informed of the load result.
         */
        public abstract Builder callback(AvatarViewLoader.AvatarViewLoaderCallback callback);
        /**
         * Sets the visibility of the image.
         */
        public abstract Builder avatarVisibility(int visibility);
        /**
         * Sets the temporary image used before the proper image has been loaded.
         */
        public abstract Builder avatarDefaultLoadingResource(@DrawableRes int resourceId);
        /**
         * Sets the visibility of the edit overlay.
         */
        public abstract Builder editOverlayVisibility(int visibility);
        /**
         * Makes the image into an rectangular if set to false (default) or circle if set to true.
         */
        public abstract Builder avatarIsCircular(boolean isCircular);
        /**
         * Sets the scale type of the image.
         */
        public abstract Builder avatarScaleType(ImageView.ScaleType scaleType);
        /**
         * Sets the width of the image.
         */
        public abstract Builder avatarWidth(int width);
        /**
         * Sets the height of the image.
         */
        public abstract Builder avatarHeight(int height);
        /**
         * Sets the padding on the sides of the image.
         */
        public abstract Builder avatarPadding(@Px int padding);
        /**
         * Sets the padding on the left side of the image.
         */
        public abstract Builder avatarPaddingLeft(@Px int padding);
        /**
         * Sets the padding on the right side of the image.
         */
        public abstract Builder avatarPaddingRight(@Px int padding);
        /**
         * Sets the padding on the top side of the image.
         */
        public abstract Builder avatarPaddingTop(@Px int padding);
        /**
         * Sets the padding on the bottom side of the image.
         */
        public abstract Builder avatarPaddingBottom(@Px int padding);
        /**
         * Sets the resource of the image.
         */
        public abstract Builder avatarResource(@DrawableRes int resourceId);
        /**
         * Sets the visibility of the letter text.
         */
        public abstract Builder letterVisibility(int visibility);
        /**
         * Sets the text shown in the middle of the image.
         */
        public abstract Builder letterText(String text);
        /**
         * Sets the text size of the abovementioned text.
         */
        public abstract Builder letterTextSizeRes(@DimenRes int resourceId);
        /**
         * Whether we should resize the text to fit the image, or not (default false).
         */
        public abstract Builder resizeLetterText(boolean shouldResize);
        /**
         * Sets the id of the profile frame to be shown in the frame.
         */
        public abstract Builder profileFrameId(String id);
        /**
         * Fails if any non-nullable property was never set, which the defaults in builder()
         * prevent.
         */
        public abstract AvatarViewData build();
    }
}
