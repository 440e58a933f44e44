/*
 * Shows an avatar built from stacked child views: an image, a letter placeholder, an edit overlay,
 * a profile frame, a progress bar and a presence badge. Construction inflates the layout, binds
 * the children and creates an AvatarViewLoader that drives the image and letter views, plus a
 * ProfileFrameViewLoader outside the layout editor. loadAvatar copies an AvatarViewData onto the
 * children, sizes them, and starts the asynchronous image and frame loads when the data has a URL.
 * onLayout can override that size with explicit layout parameters and then locks it, so later
 * loadAvatar calls stop applying the data's width and height.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.wwf2.free.R;

/**
 * View that shows a user's profile image and loads it asynchronously.
 */
public class AvatarView extends FrameLayout
{
    @BindView(R.id.image_view_avatar)
    DimmableImageView mImageViewAvatar;

    @BindView(R.id.avatar_letter_view)
    TextView mTextViewAvatarLetter;

    @BindView(R.id.edit_overlay)
    TextView mTextEditOverlay;

    @BindView(R.id.imageview_profile_frame)
    ImageView mImageViewProfileFrame;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;

    @BindView(R.id.presence_view)
    ImageView mImageViewPresence;

    /**
     * Created once in init and reused for every loadAvatar call, so each new load first cancels
     * the previous request made through the same listener.
     */
    private AvatarViewLoader avatarLoader;
    private ProfileFrameViewLoader profileFrameLoader;
    private int avatarWidth;
    private int avatarHeight;
    /**
     * Set once onLayout has applied a positive explicit width or height; from then on loadAvatar
     * keeps the layout size instead of the data's avatarWidth and avatarHeight.
     */
    private boolean sizeLocked;

    public AvatarView(Context context)
    {
        super(context);
        init(context);
    }

    public AvatarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.common_section_avatar, this);

        ButterKnife.bind(this);

        // The loader starts with no URL, no letter text, a 0 by 0 size and default image 0;
        // loadAvatar fills these in before any request is made.
        avatarLoader = new AvatarViewLoader(null, mImageViewAvatar, 0,
                                            mTextViewAvatarLetter, null, 0, 0);

        // Hides the letter placeholder once the image arrives; this callback stays only until a
        // loadAvatar call passes data with its own callback, which AvatarViewLoader.load then
        // installs in its place.
        avatarLoader.setCallback(new AvatarViewLoader.AvatarViewLoaderCallback()
        {
            @Override
            public void onFailed()
            {
            }

            @Override
            public void onCancelled()
            {
            }

            @Override
            public void onComplete()
            {
                mTextViewAvatarLetter.setVisibility(View.GONE);
            }
        });

        // No frame loader exists in the layout editor, which is why applyAvatarWidth and
        // applyAvatarHeight check it for null.
        profileFrameLoader = isInEditMode() ? null : new ProfileFrameViewLoader(mImageViewAvatar, mImageViewProfileFrame,
                Words2Application.getInstance().getExceptionLogger());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        // Only explicit positive sizes count: wrap_content and match_parent are negative
        // constants, so they leave the data-driven size in effect.
        if (changed) {
            final int actualAvatarWidth = getLayoutParams().width;
            if (actualAvatarWidth > 0) {
                mImageViewAvatar.getLayoutParams().width = actualAvatarWidth;
                applyAvatarWidth(actualAvatarWidth);
                // A circular image uses half the width as corner radius, e.g. a width of 121 px
                // gives 121 / 2 = 60 by integer division.
                if (getContext().getResources().getBoolean(R.bool.circular_profile_image)) {
                    avatarLoader.setCornerRadius(actualAvatarWidth / 2);
                }
                sizeLocked = true;
            }
            final int actualAvatarHeight = getLayoutParams().height;
            if (actualAvatarHeight > 0) {
                mImageViewAvatar.getLayoutParams().height = actualAvatarHeight;
                applyAvatarHeight(actualAvatarHeight);
                sizeLocked = true;
            }
        }
    }

    /**
     * Applies the fields of data to the child views in order, then requests a remote image only
     * when avatarUrl is non-null; without a URL the view shows avatarResource or avatarBitmap.
     */
    public void loadAvatar(AvatarViewData data)
    {
        // Letter
        int letterVisibility = data.letterVisibility();
        mTextViewAvatarLetter.setVisibility(letterVisibility);
        // The dimension is already in pixels, so it is set as raw pixels and not scaled again.
        float letterTextSize = getResources().getDimension(data.letterTextSizeRes());
        mTextViewAvatarLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterTextSize);
        if(data.letterText() != null) {
            String letterText = data.letterText();
            boolean resize = data.resizeLetterText();
            mTextViewAvatarLetter.setText(letterText);
            // With resizeLetterText the loader also keeps the text, so when loading starts it sets
            // the text again and replaces this size with one picked from the avatar width, since
            // this loader has letterTextSizeRes 0.
            if (resize) avatarLoader.setText(letterText);
        }

        // Avatar
        int avatarVisibility = data.avatarVisibility();
        mImageViewAvatar.setVisibility(avatarVisibility);
        // The resource is set first so a non-null avatarBitmap on the next line replaces it; a
        // remote load then shows the default loading image while it runs.
        mImageViewAvatar.setImageResource(data.avatarResource());
        mImageViewAvatar.setAlpha(data.avatarOpacity());
        // The bitmap is rounded with the loader's corner radius as it stands at this moment.
        if(data.avatarBitmap() != null) mImageViewAvatar.setImageDrawable(avatarLoader.getRoundBitmap(data.avatarBitmap()));
        if(data.avatarScaleType() != null)
        {
            ImageView.ScaleType sc = data.avatarScaleType();
            mImageViewAvatar.setScaleType(sc);
            // A new scale type changes how the drawable fits, so layout is requested again.
            requestLayout();
        }
        // Skipped once onLayout has locked the size; otherwise the data's width and height go to
        // the image view, the edit overlay and both loaders.
        if (!sizeLocked) {
            applyAvatarWidth(data.avatarWidth());
            applyAvatarHeight(data.avatarHeight());
            if (getContext().getResources().getBoolean(R.bool.circular_profile_image)) {
                avatarLoader.setCornerRadius(data.avatarWidth() / 2);
            }
        }
        // avatarPadding sets all four sides and any non-zero side value overrides it, e.g.
        // avatarPadding 8 with avatarPaddingTop 2 gives left 8, top 2, right 8, bottom 8; a side
        // cannot be set to 0 while avatarPadding is non-zero.
        int paddingLeft = data.avatarPadding();
        int paddingTop = data.avatarPadding();
        int paddingRight = data.avatarPadding();
        int paddingBottom = data.avatarPadding();

        if(data.avatarPaddingLeft() != 0)
        {
            paddingLeft = data.avatarPaddingLeft();
        }

        if(data.avatarPaddingRight() != 0)
        {
            paddingRight = data.avatarPaddingRight();
        }

        if(data.avatarPaddingTop() != 0)
        {
            paddingTop = data.avatarPaddingTop();
        }

        if(data.avatarPaddingBottom() != 0)
        {
            paddingBottom = data.avatarPaddingBottom();
        }

        mImageViewAvatar.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
        // The frame gets the same padding as the image so the two stay aligned.
        mImageViewProfileFrame.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);

        mImageViewAvatar.setShouldDimOnTouch(data.avatarDimOnTouch());

        int editOverlayVisibility = data.editOverlayVisibility();
        mTextEditOverlay.setVisibility(editOverlayVisibility);

        //Set presence background via resource
        int presenceResource = data.presenceResource();
        mImageViewPresence.setBackgroundResource(presenceResource);

        //Set visibility
        int presenceVisibility = data.presenceVisibility();
        mImageViewPresence.setVisibility(presenceVisibility);

        //Set presence margins
        int presenceMarginLeftRes = data.presenceMarginLeftRes();
        int presenceMarginTopRes = data.presenceMarginTopRes();

        // Margins arrive as dimension resource ids and are truncated to whole pixels.
        int presenceMarginLeft = (int)getResources().getDimension(presenceMarginLeftRes);
        int presenceMarginTop = (int)getResources().getDimension(presenceMarginTopRes);

        ((FrameLayout.LayoutParams) mImageViewPresence.getLayoutParams()).topMargin = presenceMarginTop;
        ((FrameLayout.LayoutParams) mImageViewPresence.getLayoutParams()).leftMargin = presenceMarginLeft;

        // Progress
        setProgressBarVisibility(data.progressBarVisibility());

        // Load avatar
        if(data.avatarUrl() != null)
        {
            // Replaces the loader's URL, default image and possibly callback from data, then
            // starts the request.
            avatarLoader.load(data);

            // The frame is hidden before its loader runs; it loads by profileFrameId when given,
            // otherwise by userId, and while the static force flag in AvatarViewData is set a
            // second load with the fixed frame id follows.
            if (Words2Application.getInstance().getEconomyManager().canShowProfileFrames() && data.shouldShowProfileFrame()) {
                mImageViewProfileFrame.setVisibility(GONE);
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

    private int getEditOverlayVisibility() { return mTextEditOverlay.getVisibility(); }

    public void setProgressBarVisibility(int visibility) {
        mProgressBar.setVisibility(visibility);
    }

    public void setAvatarOpacity(float opacity) {
        mImageViewAvatar.setAlpha(opacity);
    }

    public ViewGroup.LayoutParams getAvatarLayoutParams() {
        return mImageViewAvatar.getLayoutParams();
    }

    /**
     * Stores the width and pushes it to the image view, the edit overlay and both loaders; the
     * loader uses it as the image view's minimum width and as the request width.
     */
    private void applyAvatarWidth(int w)
    {
        avatarWidth = w;
        mImageViewAvatar.getLayoutParams().width = avatarWidth;
        avatarLoader.setWidth(avatarWidth);
        mTextEditOverlay.setWidth(avatarWidth);
        if (profileFrameLoader != null) {
            profileFrameLoader.setWidth(avatarWidth);
        }
    }

    /**
     * Same as applyAvatarWidth for height, without the edit overlay.
     */
    private void applyAvatarHeight(int h) {
        avatarHeight = h;
        mImageViewAvatar.getLayoutParams().height = avatarHeight;
        avatarLoader.setHeight(avatarHeight);
        if (profileFrameLoader != null) {
            profileFrameLoader.setHeight(avatarHeight);
        }
    }

    /**
     * Returns the image view's laid-out width rather than the stored avatarWidth, so it is 0
     * before the first layout pass.
     */
    public int getAvatarWidth() { return mImageViewAvatar.getWidth(); }

    /**
     * Cancels only the image request keyed by the loader's listener; the profile frame load is not
     * touched here.
     */
    public void cancelAvatarLoad() { avatarLoader.cancel(); }
}
