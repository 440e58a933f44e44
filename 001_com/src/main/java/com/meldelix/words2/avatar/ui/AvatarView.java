/*
 * Builds an avatar widget from an inflated layout: a picture, a fallback letter, a presence dot,
 * an edit overlay, a progress bar, a profile frame and an optional level emblem. Callers build an
 * AvatarViewData and pass it to loadAvatar. That method applies every visual setting at once, then
 * hands remote work to two loaders: an AvatarViewLoader for the picture and a
 * ProfileFrameViewLoader for the frame. The size comes either from fixed layout params, captured
 * in onLayout, or from the data object. Once layout has fixed a size, the sizeSet flag stops later
 * loadAvatar calls from overriding it.
 */
package com.meldelix.words2.avatar.ui;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.achievements.domain.AchievementGenre;
import com.meldelix.words2.achievements.domain.AchievementsEOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class AvatarView extends FrameLayout implements View.OnTouchListener {
  /**
   * Last size pushed through setAvatarWidth and setAvatarHeight; the width is also the size handed
   * to the level emblem.
   */
  private int width;
  private int height;

  @Inject
  Words2Application application;
  /**
   * Optional binding: ButterKnife leaves it null when the inflated layout has no such view, so
   * every use checks for null first.
   */
  @Nullable @BindView(R.id.achievement_emblem_level) AchievementLevelEmblem mLevelEmblem;
  @Inject AchievementsEOSConfig achievementsConfig;
  @Inject Words2UserCenter userCenter;
  /**
   * Signed-in user, read once during construction; it stays null when the user center throws, and
   * then the own-avatar level check can never match.
   */
  private User user;

  @BindView(R.id.avatar_imageview_profile_frame) ImageView mImageViewProfileFrame;
  @BindView(R.id.common_avatar) ImageView mImageViewAvatar;
  @BindView(R.id.common_avatar_letter) TextView mTextViewAvatarLetter;
  @BindView(R.id.common_avatar_presence) ImageView mImageViewPresence;
  @BindView(R.id.common_avatar_edit_overlay) TextView mTextEditOverlay;
  @BindView(R.id.common_avatar_progress) ProgressBar mProgressBar;

  private AvatarViewLoader avatarLoader;
  private ProfileFrameViewLoader profileFrameLoader;
  /**
   * Copied from the data on each loadAvatar call and read by onTouch.
   */
  private boolean dimOnTouch;

  /**
   * Set once onLayout finds a positive fixed layout width or height; from then on loadAvatar
   * ignores the data's width and height.
   */
  private boolean sizeSet;

  public AvatarView(Context context) {
    super(context);
    init(context);
  }

  public AvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater
        .from(context)
        .inflate(R.layout.common_section_avatar, this);
    // Must follow inflation, because binding looks up the views just added to this frame;
    // injection comes next so userCenter is set before getUser runs.
    ButterKnife.bind(this);

    W2ComponentProvider.get().inject(this);
    try {
      this.user = this.userCenter.getUser();
    } catch (UserNotFoundException ignore) {
      // Do nothing.
    }

    // Created with no URL, text or size; loadAvatar and the size setters fill these in later.
    this.avatarLoader =
        new AvatarViewLoader(
            null,
            mImageViewAvatar,
            0,
            mTextViewAvatarLetter,
            null,
            0, 0);
    // Default callback that hides the letter once a picture arrives; loadAvatar replaces it when
    // the data carries its own callback.
    this.avatarLoader.setCallback(
            new AvatarViewLoader.AvatarViewLoaderCallback() {
              @Override
              public void onComplete() {
                mTextViewAvatarLetter.setVisibility(View.GONE);
              }

              @Override
              public void onFailed() {
              }

              @Override
              public void onCancelled() {
              }
            });

    // Skipped in the layout editor, so profileFrameLoader stays null there; the size setters check
    // for that.
    if (!isInEditMode()) {
      this.profileFrameLoader = getResources().getBoolean(R.bool.circular_profile_image) ? new W3ProfileFrameViewLoader(mImageViewProfileFrame) : new ProfileFrameViewLoader(mImageViewProfileFrame);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    // Runs only when the bounds changed, so the sizes are rewritten when the view moves or
    // resizes, not on every layout pass.
    if (changed) {
      int avatarWidth = getLayoutParams().width;
      // A positive value is an exact pixel size; match_parent and wrap_content are negative
      // constants and leave the size to loadAvatar.
      if (avatarWidth > 0) {
        mImageViewAvatar.getLayoutParams().width = avatarWidth;
        setAvatarWidth(avatarWidth);
        if (getContext().getResources().getBoolean(R.bool.circular_profile_image)) {
          // In circular mode the width becomes the corner radius, e.g. 96 px gives 48 and 97 px
          // also gives 48 through integer division.
          this.avatarLoader.setCornerRadius(avatarWidth / 2);
        }
        sizeSet = true;
      }
      int avatarHeight = getLayoutParams().height;
      if (avatarHeight > 0) {
        mImageViewAvatar.getLayoutParams().height = avatarHeight;
        setAvatarHeight(avatarHeight);
        sizeSet = true;
      }

      setViewClipping();
    }
  }

  public void setViewClipping() {
    // Lets children such as the letter text and progress bar draw outside the bounds
    // of this view and of its parent.
    setClipChildren(false);
    setClipToPadding(false);

    ViewGroup parent = (ViewGroup)getParent();
    parent.setClipChildren(false);
    parent.setClipToPadding(false);
  }

  private void updateLevelEmblem(AvatarViewData viewData) {
    if (this.mLevelEmblem == null) {
      return;
    }
    try {
      // The level comes from the shown user's record, and a positive overrideLevel replaces it: a
      // record level of 3 with an override of 7 shows 7, while the default override of -1 keeps 3.
      long level = this.userCenter.getUser(viewData.userId()).getLevel();
      if (viewData.overrideLevel() > 0) {
        level = viewData.overrideLevel();
      }
      // Zero or negative hides the emblem; otherwise the genre derived from the level chooses the
      // emblem's text color.
      if (level <= 0) {
        this.mLevelEmblem.setVisibility(View.GONE);
      } else {
        this.mLevelEmblem.setVisibility(View.VISIBLE);
        this.mLevelEmblem.setTextColor(AchievementGenre.fromLevel(level).getEmblemTextColorResId());
        this.mLevelEmblem.setupEmblem(width, level);
      }
    } catch (UserNotFoundException ignore) {
      // An unknown user hides the emblem even when an override is set, because the lookup runs
      // before the override check.
      this.mLevelEmblem.setVisibility(View.GONE);
    }
  }

  public void loadAvatar(AvatarViewData viewData) {
    int letterVisibility = viewData.letterVisibility();
    mTextViewAvatarLetter.setVisibility(letterVisibility);

    // getDimension returns pixels, hence COMPLEX_UNIT_PX rather than sp.
    float letterTextSize = getResources().getDimension(viewData.letterTextSizeRes());
    mTextViewAvatarLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterTextSize);

    if (viewData.letterText() != null) {
      setLetterText(viewData.letterText(), viewData.resizeLetterText());
    }

    int avatarVisibility = viewData.avatarVisibility();
    mImageViewAvatar.setVisibility(avatarVisibility);

    // The resource goes first and the bitmap second, so a supplied bitmap replaces the
    // placeholder; it is rounded to a circle or to the loader's current corner radius.
    mImageViewAvatar.setImageResource(viewData.avatarResource());
    mImageViewAvatar.setAlpha(viewData.avatarOpacity());

    if (viewData.avatarBitmap() != null) {
      mImageViewAvatar.setImageDrawable(avatarLoader.getRoundBitmap(viewData.avatarBitmap(), viewData.avatarIsCircular()));
    }

    if (viewData.avatarScaleType() != null) {
      ImageView.ScaleType scaleType = viewData.avatarScaleType();
      mImageViewAvatar.setScaleType(scaleType);
      // A new scale type changes how the image is drawn and measured, so a fresh layout pass is
      // requested.
      requestLayout();
    }


    // The data's sizes apply only until layout has fixed a size.
    if (!sizeSet) {
      setAvatarWidth(viewData.avatarWidth());
      setAvatarHeight(viewData.avatarHeight());
      if (getContext().getResources().getBoolean(R.bool.circular_profile_image)) {
        this.avatarLoader.setCornerRadius(viewData.avatarWidth() / 2);
      }
    }

    // The uniform padding goes first, then each non-zero side value replaces it, e.g.
    // avatarPadding 4 with avatarPaddingLeft 10 gives (10, 4, 4, 4); a side cannot be set back to
    // 0 while the uniform value is non-zero.
    int paddingLeft = viewData.avatarPadding();
    int paddingTop = viewData.avatarPadding();
    int paddingRight = viewData.avatarPadding();
    int paddingBottom =  viewData.avatarPadding();
    if (viewData.avatarPaddingLeft() != 0) {
      paddingLeft = viewData.avatarPaddingLeft();
    }
    if (viewData.avatarPaddingTop() != 0) {
      paddingTop = viewData.avatarPaddingTop();
    }
    if (viewData.avatarPaddingRight() != 0) {
      paddingRight = viewData.avatarPaddingRight();
    }
    if (viewData.avatarPaddingBottom() != 0) {
      paddingBottom = viewData.avatarPaddingBottom();
    }
    mImageViewAvatar.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    mImageViewProfileFrame.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

    this.dimOnTouch = viewData.avatarDimOnTouch();
    // Registered on every call; the stored dimOnTouch flag decides whether the listener does
    // anything.
    this.setOnTouchListener(this);

    setEditOverlayVisibility(viewData.editOverlayVisibility());

    int presenceDrawable = viewData.presenceResource();
    mImageViewPresence.setBackgroundResource(presenceDrawable);

    int presenceVisibility = viewData.presenceVisibility();
    setPresenceVisibility(presenceVisibility);

    int presenceMarginLeftRes = viewData.presenceMarginLeftRes();
    int presenceMarginTopRes = viewData.presenceMarginTopRes();
    // Resource dimensions are truncated to whole pixels by the int cast.
    int presenceLeftMarginDimension = (int)getResources().getDimension(presenceMarginLeftRes);
    int presenceTopMarginDimension = (int)getResources().getDimension(presenceMarginTopRes);
    ((FrameLayout.LayoutParams)mImageViewPresence.getLayoutParams()).topMargin = presenceTopMarginDimension;
    ((FrameLayout.LayoutParams)mImageViewPresence.getLayoutParams()).leftMargin = presenceLeftMarginDimension;

    setProgressBarVisibility(viewData.progressBarVisibility());

    // The frame is hidden on every call, before any frame load below starts.
    mImageViewProfileFrame.setVisibility(View.GONE);

    if (mLevelEmblem != null) {
      // The emblem needs the achievements UI switched on, a real user id (the builder default -1
      // means none) and the caller's shouldShowLevel. Beyond that, other users' levels show only
      // when level display is enabled, while the signed-in user's own avatar always qualifies.
      if (achievementsConfig.isUiEnabled() && viewData.userId() != -1 && viewData.shouldShowLevel()) {
        if (achievementsConfig.isDisplayLevelsEnabled() || (this.user != null && viewData.userId() == this.user.getUserId())) {
          updateLevelEmblem(viewData);
        } else {
          mLevelEmblem.setVisibility(View.GONE);
        }
      } else {
        mLevelEmblem.setVisibility(View.GONE);
      }
    }

    // Without a URL, neither the picture nor the profile frame is loaded, and whatever was set
    // above stays shown.
    if(viewData.avatarUrl() != null) {
      this.avatarLoader.load(viewData);
      if (this.profileFrameLoader.economyEOSConfig.canShowProfileFrames() && viewData.shouldShowProfileFrame()) {
        this.profileFrameLoader.setForceSmallProfileFrameImage(viewData.forceSmallProfileFrameImage());
        // An explicit frame id takes precedence over loading the frame by user id.
        if(viewData.profileFrameId() != null) {
          this.profileFrameLoader.load(viewData.profileFrameId());
        } else {
          this.profileFrameLoader.load(viewData.userId());
        }
        // The process-wide force flag requests the fixed frame after the regular one, so it is
        // always the last frame load requested.
        if (AvatarViewData.getShouldForceShowProfileFrame()) {
          this.profileFrameLoader.load(AvatarViewData.getForceShowProfileFrameId());
        }
      }
    }
  }

  private void setLetterText(String letterText, boolean resizeLetterText) {
    mTextViewAvatarLetter.setText(letterText);
    // The loader gets the text only when resizing is asked for; it then reapplies the text and
    // picks a size from the avatar width when loading starts.
    if (resizeLetterText) {
      avatarLoader.setText(letterText);
    }
  }

  private void setPresenceVisibility(int visibility) {
    mImageViewPresence.setVisibility(visibility);
  }

  private int getEditOverlayVisibility() {
    return mTextEditOverlay.getVisibility();
  }

  private void setEditOverlayVisibility(int visibility) {
    mTextEditOverlay.setVisibility(visibility);
  }

  public void setProgressBarVisibility(int visibility) {
    mProgressBar.setVisibility(visibility);
  }

  public void setAvatarOpacity(float opacity) {
    mImageViewAvatar.setAlpha(opacity);
    mTextViewAvatarLetter.setAlpha(opacity);
  }

  public ViewGroup.LayoutParams getAvatarLayoutParams() {
    // This is the image's own params object, so changes to it take effect on the image's next
    // layout.
    return mImageViewAvatar.getLayoutParams();
  }

  private void setAvatarHeight(int height) {
    this.height = height;
    mImageViewAvatar.getLayoutParams().height = this.height;

    // The loader uses the height as the target height for the image request and as the image
    // view's minimum height.
    this.avatarLoader.setHeight(this.height);

    if (this.profileFrameLoader != null) {
      this.profileFrameLoader.setHeight(this.height);
    }
  }

  /**
   * Null removes any filter; onTouch also clears the filter when a dim-on-touch press ends.
   */
  public void setAvatarColorFilter(ColorFilter filter) {
    if (filter == null) {
      mImageViewAvatar.clearColorFilter();
    } else {
      mImageViewAvatar.setColorFilter(filter);
    }
  }

  public int getAvatarWidth() {
    // Measured width, which is 0 before the first layout and can differ from the width field.
    return mImageViewAvatar.getWidth();
  }

  private void setAvatarWidth(int width) {
    this.width = width;
    mImageViewAvatar.getLayoutParams().width = this.width;

    this.avatarLoader.setWidth(this.width);
    // The overlay and letter are kept the same width as the image.
    mTextEditOverlay.setWidth(this.width);
    mTextViewAvatarLetter.setWidth(this.width);

    if (this.profileFrameLoader != null) {
      profileFrameLoader.setWidth(this.width);
    }
  }

  public void cancelAvatarLoad() {
    this.avatarLoader.cancel();
  }

  public void clear() {
    // Resets only the visible extras; a pending picture load keeps running until cancelAvatarLoad
    // is called.
    setLetterText(null, false);
    mImageViewProfileFrame.setImageDrawable(null);
    setPresenceVisibility(View.GONE);
    setEditOverlayVisibility(View.GONE);
  }

  public void setImageResource(@DrawableRes int resId) {
    mImageViewAvatar.setImageResource(resId);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // Dims only views that are clickable and enabled. ACTION_UP or ACTION_CANCEL removes the whole
    // color filter, including one set through setAvatarColorFilter.
    if (this.dimOnTouch && this.isClickable() && this.isEnabled()) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // Translucent black dim over the avatar while pressed.
          mImageViewAvatar.setColorFilter(0x48000000, PorterDuff.Mode.SRC_ATOP);
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          mImageViewAvatar.clearColorFilter();
          break;
      }
    }
    // Returning false leaves the event unconsumed, so normal click handling still runs.
    return false;
  }
}
