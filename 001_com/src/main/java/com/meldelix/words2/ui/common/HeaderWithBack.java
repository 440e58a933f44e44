/*
 * A header bar that inflates its own layout into itself and offers setters for its back and close
 * buttons, title, centre logo, avatar, drop shadow and background. The constructors that take
 * attributes first read the title text and the small flag. Then initialize inflates the layout
 * through the overridable inflateLayout, finds the child views and applies those two values. Every
 * setter dereferences those child views, so each one assumes initialize has already run.
 * makeSwipeDismissable links the header to a SwipeDismissView whose listener dims the window and
 * reports the dismissal.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2Application$WordsSku;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class HeaderWithBack extends FrameLayout {

    protected View dropshadow;

    protected FrameLayout headerLayout;

    protected ImageView headerBackground;
    private Button backButton;

    private ImageView centerLogo;

    private Button closeButton;
    private TextView titleView;
    private String titleText;
    private AvatarView avatarView;
    /**
     * Comes from the small attribute; it is read in initTitle and applied only once, inside
     * initialize.
     */
    private boolean small;

    /**
     * Must run before initialize, which reads titleText and small. The TypedArray is recycled once
     * both values are read.
     */
    protected void initTitle(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderWithBack);
        titleText = a.getString(R.styleable.HeaderWithBack_text);
        small = a.getBoolean(R.styleable.HeaderWithBack_small, false);
        a.recycle();
    }

    /**
     * With no attributes, no title text is set and small stays false.
     */
    public HeaderWithBack(Context context) {
        super(context);
        initialize(context);
    }

    public HeaderWithBack(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTitle(context, attrs);
        initialize(context);
    }

    public HeaderWithBack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTitle(context, attrs);
        initialize(context);
    }

    /**
     * Takes a colour resource id, not a colour value; the id is resolved through the resources.
     */
    public void setHeaderBackgroundColor(@ColorRes int color){
        headerBackground.setBackgroundColor(getResources().getColor(color));
        invalidate();
    }

    public void setHeaderBackgroundDrawable(@DrawableRes int resourceID){
        headerBackground.setBackground(ResourcesCompat.getDrawable(getResources(), resourceID, null));
        invalidate();
    }

    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_headerwithback, this);
    }

    protected void initialize(Context context) {
        inflateLayout(context);
        headerLayout = (FrameLayout) findViewById(R.id.layout_common_headerwithback);
        headerBackground = (ImageView) findViewById(R.id.layout_common_headerwithback_background);
        // Because small is set only by initTitle, the one-argument constructor never switches to
        // the small background.
        if (small) {
            setHeaderSmall();
        }
        avatarView = (AvatarView) findViewById(R.id.avatarview);
        centerLogo = (ImageView) findViewById(R.id.imageview_logo_center);

        backButton = (Button) findViewById(R.id.button_headerwithback_back);
        closeButton = (Button) findViewById(R.id.button_headerwithback_close);
        titleView = (TextView) findViewById(R.id.textview_headerwithback_title);
        if (titleText != null) {
            titleView.setText(titleText);
        }
        dropshadow = findViewById(R.id.header_dropshadow);

        // The close button is hidden by default
        setCloseButtonVisible(View.GONE);

        // Run after layout so the buttons' hit rects are known
        post(() -> expandTouchTargets(this));
    }

    /**
     * Each call builds fresh delegates from the buttons' current hit rects, so it can be called
     * again after the buttons move or change size.
     */
    public static void expandTouchTargets(HeaderWithBack header) {
        expandTouchArea(header.closeButton);
        expandTouchArea(header.backButton);
    }

    /**
     * Example: a hit rect of (10, 10, 60, 60) becomes (-90, -90, 160, 160). A view holds only one
     * TouchDelegate, so when both buttons share a parent, the back button's delegate, which is set
     * second, is the one left in place.
     */
    private static void expandTouchArea(View subject) {
        Rect bound = new Rect();
        subject.getHitRect(bound);

        // Expand the hit area in 100 pixels every direction
        bound.right += 100;
        bound.left -= 100;
        bound.top -= 100;
        bound.bottom += 100;

        TouchDelegate delegate = new TouchDelegate(bound, subject);

        // The delegate is attached only when the parent is a View; otherwise the computed delegate
        // is dropped.
        if (View.class.isInstance(subject.getParent())) {
            ((View) subject.getParent()).setTouchDelegate(delegate);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    /**
     * Sets the title view's background rather than a separate image, so the image sits behind any
     * title text.
     */
    public void setImage(int res) {
        titleView.setBackgroundResource(res);
    }

    public void setBackButtonVisible(int visibility) {
      backButton.setVisibility(visibility);
    }

    public void setBackButtonResource(int res) {
        backButton.setBackgroundResource(res);
    }

    public void setCloseButtonVisible(int visibility) {
      closeButton.setVisibility(visibility);
    }

    public void setCloseButtonResource(int res) {
        closeButton.setBackgroundResource(res);
    }

    /**
     * Also sets 20dp of left and right padding and clears the vertical padding.
     */
    public void setCloseButtonText(String text) {
        closeButton.setText(text);
        closeButton.setPadding(Words2UXMetrics.size20dp, 0, Words2UXMetrics.size20dp, 0);
    }

    /**
     * color is a resource id; the text shadow is removed at the same time.
     */
    public void setCloseButtonTextColor(int color) {
        closeButton.setTextColor(getResources().getColor(color));
        closeButton.setShadowLayer(0, 0, 0, 0);
    }

    /**
     * The bounds must be set to the intrinsic size because setCompoundDrawables, unlike its
     * WithIntrinsicBounds variant, draws with whatever bounds the drawable already has.
     */
    public void setCloseButtonDrawableLeft(int newDrawable) {
        Drawable buttonIcon = getResources().getDrawable(newDrawable);

        buttonIcon.setBounds(0, 0, buttonIcon.getIntrinsicWidth(), buttonIcon.getIntrinsicHeight());
        closeButton.setCompoundDrawables(buttonIcon, null, null, null);

        closeButton.setCompoundDrawablePadding(Words2UXMetrics.size5dp);
    }

    public void setRightButtonBackground(int resBgRightButton) {
        closeButton.setBackgroundResource(resBgRightButton);
    }

    public void setLeftButtonBackground(int resBgLeftButton) {
        backButton.setBackgroundResource(resBgLeftButton);
    }

    public void setRightButtonMargin(int margin){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
        params.setMargins(margin, 0, margin, 0);
        closeButton.setLayoutParams(params);
    }

    /**
     * A disabled button is drawn at 40% opacity.
     */
    public void setBackButtonEnabled(boolean isEnabled) {
        backButton.setEnabled(isEnabled);

        UIUtils.setViewAlpha(backButton, isEnabled ? 1f : 0.4f);
    }

    /**
     * Besides the 40% opacity, this also switches the text colour between the save colour and the
     * disabled-save colour.
     */
    public void setCloseButtonEnabled(boolean isEnabled) {
        closeButton.setEnabled(isEnabled);

        UIUtils.setViewAlpha(closeButton, isEnabled ? 1f : 0.4f);
        closeButton.setTextColor(getResources().getColor(isEnabled ? R.color.profile_section_save : R.color.profile_section_save_disabled));
    }

    public void setCloseButtonDrawableAndText(int resIdNonTransparent, int resIdText) {
        UIUtils.setBackground(closeButton, getResources().getDrawable(resIdNonTransparent));
        closeButton.setText(resIdText);
    }

    public void setTitleVisible(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setCenterLogoVisible(int visibility) {
        centerLogo.setVisibility(visibility);
    }

    public void setDropshadowVisibility(int visibility) {
        dropshadow.setVisibility(visibility);
    }

    public void initTitleLogo() {
        avatarView.setVisibility(AvatarView.VISIBLE);
        postInvalidate();
    }

    public void setAvatarVisibility(int visibility) {
        avatarView.setVisibility(visibility);
    }

    public void setHeaderSmall() {
        UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_small));
        postInvalidate();
    }

    public void setHeaderTablet() {
        UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_tab));
        postInvalidate();
    }

    /**
     * In landscape the logo moves right by half the right-rail width; for example, a 400 px rail
     * gives a 200 px left margin. Portrait resets the margin to 0.
     */
    public void onOrientationChange(boolean isPortrait) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) centerLogo.getLayoutParams();

        if (isPortrait) {
            params.leftMargin = 0;
        } else {
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.tablet_landscape_right_rail_width) / 2;
        }

        centerLogo.setLayoutParams(params);
    }

    public void setHeaderTabletLeaderboard() {
        UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_tab_leaderboard));
        postInvalidate();
    }

    /**
     * The height is in pixels and applies to the inner header layout, not to this view.
     */
    public void setHeaderHeight(int heightInPixels) {
        ViewGroup.LayoutParams rlParams = headerLayout.getLayoutParams();
        rlParams.height = heightInPixels;
        headerLayout.setLayoutParams(rlParams);
        headerLayout.invalidate();
    }

    public void setHeaderBackground(int res) {
        headerBackground.setBackground(getResources().getDrawable(res));
        invalidate();
    }

    /**
     * TextView.setTextSize(float) reads the value in sp.
     */
    public void setTitleFont(float sizeInUnits) {
        titleView.setTextSize(sizeInUnits);
    }

    /**
     * Returns the width in pixels that the given string would take in the title's current paint,
     * not a font size.
     */
    public float getTitleSize(String title){
        return titleView.getPaint().measureText(title);
    }

    /**
     * Picks the 30-size avatar metrics on phones and the 50-size metrics on tablets, then
     * overrides the image size to 44dp square for the Words3 SKU; the letter size keeps the phone
     * or tablet choice. The presence dot is shown only when the user center reports the user as
     * online.
     */
    public void setTitleLogo(User user, String fallbackLetter) {
        final int letterTextSize;
        final int profileImageSizeW;
        final int profileImageSizeH;

        if (!Words2Application.getInstance().isTablet()){
            letterTextSize = R.dimen.avatar_letter_size_30;
            profileImageSizeW = Words2UXMetrics.icon30Width;
            profileImageSizeH = Words2UXMetrics.icon30Height;
        } else {
            letterTextSize = R.dimen.avatar_letter_size_50;
            profileImageSizeW = Words2UXMetrics.icon50Width;
            profileImageSizeH = Words2UXMetrics.icon50Height;
        }

        boolean isCurrentlyOnline = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(user.getUserId());
        // Words3 uses a fixed avatar size
        int w = profileImageSizeW;
        int h = profileImageSizeH;
        if (Words2Application.getInstance().getWordsSku() == Words2Application$WordsSku.Words3) {
            w = Words2UXMetrics.size44dp;
            h = Words2UXMetrics.size44dp;
        }
        AvatarViewData data = buildAvatarViewData(user, w, h, fallbackLetter, letterTextSize, isCurrentlyOnline);
        avatarView.loadAvatar(data);
    }

    /**
     * Subclasses may override this to change the avatar data. Both the default image and the
     * loading image are the 30-size icon, whatever size is passed in.
     */
    protected AvatarViewData buildAvatarViewData(User user, int profileImageSizeW, int profileImageSizeH, String fallbackLetter, int letterTextSize, boolean isCurrentlyOnline) {
        return AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.icon_default_30)
                .avatarDefaultLoadingResource(R.drawable.icon_default_30)
                .avatarWidth(profileImageSizeW)
                .avatarHeight(profileImageSizeH)
                .avatarPadding(Words2UXMetrics.size5dp)
                .letterText(fallbackLetter)
                .letterTextSizeRes(letterTextSize)
                .presenceVisibility(isCurrentlyOnline ? View.VISIBLE : View.GONE)
                .build();
    }

    /**
     * Attaches the listener only to buttons visible at the time of the call, so the close button,
     * hidden by default, gets none unless it is shown first. The avatar always gets the listener,
     * and because super is not called, the header itself does not become clickable through this
     * method.
     */
    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        if (backButton.getVisibility() == View.VISIBLE) {
            backButton.setOnClickListener(clickListener);
        }

        if (closeButton.getVisibility() == View.VISIBLE) {
            closeButton.setOnClickListener(clickListener);
        }

        avatarView.setOnClickListener(clickListener);
    }

    /**
     * Starts the dim at 0.4 and uses an opaque black drawable.
     */
    public void makeSwipeDismissable(View dismissableView, android.view.Window window,
                                                       final HeaderWithBack$HeaderWithBackSwipeDismissListener listener) {
        final float DEFAULT_DIM = 0.4f;
        makeSwipeDismissable(dismissableView, window, DEFAULT_DIM, new ColorDrawable(Color.BLACK), listener);
    }

    /**
     * Shows the grab handle and creates the SwipeDismissView without storing it here. The window
     * dimming and the dismissal callback both come from the HeaderWithBack$1 listener.
     */
    public void makeSwipeDismissable(View dismissableView, final android.view.Window window,
                                                       final float initialDimAmount, final Drawable dimDrawable,
                                                       final HeaderWithBack$HeaderWithBackSwipeDismissListener listener) {
        View grabber = findViewById(R.id.imageview_header_button_grabber);
        grabber.setVisibility(View.VISIBLE);

        new SwipeDismissView(this, dismissableView, new HeaderWithBack$1(this, listener, window, initialDimAmount, dimDrawable));
    }
}
