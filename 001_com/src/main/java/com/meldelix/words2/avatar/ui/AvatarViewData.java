/*
 * An immutable value object, generated by AutoValue, that carries every setting
 * AvatarView.loadAvatar applies. builder() starts from a full set of defaults, so callers set only
 * what differs. Alongside the per-instance values, it holds one static, process-wide flag that
 * makes every avatar with a URL also request a fixed profile frame.
 */
package com.meldelix.words2.avatar.ui;
import com.meldelix.wwf3.avatar.ui.AvatarViewLoader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.Words2UXConstants;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf2.free.AutoValue_AvatarViewData;
import com.meldelix.wwf2.free.R;

@AutoValue
public abstract class AvatarViewData {

  /**
   * Shared by all instances and all avatar views, and read during each loadAvatar call, so
   * changing it affects only avatars loaded afterwards.
   */
  private static boolean shouldForceShowProfileFrame = false;

  private static final float defaultCornerRadius = Words2UXConstants.metricValue;
  static final int defaultAvatarWidth = Words2UXMetrics.icon40Width;
  static final int defaultAvatarHeight = Words2UXMetrics.icon40Height;
  @DrawableRes private static final int defaultAvatarResource = R.drawable.icon_profile_tile;
  @DimenRes private static final int letterSizeRes = R.dimen.avatar_letter_size_45;
  @DimenRes private static final int defaultPresenceMarginRes = R.dimen.avatarview_default_presence_margin;
  @DrawableRes private static final int defaultPresenceResource = R.drawable.icon_presence;
  /**
   * Frame id that every avatar view requests while the force flag is on.
   */
  public static String getForceShowProfileFrameId() {
    return "profile_frame_coffee";
  }

  public static void setShouldForceShowProfileFrame(boolean force) {
    shouldForceShowProfileFrame = force;
  }

  public static boolean getShouldForceShowProfileFrame() {
    return shouldForceShowProfileFrame;
  }

  public static Builder builder() {
    // Every non-nullable property gets a default here, so build() succeeds even when a caller sets
    // nothing else; an AutoValue builder throws on a missing required property. The nullable
    // properties (URL, bitmap, scale type, letter text, frame id, callback) start null. userId -1
    // and overrideLevel -1 are sentinels: a userId of -1 turns off the level emblem and the
    // blocked-user check, and only a positive override replaces the stored level.
    return new AutoValue_AvatarViewData.Builder()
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
        .letterTextSizeRes(letterSizeRes)
        .resizeLetterText(false)
        .shouldShowProfileFrame(true)
        .forceSmallProfileFrameImage(false)
        .presenceVisibility(View.GONE)
        .presenceMarginLeftRes(defaultPresenceMarginRes)
        .presenceMarginTopRes(defaultPresenceMarginRes)
        .progressBarVisibility(View.GONE)
        .presenceResource(defaultPresenceResource)
        .avatarOpacity(1f)
        .shouldShowLevel(true)
        .overrideLevel(-1);
  }

  /**
   * The loader shows this while a URL image is loading; it is separate from avatarResource, which
   * loadAvatar sets immediately.
   */
  @DrawableRes
  public abstract int avatarDefaultLoadingResource();

  public abstract long userId();

  /**
   * Null skips both the picture load and the profile frame load.
   */
  @Nullable
  public abstract String avatarUrl();

  /**
   * When set, it is shown immediately, rounded to a circle or to the loader's corner radius.
   */
  @Nullable
  public abstract Bitmap avatarBitmap();

  public abstract float avatarCornerRadius();

  @Nullable
  public abstract ImageView.ScaleType avatarScaleType();

  /**
   * Applies only to avatarBitmap; URL images are rounded with the loader's own radius.
   */
  public abstract boolean avatarIsCircular();

  public abstract int avatarVisibility();

  @DrawableRes
  public abstract int avatarResource();

  /**
   * Used only while the view has no positive fixed layout width; in circular mode half of this
   * value becomes the corner radius.
   */
  public abstract int avatarWidth();

  public abstract int avatarHeight();

  public abstract boolean avatarDimOnTouch();

  /**
   * Applies to every side whose own padding value is 0.
   */
  @Px
  public abstract int avatarPadding();

  @Px
  public abstract int avatarPaddingTop();

  @Px
  public abstract int avatarPaddingBottom();

  @Px
  public abstract int avatarPaddingLeft();

  @Px
  public abstract int avatarPaddingRight();

  public abstract int letterVisibility();

  /**
   * Null leaves the current letter text untouched.
   */
  @Nullable
  public abstract String letterText();

  /**
   * When true, the loader also reapplies the text and picks its size from the avatar width.
   */
  public abstract boolean resizeLetterText();

  @DimenRes
  public abstract int letterTextSizeRes();

  public abstract int editOverlayVisibility();

  public abstract int presenceVisibility();

  /**
   * Passed through to the profile frame loader.
   */
  public abstract boolean forceSmallProfileFrameImage();

  @DimenRes
  public abstract int presenceMarginLeftRes();

  @DimenRes
  public abstract int presenceMarginTopRes();

  @DrawableRes
  public abstract int presenceResource();

  public abstract boolean shouldShowProfileFrame();

  /**
   * When null, the frame is loaded by userId instead.
   */
  @Nullable
  public abstract String profileFrameId();

  public abstract int progressBarVisibility();

  /**
   * Replaces the view's default callback, which hides the letter on success.
   */
  @Nullable
  public abstract AvatarViewLoader.AvatarViewLoaderCallback callback();

  /**
   * 1 is fully opaque; loadAvatar applies it to the image only, while AvatarView.setAvatarOpacity
   * fades the letter too.
   */
  public abstract float avatarOpacity();

  /**
   * Also gated by the achievements config and by whether the user is the signed-in one.
   */
  public abstract boolean shouldShowLevel();

  /**
   * Only values above 0 take effect.
   */
  public abstract long overrideLevel();

  @AutoValue.Builder
  public static abstract class Builder {

    public abstract Builder userId(long userId);

    public abstract Builder avatarUrl(String avatarUrl);

    public abstract Builder avatarResource(@DrawableRes int avatarResource);

    public abstract Builder avatarDefaultLoadingResource(@DrawableRes int avatarResource);

    public abstract Builder avatarIsCircular(boolean avatarIsCircular);

    public abstract Builder avatarBitmap(Bitmap avatarBitmap);

    public abstract Builder avatarCornerRadius(float avatarCornerRadius);

    public abstract Builder avatarScaleType(ImageView.ScaleType scaleType);

    public abstract Builder avatarVisibility(int visibility);

    public abstract Builder avatarWidth(int avatarWidth);

    public abstract Builder avatarHeight(int avatarHeight);

    public abstract Builder avatarDimOnTouch(boolean dimOnTouch);

    public abstract Builder avatarPadding(@Px int padding);

    public abstract Builder avatarPaddingTop(@Px int paddingTop);

    public abstract Builder avatarPaddingBottom(@Px int paddingBottom);

    public abstract Builder avatarPaddingLeft(@Px int paddingLeft);

    public abstract Builder avatarPaddingRight(@Px int paddingRight);

    public abstract Builder letterVisibility(int visibility);

    public abstract Builder letterText(String letterText);

    public abstract Builder resizeLetterText(boolean resizeLetterText);

    public abstract Builder letterTextSizeRes(@DimenRes int textSizeRes);

    public abstract Builder editOverlayVisibility(int visibility);

    public abstract Builder presenceVisibility(int visibility);

    public abstract Builder presenceMarginLeftRes(@DimenRes int presenceMarginLeftRes);

    public abstract Builder presenceMarginTopRes(@DimenRes int presenceMarginTopRes);

    public abstract Builder forceSmallProfileFrameImage(boolean forceSmall);

    public abstract Builder presenceResource(@DrawableRes int avatarPresenceResource);

    public abstract Builder shouldShowProfileFrame(boolean shouldShow);

    public abstract Builder profileFrameId(String avatarFrameId);

    public abstract Builder progressBarVisibility(int progressBarVisible);

    public abstract Builder callback(AvatarViewLoader.AvatarViewLoaderCallback callback);

    public abstract Builder avatarOpacity(float avatarOpacity);

    public abstract Builder shouldShowLevel(boolean shouldShowLevel);

    public abstract Builder overrideLevel(long overrideLevel);

    public abstract AvatarViewData build();
  }
}
