/*
 * A header bar view that inflates a fixed layout into itself, binds its background, title, back
 * and close buttons, center logo, avatar and drop shadow, and offers setters that restyle, resize
 * or show and hide those parts. The two attribute-taking constructors read the title and
 * small-header flag from XML before inflation, so initialize can apply them; the one-argument
 * constructor goes straight to initialize. After the first layout pass, each button gets a touch
 * area enlarged on every side. A header can also be made swipe-dismissable: the window dim fades
 * as the swipe progresses, and a listener gets the window once the swipe completes.
 */
package com.meldelix.wwf3.common.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.common.SwipeDismissView;
import com.meldelix.words2.user.data.User;

public class HeaderWithBack extends FrameLayout {
  public FrameLayout headerLayout;
  public TextView titleView;
  public Button backButton;
  public Button closeButton;
  public ImageView headerBackground;
  public ImageView centerLogoView;
  public AvatarView avatarView;
  public View dropshadowView;

  /**
   * Title text from the XML attribute; null when the attribute is absent or the one-argument
   * constructor ran, and in that case initialize keeps the layout's own title text.
   */
  public String title;
  /**
   * Small-header flag from XML, false by default; initialize reads it after inflation to pick the
   * small background.
   */
  public boolean headerSmall;

  /**
   * Receives the host window once a swipe on this header has completed its dismissal.
   */
  public interface HeaderWithBackSwipeDismissListener {
    void onHeaderWithBackDismissed(Window window);
  }

  public HeaderWithBack(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    initTitle(context, attributeSet);
    initialize(context);
  }

  public HeaderWithBack(Context context, AttributeSet attributeSet, int defArrayId){
    super(context, attributeSet, defArrayId);
    initTitle(context, attributeSet);
    initialize(context);
  }

  /**
   * Copies both styleable values into fields and recycles the TypedArray; it must run before
   * initialize, which reads title and headerSmall.
   */
  public void initTitle(Context context, AttributeSet attributeSet) {
    TypedArray typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.HeaderWithBack);
    // index 1: title text, index 0: small header flag
    title = typeArray.getString(1);
    headerSmall = typeArray.getBoolean(0, false);
    typeArray.recycle();
  }

  /**
   * Grows the view's hit rectangle by 100 pixels on each side and installs it on the parent as a
   * TouchDelegate, so taps near the button still reach it. Example: a hit rect of 0,0,48,48
   * becomes -100,-100,148,148. The hit rect is in the parent's coordinates, so it is only
   * meaningful after layout.
   */
  public final void expandTouchArea(View view) {
    Rect rect = new Rect();
    view.getHitRect(rect);
    rect.right += 100;
    rect.left -= 100;
    rect.top -= 100;
    rect.bottom += 100;

    TouchDelegate tdel = new TouchDelegate(rect, view);

    // isInstance is false for a null parent, so a view that is not attached gets no delegate and
    // no exception.
    if (View.class.isInstance(view.getParent()))
      ((View) view.getParent()).setTouchDelegate(tdel);
  }

  /**
   * Binding runs only after inflation, and in this order, because setHeaderSmall needs
   * headerBackground and setCloseButtonVisible needs closeButton to exist.
   */
  public void initialize(Context context) {
    inflateLayout(context);
    headerLayout = (FrameLayout) findViewById(R.id.layout_common_headerwithback);
    headerBackground = (ImageView) findViewById(R.id.layout_common_headerwithback_background);
    if (headerSmall) {
      setHeaderSmall();
    }
    avatarView = (AvatarView) findViewById(R.id.avatarview);
    centerLogoView = (ImageView) findViewById(R.id.imageview_logo_center);
    backButton = (Button) findViewById(R.id.button_headerwithback_back);
    closeButton = (Button) findViewById(R.id.button_headerwithback_close);
    titleView = (TextView) findViewById(R.id.textview_headerwithback_title);
    if (title != null)
      titleView.setText(title);
    dropshadowView = findViewById(R.id.header_dropshadow);
    // The close button starts hidden; callers show it with setCloseButtonVisible.
    setCloseButtonVisible(GONE);
    // Posted so that the hit rects are read after the first layout pass, when the buttons have
    // real positions and sizes.
    post(new Runnable() {
      public void run() {
        expandTouchArea(backButton);
        expandTouchArea(closeButton);
      }
    });
  }

  public void inflateLayout(Context context) {
    // Inflates with this view as root, so the layout's children are attached directly to this
    // FrameLayout.
    LayoutInflater.from(context).inflate(R.layout.common_headerwithback, this);
  }

  /**
   * Uses the default icon both as the fallback and as the loading image, pads the avatar by
   * fiveDp, and maps presenceVisibility true to VISIBLE and false to GONE; letterSize is a
   * dimension resource id, not a pixel size.
   */
  public AvatarViewData buildAvatarViewData(User user, int avatarWidth, int avatarHeight, String letterText, int letterSize, boolean presenceVisibility) {
    return AvatarViewData.builder()
        .userId(user.getUserId())
        .avatarUrl(user.getProfilePictureURL())
        .avatarResource(R.drawable.icon_default_30)
        .avatarDefaultLoadingResource(R.drawable.icon_default_30)
        .avatarWidth(avatarWidth)
        .avatarHeight(avatarHeight)
        .avatarPadding(Words2UXMetrics.fiveDp)
        .letterText(letterText)
        .letterTextSizeRes(letterSize)
        .presenceVisibility(presenceVisibility ? View.VISIBLE : View.GONE)
        .build();
  }
  /**
   * Returns how wide the text would be, in pixels, when drawn with the title view's current paint
   * and font size.
   */
  public float getTitleSize(String text) {
    return this.titleView.getPaint().measureText(text);
  }

  public void setTitle(String title){
    titleView.setText(title);
  }

  /**
   * Picks the avatar size by device: on a phone, a tileMediumDp square with the 30 letter size; on
   * a tablet, fiftyDpAlt by fiftyDpCopy with the 50 letter size.
   */
  public void setTitleLogo(User user, String letterText) {
    int letterTextResId;
    int avatarWidth;
    int avatarHeight;

    if (!Words2Application.getInstance().isTablet()) {
      letterTextResId = R.dimen.avatar_letter_size_30;
      avatarWidth = Words2UXMetrics.tileMediumDp;
      avatarHeight = avatarWidth;
    } else {
      letterTextResId = R.dimen.avatar_letter_size_50;
      avatarWidth = Words2UXMetrics.fiftyDpAlt;
      avatarHeight = Words2UXMetrics.fiftyDpCopy;
    }

    // The presence indicator shows only when the user center reports this user as online right
    // now.
    boolean presenceVisibility = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(user.getUserId());

    // When isWords3UI is true, the size becomes a fortyFiveDp square, but the letter size chosen
    // for the device stays.
    if (Words2Application.getInstance().isWords3UI()){
      avatarWidth = Words2UXMetrics.fortyFiveDp;
      avatarHeight = avatarWidth;
    }

    AvatarViewData data = buildAvatarViewData(user, avatarWidth, avatarHeight, letterText, letterTextResId, presenceVisibility);
    avatarView.loadAvatar(data);
  }

  /**
   * postInvalidate queues the redraw on the UI thread, so this method may be called from another
   * thread.
   */
  public void initTitleLogo() {
    avatarView.setVisibility(View.VISIBLE);
    this.postInvalidate();
  }

  public void setAvatarVisibility(int visibility) {
    this.avatarView.setVisibility(visibility);
  }

  public void setTitleFont(float size) {
    this.titleView.setTextSize(size);
  }

  public void setHeaderSmall() {
    UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_small));
    this.postInvalidate();
  }

  /**
   * Uses a starting dim of 0.4 over a black background.
   */
  public void makeSwipeDismissable(View wrapperView, final Window window, HeaderWithBackSwipeDismissListener swipeDismissListener) {
    makeSwipeDismissable(wrapperView, window, 0.4F, new ColorDrawable(Color.BLACK), swipeDismissListener);
  }

  /**
   * Shows the grabber handle and attaches a SwipeDismissView to this header and the wrapper view.
   */
  public void makeSwipeDismissable(View wrapperView, final Window window, final float dimFactor, final Drawable backgroundDrawable, final HeaderWithBackSwipeDismissListener listener) {
    findViewById(R.id.imageview_header_button_grabber).setVisibility(View.VISIBLE);
    new SwipeDismissView(this, wrapperView, new SwipeDismissView.OnSwipeDismissListener() {
      public void onDismiss() {
        listener.onHeaderWithBackDismissed(window);
      }

      public void onAmountDismissed(float percent) {
        // The window's attributes are changed in place and then reapplied with setAttributes, so
        // the window picks up the new dim.
        WindowManager.LayoutParams params = window.getAttributes();
        // Dim falls linearly from dimFactor toward zero as the swipe grows; with dimFactor 0.4 and
        // percent 0.5, dimAmount is 0.2 and the background alpha is (int)(255 * 0.2) = 51.
        params.dimAmount = dimFactor - percent * dimFactor;
        backgroundDrawable.setAlpha((int) (255 * params.dimAmount));
        window.setBackgroundDrawable(backgroundDrawable);
        // FLAG_DIM_BEHIND must be set for dimAmount to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(params);
      }
    });
  }

  public void setHeaderBackground(int resId) {
    headerBackground.setBackground(getResources().getDrawable(resId));
  }

  /**
   * Takes a color resource id and resolves it; setHeaderBackgroundColorInt takes a ready ARGB
   * value instead.
   */
  public void setHeaderBackgroundColor(@ColorRes int color) {
    headerBackground.setBackgroundColor(getResources().getColor(color));
    invalidate();
  }

  public void setHeaderBackgroundColorInt(int color) {
    headerBackground.setBackgroundColor(color);
    invalidate();
  }

  public void setHeaderBackgroundDrawable(@DrawableRes int drawable) {
    headerBackground.setBackground(ResourcesCompat.getDrawable(getResources(), drawable, null));
    invalidate();
  }

  /**
   * Sets the drawable as the background of the title view, behind its text.
   */
  public void setImage(int id) {
    titleView.setBackgroundResource(id);
  }

  /**
   * Height is in pixels; the existing params come from inflation, and setting them again triggers
   * a new layout.
   */
  public void setHeaderHeight(int headerHeight) {
    ViewGroup.LayoutParams layoutParams = headerLayout.getLayoutParams();
    layoutParams.height = headerHeight;
    headerLayout.setLayoutParams(layoutParams);
    headerLayout.invalidate();
  }

  public void setHeaderTablet() {
    UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_tab));
    this.postInvalidate();
  }

  public void setHeaderTabletLeaderboard() {
    UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_tab_leaderboard));
    this.postInvalidate();
  }

  public void setCenterLogoVisible(int visibility){
    centerLogoView.setVisibility(visibility);
  }

  public void setBackButtonVisible(int visibility) {
    backButton.setVisibility(visibility);
  }

  /**
   * The left button is the back button, so this has the same effect as setBackButtonResource.
   */
  public void setLeftButtonBackground(int resId) {
    backButton.setBackgroundResource(resId);
  }

  public void setBackButtonResource(int resId) {
    backButton.setBackgroundResource(resId);
  }

  /**
   * A disabled button is drawn at 40% opacity.
   */
  public void setBackButtonEnabled(boolean enable) {
    backButton.setEnabled(enable);
    UIUtils.setViewAlpha(backButton, enable ? 1.0f : 0.4f);
  }

  /**
   * The right button is the close button, so this has the same effect as setCloseButtonResource.
   */
  public void setRightButtonBackground(int resId) {
    closeButton.setBackgroundResource(resId);
  }

  public void setCloseButtonResource(int resId) {
    closeButton.setBackgroundResource(resId);
  }

  /**
   * Besides dimming to 40% opacity, swaps the text color between the save color and the
   * save-disabled color.
   */
  public void setCloseButtonEnabled(boolean enable) {
    closeButton.setEnabled(enable);
    UIUtils.setViewAlpha(closeButton, enable ? 1.0f : 0.4f);
    closeButton.setTextColor(getResources().getColor(enable ? R.color.profile_section_save : R.color.profile_section_save_disabled));
  }

  public void setCloseButtonText(String text) {
    closeButton.setText(text);
    // Gives the text twentyDp of horizontal padding on each side and none vertically.
    closeButton.setPadding(Words2UXMetrics.twentyDp, 0, Words2UXMetrics.twentyDp, 0);
  }

  /**
   * text is a string resource id.
   */
  public void setCloseButtonDrawableAndText(int drawable, int text) {
    UIUtils.setBackground(closeButton, getResources().getDrawable(drawable));
    closeButton.setText(text);
  }

  public void setCloseButtonDrawableLeft(int drawable) {
    Drawable leftDrawable = getResources().getDrawable(drawable);
    // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
    // intrinsic size first; otherwise the icon would have empty bounds.
    leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
    closeButton.setCompoundDrawables(leftDrawable, null, null, null);
    closeButton.setCompoundDrawablePadding(Words2UXMetrics.fiveDp);
  }

  /**
   * Reads the text currently shown, which can differ from the title field after setTitle or
   * setTitleSpan.
   */
  public String getTitle() {
    return titleView.getText().toString();
  }

  public void setCloseButtonVisible(int visibility){
    closeButton.setVisibility(visibility);
  }

  /**
   * With true, the logo is centered with no left margin; with false, it is shifted by half the
   * tablet right-rail width; for example, a 320-pixel rail gives a 160-pixel left margin.
   */
  public void onOrientationChange(boolean orientationChanged) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) centerLogoView.getLayoutParams();
    if (orientationChanged) {
      params.leftMargin = 0;
    } else {
      params.leftMargin = getResources().getDimensionPixelSize(R.dimen.tablet_landscape_right_rail_width)/2;
    }
    centerLogoView.setLayoutParams(params);
  }

  /**
   * The listener goes to each button only if that button is visible at the time of the call, and
   * always to the avatar; the header view itself gets none. A button shown later has no listener
   * until this is called again.
   */
  @Override
  public void setOnClickListener(OnClickListener clickListener) {
    if (backButton.getVisibility() == VISIBLE) {
      backButton.setOnClickListener(clickListener);
    }
    if (closeButton.getVisibility() == VISIBLE) {
      closeButton.setOnClickListener(clickListener);
    }
    avatarView.setOnClickListener(clickListener);
  }

  public void setTitleVisible(int visibility){
    titleView.setVisibility(visibility);
  }

  public void setDropshadowVisibility(int visibility) {
    // findViewById returns null when the inflated layout has no drop-shadow view, so the call then
    // does nothing.
    if (dropshadowView != null) {
      dropshadowView.setVisibility(visibility);
    }
  }

  public void setTitleSpan(SpannableString titleSpan){
    titleView.setText(titleSpan);
  }

  /**
   * Applies the same pixel margin left and right, with none at the top and bottom.
   */
  public void setRightButtonMargin(int marginPx){
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
    params.setMargins(marginPx,0,marginPx,0);
    closeButton.setLayoutParams(params);
  }

  public void setCloseButtonTextColor(int colorResource) {
    closeButton.setTextColor(getResources().getColor(colorResource));
    // A zero radius removes any text shadow.
    closeButton.setShadowLayer(0, 0, 0, 0);
  }

  /**
   * Used from code with no attributes, so title stays null and the header is not small.
   */
  public HeaderWithBack(Context context) {
    super(context);
    initialize(context);
  }
}
