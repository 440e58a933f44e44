/*
 * Shows a purchase as a two-stage dialog. A loading layout is visible while the presenter buys the
 * package; then a completed layout shows the item's title, its icon or avatar, and its quantity,
 * revealed with glow, rotation and scale animations. The presenter fills in the details through
 * the setters and calls onPackageGranted on success. From then on the user confirms by tapping the
 * completed layout or pressing back, or confirmation happens by itself after 2800 ms. In every
 * case the layout animates out, the dialog is dismissed and the presenter's onUserConfirmation is
 * called once.
 */
package com.meldelix.words2.store.purchasedialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.store.ui.BasePurchaseDialogPresenter;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class PurchaseDialogView extends DialogMvpView<BasePurchaseDialogPresenter, DialogMvpModel.DialogMvpData> {

    @BindView(R.id.completed_layout) ViewGroup mCompletedLayout;
    @BindView(R.id.icon_layout) ViewGroup mIconLayout;
    @BindView(R.id.icon_glow) ImageView mGlowEffect;
    @BindView(R.id.icon_effects) ImageView mGraphicsEffect;
    @BindView(R.id.icon) public ImageView mIcon;
    @BindView(R.id.title) TextView mTitleTextView;
    @BindView(R.id.quantity) TextView mQuantityTextView;
    @BindView(R.id.loading_layout) ViewGroup mLoadingLayout;
    @BindView(R.id.avatar_view) public AvatarView mAvatarView;

    /**
     * Created in init and bound to the Looper of the thread that runs init. It posts the delayed
     * automatic confirmation.
     */
    private Handler handler;
    private Runnable dismissRunnable;
    /**
     * Set on the first confirmation, so later taps, back presses or the timer cannot animate again
     * or report a second time.
     */
    private boolean confirmationInProgress;

    public PurchaseDialogView(BasePurchaseDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_PopUp_NoAnim);
    }

    @Override
    public void init() {
        super.init();

        // Outside touches cannot cancel the dialog while it is loading; onPackageGranted turns
        // this back on.
        setCanceledOnTouchOutside(false);

        this.keepStatusBar();

        setContentView(R.layout.dialog_purchase);
        ButterKnife.bind(this);

        // The dialog opens in the loading state; onPackageGranted swaps the two layouts.
        mLoadingLayout.setVisibility(View.VISIBLE);
        mCompletedLayout.setVisibility(View.INVISIBLE);

        handler = new Handler();
        // Confirms automatically when the user has not tapped the dialog in time
        dismissRunnable = () -> onConfirmationClicked();

        // Kept transparent until the icon animation in onPackageGranted fades it in.
        mIconLayout.setAlpha(0f);

        // One glow colour tints both effect images by multiplying it into their pixels.
        final int GLOW_COLOR = getContext().getResources().getColor(R.color.glow_effect_color);

        mGlowEffect.setColorFilter(new PorterDuffColorFilter(GLOW_COLOR, PorterDuff.Mode.MULTIPLY));
        mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(GLOW_COLOR, PorterDuff.Mode.MULTIPLY));
    }

    final void setTitleResource(@StringRes int titleResId) {
        mTitleTextView.setText(getContext().getString(titleResId));
    }

    /**
     * A plurals resource (the item types' display names) is read in the form PowerUpTooltipView
     * uses for titles.
     */
    public final void setTitleFromResource(int titleResId) {
        // Plurals text is read for quantity 0, so the title takes the form the resource gives for
        // zero. Any other resource is read as a plain string.
        mTitleTextView.setText(UIUtils.isPluralsResouce(titleResId)
                ? getContext().getResources().getQuantityText(titleResId, 0)
                : getContext().getString(titleResId));
    }

    final void setQuantity(long quantity) {
        // The quantity is passed as the format argument of the store's quantity string.
        mQuantityTextView.setText(getContext().getString(R.string.store_purchase_dialog_quantity, quantity));
    }

    /**
     * Formats the quantity into the item type's store display name, as the store's bundle texts do.
     */
    public final void setQuantityText(@StringRes int formatResId, int quantity) {
        // Uses the caller's format resource with the quantity as its single argument; for example,
        // 3 fills the format's placeholder with 3.
        mQuantityTextView.setText(getContext().getString(formatResId, quantity));
    }

    public final void setQuantityNull() {
        mQuantityTextView.setText(null);
    }

    public final void setIconResource(@DrawableRes int iconResId) {
        mIcon.setImageResource(iconResId);
    }

    final void setAvatar(String avatarUrl, String letterText, String frameId) {
        // Hides the plain icon and shows the avatar in its place.
        mIcon.setVisibility(View.GONE);
        mAvatarView.setVisibility(View.VISIBLE);
        // Builds a 90-size avatar with 3dp rounded corners, a default icon as both fallback and
        // loading image, the given frame id drawn in its small image, and the letter text.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .avatarUrl(avatarUrl)
                .avatarResource(R.drawable.icon_default_90)
                .avatarDefaultLoadingResource(R.drawable.icon_default_90)
                .avatarWidth(Words2UXMetrics.icon90Width)
                .avatarHeight(Words2UXMetrics.icon90Height)
                .avatarCornerRadius(Words2UXMetrics.size3dp)
                .profileFrameId(frameId)
                .forceSmallProfileFrameImage(true)
                .letterText(letterText)
                .build();
        mAvatarView.loadAvatar(avatarViewData);
    }

    @OnClick(R.id.completed_layout)
    void onConfirmationClicked() {
        if (confirmationInProgress) {
            return;
        }

        confirmationInProgress = true;
        // Cancels the pending automatic confirmation, so a tap made before 2800 ms does not let
        // the timer fire as well.
        handler.removeCallbacks(dismissRunnable);

        // Fades the completed layout from 1 to 0 while shrinking it from 1 to 0.8. When that ends
        // it dismisses the dialog and then tells the presenter.
        animateCompletedLayout(1f, 0f, 1f, 0.8f, 200L, new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);

                dismiss();
                mPresenter.onUserConfirmation();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never cancels the dialog; it takes the confirmation path, so the same once-only
        // guard and exit animation apply.
        this.onConfirmationClicked();
    }

    public void onPackageGranted(Package pkg) {
        mLoadingLayout.setVisibility(View.GONE);

        mCompletedLayout.setVisibility(View.VISIBLE);
        // Once the package is granted, an outside touch may close the dialog.
        setCanceledOnTouchOutside(true);

        // Glow: fades in over 200 ms while both of its scales overshoot from 0 to 1 over 400 ms.
        ObjectAnimator glowFadeIn = ObjectAnimator.ofFloat(mGlowEffect, View.ALPHA, 0f, 1f).setDuration(200L);

        ObjectAnimator glowScaleX = ObjectAnimator.ofFloat(mGlowEffect, View.SCALE_X, 0f, 1f).setDuration(400L);
        glowScaleX.setInterpolator(new OvershootInterpolator(5f));

        ObjectAnimator glowScaleY = ObjectAnimator.ofFloat(mGlowEffect, View.SCALE_Y, 0f, 1f).setDuration(400L);
        glowScaleY.setInterpolator(new OvershootInterpolator(5f));

        AnimatorSet glowAnimation = new AnimatorSet();
        glowAnimation.playTogether(glowFadeIn, glowScaleX, glowScaleY);
        glowAnimation.start();

        ObjectAnimator graphicFadeIn = ObjectAnimator.ofFloat(mGraphicsEffect, View.ALPHA, 0f, 1f).setDuration(400L);

        // The effects image spins one full turn over 20 s and doubles its size over 10 s, all at a
        // linear rate, so it keeps moving while the dialog waits for confirmation.
        ObjectAnimator graphicsRotation = ObjectAnimator.ofFloat(mGraphicsEffect, View.ROTATION, 0f, 360f).setDuration(20000L);

        ObjectAnimator graphicsScaleX = ObjectAnimator.ofFloat(mGraphicsEffect, View.SCALE_X, 1f, 2f).setDuration(10000L);

        ObjectAnimator graphicsScaleY = ObjectAnimator.ofFloat(mGraphicsEffect, View.SCALE_Y, 1f, 2f).setDuration(10000L);

        AnimatorSet glowEffects = new AnimatorSet();
        glowEffects.playTogether(graphicFadeIn, graphicsRotation, graphicsScaleX, graphicsScaleY);
        glowEffects.setInterpolator(new LinearInterpolator());
        glowEffects.start();

        // Icon: fades in over 150 ms and grows from 0 to full scale over 300 ms, starting 300 ms
        // after the glow.
        ObjectAnimator iconFadeIn = ObjectAnimator.ofFloat(mIconLayout, View.ALPHA, 0f, 1f).setDuration(150L);

        ObjectAnimator iconScaleX = ObjectAnimator.ofFloat(mIconLayout, View.SCALE_X, 0f, 1f).setDuration(300L);
        iconScaleX.setInterpolator(new OvershootInterpolator(5f));

        ObjectAnimator iconScaleY = ObjectAnimator.ofFloat(mIconLayout, View.SCALE_Y, 0f, 1f).setDuration(300L);
        iconScaleY.setInterpolator(new OvershootInterpolator(5f));

        AnimatorSet iconAnimation = new AnimatorSet();
        iconAnimation.playTogether(iconFadeIn, iconScaleX, iconScaleY);
        iconAnimation.setStartDelay(300);
        iconAnimation.start();

        // Fades the completed layout in and grows it from 0.8 to full size, the reverse of the
        // exit animation.
        animateCompletedLayout(0f, 1f, 0.8f, 1f, 200L, null);

        // Confirms automatically 2800 ms after the grant unless onConfirmationClicked removes this
        // callback first.
        handler.postDelayed(dismissRunnable, 2800L);
    }

    private void animateCompletedLayout(float alphaStart, float alphaEnd, float scaleStart, float scaleEnd,
                                        long duration, Animation.AnimationListener animationListener) {
        // Fade and scale both run 200 ms at a linear rate, so they finish together before any
        // listener fires.
        AlphaAnimation fadeAnimation = new AlphaAnimation(alphaStart, alphaEnd);
        fadeAnimation.setInterpolator(new LinearInterpolator());
        fadeAnimation.setDuration(200L);

        // Scales about the layout's centre, with a pivot at 0.5 of its own width and height on
        // both axes.
        ScaleAnimation scaleAnimation = new ScaleAnimation(scaleStart, scaleEnd, scaleStart, scaleEnd,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        scaleAnimation.setDuration(200L);


        // Passing true makes the set share one interpolator across its children.
        AnimationSet animations = new AnimationSet(true);
        animations.addAnimation(fadeAnimation);
        animations.addAnimation(scaleAnimation);
        // Only the exit animation passes a listener; the entry animation ends without any further
        // action.
        if (animationListener != null) {
            animations.setAnimationListener(animationListener);
        }

        mCompletedLayout.startAnimation(animations);
    }
}
