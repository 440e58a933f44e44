/*
 * Builds a reusable screen header by inflating a layout into itself and wiring up its back and
 * close buttons, title, center logo, avatar, background and drop shadow. Constructors that receive
 * attributes run initTitle first, to read the title text and the small flag, and then initialize.
 * initialize inflates through the overridable inflateLayout, looks up the child views and applies
 * those two values. Once layout has run, both buttons get enlarged touch areas. Setters restyle
 * the parts afterwards, setTitleLogo loads the avatar, and makeSwipeDismissable ties a swipe
 * gesture to window dimming and a dismiss callback.
 */
package com.meldelix.words2.common.header;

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

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.SwipeDismissView;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class HeaderWithBack extends FrameLayout
{
    protected View dropShadowView;

    /**
     * Receives the window of the header being swiped away, so the caller can close whatever owns
     * that window.
     */
    public interface HeaderWithBackSwipeDismissListener
    {
        void onHeaderWithBackDismissed(Window window);
    }
    /**
     * The header layout and background are protected so subclasses can restyle them; both are
     * found by id after inflation.
     */
    protected FrameLayout headerLayout;
    protected ImageView headerBackground;

    private Button backButton;
    private Button closeButton;
    private ImageView centerLogo;
    private TextView titleView;
    private AvatarView avatarView;


    /**
     * These are read from XML attributes before initialize runs; the Context-only constructor
     * leaves them null and false.
     */
    private String titleText;
    private boolean titleSmall;

    /**
     * The TypedArray is recycled after both values are read, because it is a pooled resource that
     * must not be used after recycle.
     */
    protected void initTitle(Context context, AttributeSet attrs)
    {
        TypedArray headerAttributes = context.obtainStyledAttributes(attrs, R.styleable.HeaderWithBack);

        titleText = headerAttributes.getString(R.styleable.HeaderWithBack_text);

        titleSmall = headerAttributes.getBoolean(R.styleable.HeaderWithBack_small, false);

        headerAttributes.recycle();
    }

    public HeaderWithBack(Context context)
    {
        super(context);
        initialize(context);
    }

    /**
     * initTitle must run before initialize, because initialize reads titleText and titleSmall;
     * swapping the two calls would ignore the XML attributes.
     */
    public HeaderWithBack(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initTitle(context, attrs);
        initialize(context);
    }

    public HeaderWithBack(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initTitle(context, attrs);
        initialize(context);
    }

    /**
     * Resolves the color resource to an ARGB int with the deprecated Resources.getColor, then
     * paints it on the background image view rather than on this view.
     */
    @SuppressWarnings("deprecation")
    /**
     * Sets a color resource (@link R.color) as the background for this ViewGroup
     *
     * @param colorResId
     */
    public void setHeaderBackgroundColor(@ColorRes int colorResId)
    {
        headerBackground.setBackgroundColor(getResources().getColor(colorResId));
        this.invalidate();
    }

    public void setHeaderBackgroundColorInt(int colorInt)
    {
        headerBackground.setBackgroundColor(colorInt);
        this.invalidate();
    }

    /**
     * Sets the background drawable for this view (@link R.drawable)
     *
     * @param backgroundResId
     */
    public void setHeaderBackgroundDrawable(@DrawableRes int backgroundResId)
    {
        headerBackground.setBackground(ResourcesCompat.getDrawable(getResources(), backgroundResId, null));
        this.invalidate();
    }

    protected void inflateLayout(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.common_headerwithback, this);
    }

    /**
     * Every lookup depends on the layout inflated by inflateLayout, so an overriding layout must
     * contain the same ids or the casts and later calls fail. The close button starts hidden.
     */
    protected void initialize(Context context)
    {
        inflateLayout(context);

        headerLayout = (FrameLayout)this.findViewById(R.id.layout_common_headerwithback);
        this.headerBackground = (ImageView)this.findViewById(R.id.layout_common_headerwithback_background);
        if (titleSmall)
        {
            setHeaderSmall();
        }
        avatarView = (AvatarView)findViewById(R.id.avatarview);
        centerLogo = (ImageView)this.findViewById(R.id.imageview_logo_center);

        backButton = (Button)this.findViewById(R.id.button_headerwithback_back);
        closeButton = (Button)this.findViewById(R.id.button_headerwithback_close);
        titleView = (TextView)this.findViewById(R.id.textview_headerwithback_title);
        if (titleText != null)
            titleView.setText(titleText);

        dropShadowView = this.findViewById(R.id.header_dropshadow);
        setCloseButtonVisible(GONE);
        // Posting defers the work until after layout; before that, getHitRect would return an
        // empty rect and the delegate would cover nothing.
        this.post(() -> expandTouchTargets());
    }

    private void expandTouchTargets() {
        expandHitArea(closeButton);
        expandHitArea(backButton);
    }

    /**
     * Example: a hit rect of (10,10,60,60) becomes (-90,-90,160,160), and the parent forwards
     * touches inside it to the button. This only happens when the parent is a View.
     */
    private static void expandHitArea(View button) {
        // Enlarge the button's touch area by 100px on each side
        int extraArea = 100;
        Rect hitRectLeft = new Rect();
        button.getHitRect(hitRectLeft);
        hitRectLeft.right += extraArea;
        hitRectLeft.left -= extraArea;
        hitRectLeft.top -= extraArea;
        hitRectLeft.bottom += extraArea;

        TouchDelegate touchDelegate = new TouchDelegate(hitRectLeft, button);
        if (View.class.isInstance(button.getParent())) {
            ((View) button.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    public void setTitleSpan(SpannableString spannableString)
    {
        titleView.setText(spannableString);
    }

    /**
     * Returns the displayed text as a plain String, so any span styling set through setTitleSpan
     * is dropped.
     */
    public String getTitle()
    {
        return titleView.getText().toString();
    }

    /**
     * This sets the resource as the title TextView's background; no separate image view is
     * involved.
     */
    public void setImage(int imageResId)
    {
        titleView.setBackgroundResource(imageResId);
    }

    public void setBackButtonVisible(int visibility)
    {
        backButton.setVisibility(visibility);
    }

    public void setBackButtonResource(int backgroundResId)
    {
        backButton.setBackgroundResource(backgroundResId);
    }

    public void setCloseButtonVisible(int visibility)
    {
        closeButton.setVisibility(visibility);
    }

    public void setCloseButtonResource(int backgroundResId)
    {
        closeButton.setBackgroundResource(backgroundResId);
    }

    public void setCloseButtonText(String buttonText)
    {
        closeButton.setText(buttonText);
        // Horizontal padding is added so the text does not touch the button edges; vertical
        // padding is reset to 0.
        closeButton.setPadding(Words2UXMetrics.headerButtonTextPadding, 0, Words2UXMetrics.headerButtonTextPadding, 0);
    }

    public void setCloseButtonTextColor(int colorResId)
    {
        closeButton.setTextColor(getResources().getColor(colorResId));
        // A zero radius clears any text shadow the layout may have given the button.
        closeButton.setShadowLayer(0,0,0,0);
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable already has bounds, so the bounds are
     * set to its intrinsic size first.
     */
    public void setCloseButtonDrawableLeft(int id)
    {
        Drawable img = getResources().getDrawable(id);
        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
        closeButton.setCompoundDrawables(img, null, null, null);
        closeButton.setCompoundDrawablePadding(Words2UXMetrics.smallPadding);
    }

    public void setRightButtonBackground(int id)
    {
        closeButton.setBackgroundResource(id);
    }

    public void setLeftButtonBackground(int id)
    {
        backButton.setBackgroundResource(id);
    }

    /**
     * The cast needs the close button's layout params to be FrameLayout.LayoutParams. The same
     * margin goes on the left and right, and top and bottom are set to 0.
     */
    public void setRightButtonMargin(int margin)
    {
        LayoutParams params = (LayoutParams) closeButton.getLayoutParams();
        params.setMargins(margin, 0, margin, 0);
        closeButton.setLayoutParams(params);
    }

    public void setBackButtonEnabled(boolean enable)
    {
        backButton.setEnabled(enable);

        // A disabled button stays visible but is faded to 40% opacity.
        UIUtils.setViewAlpha(backButton, (enable)? 1: 0.40f);
    }

    /**
     * Besides the fade, the text color switches between the save and save-disabled colors, which
     * replaces any color set through setCloseButtonTextColor.
     */
    public void setCloseButtonEnabled(boolean enable)
    {
        closeButton.setEnabled(enable);

        UIUtils.setViewAlpha(closeButton, (enable)? 1: 0.40f);
        closeButton.setTextColor(getResources().getColor(enable?R.color.profile_section_save:R.color.profile_section_save_disabled));

    }

    public void setCloseButtonDrawableAndText(int drawableResId, int textResId)
    {
        UIUtils.setBackground(closeButton, getResources().getDrawable(drawableResId));
        closeButton.setText(textResId);
    }
    public void setTitleVisible(int visible)
    {
        titleView.setVisibility(visible);
    }

    public void setCenterLogoVisible(int visible)
    {
        centerLogo.setVisibility(visible);
    }

    /**
     * findViewById returns null when the inflated layout has no drop shadow view, and in that case
     * this call does nothing.
     */
    public void setDropshadowVisibility(int visible)
    {
        if (dropShadowView!=null)
            dropShadowView.setVisibility(visible);
    }

    /**
     * This only makes the avatar visible; the image itself is loaded by setTitleLogo.
     */
    public void initTitleLogo()
    {
        avatarView.setVisibility(View.VISIBLE);
        this.postInvalidate();
    }

    public void setAvatarVisibility(int visibility)
    {
        avatarView.setVisibility(visibility);
    }

    /**
     * Also called from initialize when the small attribute is true; it swaps only the background
     * drawable, not the layout.
     */
    public void setHeaderSmall()
    {
        UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_small));
        this.postInvalidate();
    }

    public void setHeaderTablet()
    {
        UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_tab));
        this.postInvalidate();
    }

    /**
     * In landscape, the center logo is shifted right by half the right rail width. For example, a
     * 400px rail gives a 200px left margin, while portrait resets the margin to 0.
     */
    public void onOrientationChange(boolean isPortrait){

        LayoutParams params = (LayoutParams) centerLogo.getLayoutParams();
        if(isPortrait) {
            params.leftMargin = 0;
        } else {
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.tablet_landscape_right_rail_width) / 2;
        }
        centerLogo.setLayoutParams(params);
    }

    public void setHeaderTabletLeaderboard()
    {
        UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_tab_leaderboard));
        this.postInvalidate();
    }

    /**
     * Changes the height of the inner header layout, not of this view itself.
     */
    public void setHeaderHeight(int height)
    {
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        params.height = height;
        headerLayout.setLayoutParams(params);
        headerLayout.invalidate();
    }

    public void setHeaderBackground(int backgroundId)
    {
        headerBackground.setBackground(getResources().getDrawable(backgroundId));
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public void setTitleFont(float textSize)
    {
        titleView.setTextSize(textSize);
    }

    /**
     * Returns the pixel width the given word would take in the title's current paint, not the
     * title's own size; callers can use it to check whether a word fits.
     */
    public float getTitleSize(String word)
    {
        return titleView.getPaint().measureText(word);
    }

    /**
     * Phones and tablets get different avatar and letter sizes. The Words3 UI then overrides only
     * the width and height with one square size and keeps the letter size chosen before. The
     * online state decides whether the presence indicator shows.
     */
    public void setTitleLogo(User user, String letterText)
    {
        int avatarLetterSizeId;
        int avatarWidth;
        int avatarHeight;

        if (!Words2Application.getInstance().isTablet())
        {
            avatarLetterSizeId=R.dimen.avatar_letter_size_30;
            avatarWidth=Words2UXMetrics.headerAvatarWidth;
            avatarHeight=Words2UXMetrics.headerAvatarHeight;

        }
        else
        {
            avatarLetterSizeId=R.dimen.avatar_letter_size_50;
            avatarWidth=Words2UXMetrics.headerAvatarWidthTablet;
            avatarHeight=Words2UXMetrics.headerAvatarHeightTablet;
        }

        boolean isOnline = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(user.getUserId());

        if(Words2Application.getInstance().isWords3UI()) {
            avatarWidth = Words2UXMetrics.words3HeaderAvatarSize;
            avatarHeight = Words2UXMetrics.words3HeaderAvatarSize;
        }

        AvatarViewData avatarViewData = buildAvatarViewData(user, avatarWidth, avatarHeight, letterText, avatarLetterSizeId, isOnline);
        avatarView.loadAvatar(avatarViewData);
    }

    /**
     * The same default icon serves as both the fallback and the loading placeholder at every
     * avatar size, and padding is always the small padding.
     */
    protected AvatarViewData buildAvatarViewData(User user, int avatarWidth, int avatarHeight, String letterText, int avatarLetterSizeId, boolean isOnline)
    {
        return AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.icon_default_30)
                .avatarDefaultLoadingResource(R.drawable.icon_default_30)
                .avatarWidth(avatarWidth)
                .avatarHeight(avatarHeight)
                .avatarPadding(Words2UXMetrics.smallPadding)
                .letterText(letterText)
                .letterTextSizeRes(avatarLetterSizeId)
                .presenceVisibility(isOnline ? View.VISIBLE : View.GONE)
                .build();
    }

    /**
     * The listener goes only to buttons that are visible at call time, so set visibility first; a
     * button shown later gets no listener. The avatar always gets it, and super is not called, so
     * this view itself gets no click listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener){
        if(backButton.getVisibility() == View.VISIBLE){
            backButton.setOnClickListener(listener);
        }
        if(closeButton.getVisibility() == View.VISIBLE){
            closeButton.setOnClickListener(listener);
        }
        avatarView.setOnClickListener(listener);
    }

    public void makeSwipeDismissable(View rootView, final Window window, final HeaderWithBackSwipeDismissListener listener)
    {
        makeSwipeDismissable(rootView, window, .4f, new ColorDrawable(Color.BLACK), listener);
    }

    /**
     * Shows the grabber handle and links this header's swipe on rootView to the window's dim level
     * and background alpha.
     */
    public void makeSwipeDismissable(View rootView, final Window window, final float dimAmount, final Drawable backgroundDrawable, final HeaderWithBackSwipeDismissListener listener)
    {
        findViewById(R.id.imageview_header_button_grabber).setVisibility(VISIBLE);
        new SwipeDismissView(this, rootView, new SwipeDismissView.OnSwipeDismissListener()
        {
            @Override
            public void onDismiss()
            {
                listener.onHeaderWithBackDismissed(window);
            }

            @Override
            public void onAmountDismissed(float range)
            {
                WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
                // The dim fades linearly from dimAmount at range 0 to 0 at range 1. For example,
                // with the default 0.4 and range 0.5, the dim is 0.2 and the alpha is
                // (int)(0.2*255) = 51.
                windowLayoutParams.dimAmount = (-dimAmount * range) + dimAmount;

                backgroundDrawable.setAlpha((int)(windowLayoutParams.dimAmount*255));
                window.setBackgroundDrawable(backgroundDrawable);
                // FLAG_DIM_BEHIND is what makes the window apply dimAmount; setAttributes then
                // pushes the changed value to the window.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(windowLayoutParams);
            }
        });
    }

}
