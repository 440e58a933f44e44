/*
 * Describes one avatar for AvatarView: which image to load or show, the letter placeholder,
 * padding, size, visibilities, presence badge and profile frame. Instances come from builder(),
 * which starts an AvatarViewDataBuilderImpl with defaults so callers set only what differs.
 * AvatarView.loadAvatar reads most fields itself and hands the whole object to
 * AvatarViewLoader.load, which takes the URL, user id, loading image and callback from it. The
 * static force-frame flag is shared by every instance and read by AvatarView on each load.
 */
package com.meldelix.words2.ui.common;

import android.graphics.Bitmap;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.wwf3.Words2UXConstants;
import com.meldelix.wwf2.free.AvatarViewDataBuilderImpl;
import com.meldelix.wwf2.free.R;

public abstract class AvatarViewData
{
    /**
     * Process-wide; while true, each loadAvatar call that loads a profile frame also loads the
     * frame named by getForceShowProfileFrameId.
     */
    private static boolean forceShowProfileFrame;

    public static void setShouldForceShowProfileFrame(boolean forceShowProfileFrame) {
        AvatarViewData.forceShowProfileFrame = forceShowProfileFrame;
    }

    public static boolean getShouldForceShowProfileFrame() {
        return forceShowProfileFrame;
    }

    /**
     * Fixed frame id used with the force flag, independent of any instance's profileFrameId.
     */
    public static String getForceShowProfileFrameId() {
        return "profile_frame_coffee";
    }

    /**
     * A non-negative id is checked against the blocked-user list by AvatarViewLoader.load, and a
     * blocked user's URL is cleared; builder() sets -1, which skips the check. AvatarView also
     * uses it as the frame key when profileFrameId is null.
     */
    public abstract long userId();

    /**
     * Null means no remote load and no profile frame for that call.
     */
    public abstract
    @Nullable String avatarUrl();

    /**
     * When non-null it replaces the loader's callback for this and later loads; when null the
     * loader keeps its previous one.
     */
    public abstract
    @Nullable AvatarViewLoader.AvatarViewLoaderCallback callback();

    /**
     * Null leaves the letter view's current text unchanged.
     */
    public abstract
    @Nullable String letterText();

    public abstract boolean avatarDimOnTouch();

    /**
     * Zero means fall back to avatarPadding, since AvatarView uses a side value only when it is
     * non-zero.
     */
    public abstract
    @Px int avatarPaddingLeft();

    public abstract
    @Px int avatarPaddingRight();

    public abstract
    @Px int avatarPaddingTop();

    public abstract
    @Px int avatarPaddingBottom();

    /**
     * Passed straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public abstract int letterVisibility();

    public abstract int avatarVisibility();

    public abstract int editOverlayVisibility();

    public abstract int presenceVisibility();

    public abstract int progressBarVisibility();

    /**
     * Must name a real dimension resource, because AvatarView resolves it with getDimension on
     * every load.
     */
    public abstract @DimenRes int letterTextSizeRes();

    /**
     * When non-null, shown rounded in place of avatarResource before any remote load.
     */
    public abstract
    @Nullable Bitmap avatarBitmap();

    public abstract
    @Nullable ImageView.ScaleType avatarScaleType();

    /**
     * Shown at once by AvatarView, whereas avatarDefaultLoadingResource is what the loader shows
     * while a remote request runs.
     */
    public abstract
    @DrawableRes int avatarResource();

    public abstract
    @DrawableRes int avatarDefaultLoadingResource();

    public abstract
    @Nullable String profileFrameId();

    /**
     * When true, the loader also keeps letterText and resets the letter size from the avatar width
     * when loading starts.
     */
    public abstract boolean resizeLetterText();

    public abstract boolean shouldShowProfileFrame();

    public abstract boolean forceSmallProfileFrameImage();

    /**
     * Pixel size applied only while AvatarView has not locked its size from explicit layout
     * parameters.
     */
    public abstract int avatarWidth();

    public abstract int avatarHeight();

    public abstract boolean avatarIsCircular();

    public abstract
    @DrawableRes int presenceResource();

    /**
     * Resource ids rather than pixels; AvatarView resolves them and truncates to int.
     */
    public abstract
    @DimenRes int presenceMarginLeftRes();

    public abstract
    @DimenRes int presenceMarginTopRes();

    public abstract
    @Px int avatarPadding();

    public abstract float avatarCornerRadius();

    /**
     * Alpha from 0 to 1 applied to the image view; builder() sets 1, fully opaque.
     */
    public abstract float avatarOpacity();

    /**
     * Implemented by AvatarViewDataBuilderImpl; each setter returns the builder so calls chain,
     * ending with build.
     */
    public abstract static class Builder
    {
        public abstract Builder userId(long userId);

        public abstract Builder avatarUrl(String avatarUrl);

        public abstract Builder callback(AvatarViewLoader.AvatarViewLoaderCallback callback);

        public abstract Builder letterText(String letterText);

        public abstract Builder avatarDimOnTouch(boolean dimOnTouch);

        public abstract Builder avatarPaddingLeft(@Px int padding);

        public abstract Builder avatarPaddingRight(@Px int padding);

        public abstract Builder avatarPaddingTop(@Px int padding);

        public abstract Builder avatarPaddingBottom(@Px int padding);

        public abstract Builder letterVisibility(int visibility);

        public abstract Builder avatarVisibility(int visibility);

        public abstract Builder editOverlayVisibility(int editOverlayVisibility);

        public abstract Builder presenceVisibility(int presenceVisibility);

        public abstract Builder progressBarVisibility(int progressBarVisibility);

        public abstract Builder letterTextSizeRes(@DimenRes int letterTextSize);

        public abstract Builder avatarBitmap(Bitmap bitmap);

        public abstract Builder avatarScaleType(ImageView.ScaleType scaleType);

        public abstract Builder avatarResource(@DrawableRes int avatarResourceId);

        public abstract Builder avatarDefaultLoadingResource(@DrawableRes int avatarResourceId);

        public abstract Builder presenceResource(@DrawableRes int presenceId);

        public abstract Builder presenceMarginLeftRes(int presenceMarginLeft);

        public abstract Builder presenceMarginTopRes(int presaenceMarginTop);

        public abstract Builder profileFrameId(String profileFrameId);

        public abstract Builder resizeLetterText(boolean resize);

        public abstract Builder shouldShowProfileFrame(boolean showProfileFrame);

        public abstract Builder forceSmallProfileFrameImage(boolean forceSmallProfileFrameImage);

        public abstract Builder avatarWidth(int width);

        public abstract Builder avatarHeight(int height);

        public abstract Builder avatarPadding(@Px int padding);

        public abstract Builder avatarCornerRadius(float cornerRadius);

        public abstract Builder avatarIsCircular(boolean circular);

        public abstract Builder avatarOpacity(float opacity);

        public abstract AvatarViewData build();
    }

    static final int defaultAvatarWidth = Words2UXMetrics.icon40Width;
    static final int defaultAvatarHeight = Words2UXMetrics.icon40Height;
    @DrawableRes
    private static final int defaultAvatarResource = R.drawable.icon_profile_tile;
    @DimenRes
    private static final int defaultLetterSizeRes = R.dimen.avatar_letter_size_45;
    @DimenRes
    private static final int defaultPresenceMarginRes = R.dimen.avatarview_default_presence_margin;
    @DrawableRes
    private static final int defaultPresenceResource = R.drawable.icon_presence;
    private static final float defaultCornerRadius = Words2UXConstants.spacingMetric;

    /**
     * Presets the fields that have defaults, with the default avatar image doubling as the loading
     * image; avatarUrl, callback, letterText, avatarBitmap, avatarScaleType and profileFrameId are
     * left to the builder implementation, and AvatarView skips each of them when null.
     */
    public static AvatarViewData.Builder builder()
    {
        return new AvatarViewDataBuilderImpl()
                .userId(-1)
                .avatarVisibility(View.VISIBLE)
                .editOverlayVisibility(View.GONE)
                .avatarResource(defaultAvatarResource)
                .avatarDefaultLoadingResource(defaultAvatarResource)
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
                .letterTextSizeRes(defaultLetterSizeRes)
                .resizeLetterText(false)
                .shouldShowProfileFrame(true)
                .forceSmallProfileFrameImage(false)
                .presenceVisibility(View.GONE)
                .presenceMarginLeftRes(defaultPresenceMarginRes)
                .presenceMarginTopRes(defaultPresenceMarginRes)
                .progressBarVisibility(View.GONE)
                .presenceResource(defaultPresenceResource)
                .avatarOpacity(1f);
    }
}
