/*
 * Renders a user avatar as a FrameLayout: an image or fallback letter, plus an optional profile
 * frame, presence badge, edit overlay and progress bar. init inflates the layout, binds the child
 * views, injects userCenter and builds avatarLoader, and builds profileFrameLoader only outside
 * edit mode. loadAvatar applies one AvatarViewData snapshot to the children: visibility, sizes,
 * padding, touch dimming and presence margins. When a URL is present it also starts the avatar
 * load and optionally the frame load. onLayout fixes the size once layout params give positive
 * dimensions, after which loadAvatar stops resizing from data. The view listens to its own touches
 * to dim the image while pressed.
 */
package com.meldelix.wwf3.avatar.ui;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.avatar.ui.ProfileFrameViewLoader;
import com.meldelix.words2.avatar.ui.W3ProfileFrameViewLoader;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

public class AvatarView extends FrameLayout implements View.OnTouchListener {

  /**
   * Filled by ButterKnife.bind in init, which both constructors call; the views are null before
   * that.
   */
  @BindView(R.id.imageview_common_section_entry_normal_avatar)
  public ImageView mImageViewAvatar;

  @BindView(R.id.imageview_common_section_entry_normal_profile_frame)
  public ImageView mImageViewProfileFrame;

  @BindView(R.id.imageview_common_section_entry_normal_presence)
  public ImageView mImageViewPresence;

  @BindView(R.id.textview_common_section_entry_normal_avatar_letter)
  public TextView mTextViewAvatarLetter;

  @BindView(R.id.progressbar)
  public ProgressBar mProgressBar;

  @BindView(R.id.textview_common_section_edit_overlay)
  public TextView mTextEditOverlay;

  /**
   * avatarLoader is always built in init. profileFrameLoader stays null in edit mode, which is why
   * the size setters check it.
   */
  public AvatarViewLoader avatarLoader;
  public ProfileFrameViewLoader profileFrameLoader;

  /**
   * dimOnTouch is re-read from the data on every loadAvatar. sizeFixed becomes true once onLayout
   * sees a positive layout width or height, and nothing here sets it back to false.
   */
  public boolean dimOnTouch;
  public boolean sizeFixed;

  /**
   * Last size pushed to the loaders. This is not what getAvatarWidth returns.
   */
  public int avatarWidth;
  public int avatarHeight;

  @Inject
  public Words2UserCenter userCenter;

  public AvatarView(Context context) {
    super(context);
    init(context);
  }

  public AvatarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private int getEditOverlayVisibility() {
    return mTextEditOverlay.getVisibility();
  }

  /**
   * Inflation must come before bind because bind looks up child ids in the inflated layout.
   * Injection must come before userCenter is touched.
   */
  public final void init(Context context) {
    inflate(context, R.layout.common_section_avatar, this);
    ButterKnife.bind(this);
    W2ComponentProvider.get().inject(this);

    try {
      userCenter.getUser();
    } catch (UserNotFoundException e) {
    }

    // Built with nulls and zero sizes; the real dimensions arrive later through setAvatarWidth and
    // setAvatarHeight.
    avatarLoader = new AvatarViewLoader(null, mImageViewAvatar, 0, mTextViewAvatarLetter, null, 0, 0);
    avatarLoader.setCallback(new AvatarViewLoader.AvatarViewLoaderCallback() {

      @Override
      public void onComplete() {
        // The letter is a placeholder: it is hidden only once the image has loaded, so it stays
        // visible on cancel or failure.
        mTextViewAvatarLetter.setVisibility(View.GONE);
      }

      @Override
      public void onCancelled() {
      }

      @Override
      public void onFailed() {
      }
    });

    // isInEditMode is true in the layout preview, where the frame loader is skipped. The
    // circular_profile_image flag picks the W3 loader variant.
    if (!isInEditMode()) {
      boolean needToRoundProfileFrame = getResources().getBoolean(R.bool.circular_profile_image);
      profileFrameLoader = needToRoundProfileFrame ? new W3ProfileFrameViewLoader(mImageViewProfileFrame) : new ProfileFrameViewLoader(mImageViewProfileFrame);
    }
  }

  /**
   * Writes the layout params in place without requesting a layout, so the new height takes effect
   * on the next layout pass.
   */
  public final void setAvatarHeight(int height) {
    avatarHeight = height;
    mImageViewAvatar.getLayoutParams().height = height;
    avatarLoader.setHeight(avatarHeight);

    if (profileFrameLoader != null) {
      profileFrameLoader.setHeight(avatarHeight);
    }
  }

  /**
   * The overlay and letter text views get the same width so they span the avatar image.
   */
  public final void setAvatarWidth(int width) {
    avatarWidth = width;
    mImageViewAvatar.getLayoutParams().width = avatarWidth;
    avatarLoader.setWidth(avatarWidth);
    mTextEditOverlay.setWidth(avatarWidth);
    mTextViewAvatarLetter.setWidth(avatarWidth);

    if (profileFrameLoader != null) {
      profileFrameLoader.setWidth(avatarWidth);
    }
  }

  public void cancelAvatarLoad() {
    avatarLoader.cancel();
  }

  public void clear() {
    mTextViewAvatarLetter.setText(null);
    mImageViewProfileFrame.setImageDrawable(null);
    mImageViewPresence.setVisibility(View.GONE);
    mTextEditOverlay.setVisibility(GONE);
  }

  public ViewGroup.LayoutParams getAvatarLayoutParams() {
    return mImageViewAvatar.getLayoutParams();
  }

  /**
   * Returns the image's laid-out width, which is 0 before the first layout, rather than the
   * avatarWidth field.
   */
  public int getAvatarWidth() {
    return mImageViewAvatar.getWidth();
  }

  public void loadAvatar(AvatarViewData data) {
    int newLetterVisibility = data.letterVisibility();
    mTextViewAvatarLetter.setVisibility(newLetterVisibility);

    float letterTextSize = getResources().getDimension(data.letterTextSizeRes());
    mTextViewAvatarLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterTextSize);

    if (data.letterText() != null) {
      String letterText = data.letterText();
      boolean resizeLetterText = data.resizeLetterText();
      mTextViewAvatarLetter.setText(letterText);

      // The letter is passed to the loader only when the data asks for resizing; otherwise only
      // the TextView shows it.
      if (resizeLetterText) {
        avatarLoader.setText(letterText);
      }
    }

    int newAvatarVisibility = data.avatarVisibility();
    mImageViewAvatar.setVisibility(newAvatarVisibility);
    // The resource is set first and is replaced by the bitmap when one is supplied.
    mImageViewAvatar.setImageResource(data.avatarResource());
    mImageViewAvatar.setAlpha(data.avatarOpacity());

    if (data.avatarBitmap() != null) {
      mImageViewAvatar.setImageDrawable(avatarLoader.getRoundBitmap(data.avatarBitmap(), data.avatarIsCircular()));
    }

    if (data.avatarScaleType() != null) {
      ImageView.ScaleType avatarScaleType = data.avatarScaleType();
      mImageViewAvatar.setScaleType(avatarScaleType);
      requestLayout();
    }

    // Data sizes apply only while onLayout hasn't fixed the size. For a circle the radius is half
    // the width using integer division: a width of 96 gives 48, and 97 also gives 48.
    if (!sizeFixed) {
      setAvatarWidth(data.avatarWidth());
      setAvatarHeight(data.avatarHeight());

      boolean needToRoundProfileFrame = getContext().getResources().getBoolean(R.bool.circular_profile_image);
      if (needToRoundProfileFrame) {
        avatarLoader.setCornerRadius(data.avatarWidth() / 2);
      }
    }

    // Starts every side at the uniform padding, then replaces a side only when its own value is
    // nonzero. For example, padding 8 with left 4 yields 4, 8, 8, 8. A side therefore can't be
    // forced to 0 while the uniform padding is nonzero.
    int paddingLeft = data.avatarPadding();
    int paddingTop = data.avatarPadding();
    int paddingRight = data.avatarPadding();
    int paddingBottom = data.avatarPadding();

    if (data.avatarPaddingLeft() != 0) {
      paddingLeft = data.avatarPaddingLeft();
    }

    if (data.avatarPaddingTop() != 0) {
      paddingTop = data.avatarPaddingTop();
    }

    if (data.avatarPaddingRight() != 0) {
      paddingRight = data.avatarPaddingRight();
    }

    if (data.avatarPaddingBottom() != 0) {
      paddingBottom = data.avatarPaddingBottom();
    }

    mImageViewAvatar.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    mImageViewProfileFrame.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

    dimOnTouch = data.avatarDimOnTouch();
    // Registering again on each call replaces the same listener, so repeated loads don't stack
    // listeners.
    setOnTouchListener(this);

    int newEditOverlayVisibility = data.editOverlayVisibility();
    mTextEditOverlay.setVisibility(newEditOverlayVisibility);

    int presenceResource = data.presenceResource();
    mImageViewPresence.setBackgroundResource(presenceResource);

    int newPresenceVisibility = data.presenceVisibility();
    mImageViewPresence.setVisibility(newPresenceVisibility);

    int presenceMarginLeftRes = data.presenceMarginLeftRes();
    int presenceMarginTopRes = data.presenceMarginTopRes();

    // The margin resources are converted to pixels, and the cast truncates fractions, so 3.75
    // becomes 3.
    int presenceMarginLeft = (int) getResources().getDimension(presenceMarginLeftRes);
    int presenceMarginTop = (int) getResources().getDimension(presenceMarginTopRes);

    ((FrameLayout.LayoutParams) mImageViewPresence.getLayoutParams()).topMargin = presenceMarginTop;
    ((FrameLayout.LayoutParams) mImageViewPresence.getLayoutParams()).leftMargin = presenceMarginLeft;

    setProgressBarVisibility(data.progressBarVisibility());

    // The frame is hidden up front so a frame from earlier data isn't left showing when this data
    // has no URL or no frame.
    mImageViewProfileFrame.setVisibility(GONE);

    // Loads start only when there is an avatar URL. The frame uses profileFrameId if set,
    // otherwise userId. The global force flag then issues a second frame load with the forced id.
    if (data.avatarUrl() != null) {
      avatarLoader.load(data);

      if (data.shouldShowProfileFrame()) {
        profileFrameLoader.setForceSmallProfileFrameImage(data.forceSmallProfileFrameImage());

        if (data.profileFrameId() != null) {
          profileFrameLoader.load(data.profileFrameId());
        } else {
          profileFrameLoader.load(data.userId());
        }

        if (AvatarViewData.getShouldForceShowProfileFrame()) {
          profileFrameLoader.load(AvatarViewData.getForceShowProfileFrameId());
        }
      }
    }
  }

  /**
   * MATCH_PARENT and WRAP_CONTENT are negative constants, so only explicit pixel sizes pass the
   * checks below and fix the size.
   */
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    if (changed) {
      int width = getLayoutParams().width;

      if (width > 0) {
        mImageViewAvatar.getLayoutParams().width = width;
        setAvatarWidth(width);

        boolean needToRoundProfileFrame = getContext().getResources().getBoolean(R.bool.circular_profile_image);
        if (needToRoundProfileFrame) {
          avatarLoader.setCornerRadius(width / 2);
        }

        sizeFixed = true;
      }

      int height = getLayoutParams().height;

      if (height > 0) {
        mImageViewAvatar.getLayoutParams().height = height;
        setAvatarHeight(height);

        sizeFixed = true;
      }

      // Runs on every changed layout so the badge and frame can draw outside this view's bounds.
      setViewClipping();
    }
  }

  /**
   * While pressed, the avatar gets a translucent black overlay with alpha 0x48, which is 72 of
   * 255. Up or cancel clears it. Returning false leaves the event to normal click handling.
   */
  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    if (dimOnTouch && isClickable() && isEnabled()) {
      switch (motionEvent.getAction()) {
        case MotionEvent.ACTION_DOWN: {
          mImageViewAvatar.setColorFilter((int) 0x48000000, PorterDuff.Mode.SRC_ATOP);
        } break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
          mImageViewAvatar.clearColorFilter();
        } break;
      }
    }

    return false;
  }

  /**
   * A null filter clears any filter, including the touch dimming.
   */
  public void setAvatarColorFilter(ColorFilter colorFilter) {
    if (colorFilter == null) {
      mImageViewAvatar.clearColorFilter();
    } else {
      mImageViewAvatar.setColorFilter(colorFilter);
    }
  }

  /**
   * Unlike loadAvatar, which sets only the image's alpha, this also fades the letter.
   */
  public void setAvatarOpacity(float alpha) {
    mImageViewAvatar.setAlpha(alpha);
    mTextViewAvatarLetter.setAlpha(alpha);
  }

  public void setImageResource(@DrawableRes int resId) {
    mImageViewAvatar.setImageResource(resId);
  }

  public void setProgressBarVisibility(int visibility) {
    mProgressBar.setVisibility(visibility);
  }

  /**
   * Clipping is turned off on the parent too. The parent is cast without a check, so it must be a
   * ViewGroup.
   */
  public void setViewClipping() {
    setClipChildren(false);
    setClipToPadding(false);

    ViewGroup parent = (ViewGroup)getParent();
    parent.setClipChildren(false);
    parent.setClipToPadding(false);
  }
}
