/*
 * Shows the dialog for a finished weekly challenge. It tints two effect images with the glow color
 * and refreshes an optional coin balance view. When setCompleted is called, it starts looping
 * rotate and pulse animations on those images. WeeklyChallengeCompletionDialogView_ViewBinding
 * fills the image and wallet fields from the layout that getLayoutResId returns, and wires the
 * confirm button to onClickConfirmation, which asks the presenter to close. The header and
 * description overrides shrink text only on small or medium screens that use the newer UI.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.inventory.ui.IManualCoinBalanceView;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCompletionDialogView extends WeeklyChallengeDialogView {
    @BindView(R.id.weekly_challenge_reward_dialog_glow_effect)
    ImageView mGlowEffect;

    @BindView(R.id.weekly_challenge_reward_dialog_graphic_effect)
    ImageView mGraphicsEffect;

    /**
     * Null when the layout has no wallet view, because the binding looks this one up as optional;
     * init checks for that before refreshing the balance.
     */
    @BindView(R.id.weekly_challenge_wallet)
    @Nullable
    IManualCoinBalanceView mCoinBalanceView;

    public WeeklyChallengeCompletionDialogView(@NonNull WeeklyChallengeDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_BaseDialog);
    }

    @Override
    public void init() {
        super.init();
        // set the graphics color to glow_effect_color
        int glowColor = getContext().getResources().getColor(R.color.glow_effect_color);
        // MULTIPLY scales each pixel's color channels by the glow color's. White areas of the
        // artwork take on the glow color and dark areas stay dark; both images use the same color
        // value.
        mGlowEffect.setColorFilter(new PorterDuffColorFilter(glowColor, PorterDuff.Mode.MULTIPLY));
        mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(glowColor, PorterDuff.Mode.MULTIPLY));

        if (mCoinBalanceView != null) {
            mCoinBalanceView.updateCoinBalance();
        }
    }

    @OnClick(R.id.weekly_challenge_reward_confirmation_button)
    void onClickConfirmation() {
        mPresenter.close();
    }

    @Override
    @UiThread
    public void setCompleted(@NonNull String primaryText, int primaryColor, @NonNull String secondaryText) {
        super.setCompleted(primaryText, primaryColor, secondaryText);

        // primary text should always be white
        if (getHeader() != null) {
            // Runs after super.setCompleted, so it replaces whatever primaryColor the caller
            // passed for the header.
            getHeader().setTextColor(getContext().getResources().getColor(R.color.white));
        }

        // create the animation
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        // rotate_cw is loaded twice so each copy keeps its own duration, 20 s here and 25 s below,
        // since one Animation object holds only one timing. RESTART affects playback only if the
        // resource gives a repeat count above zero; only the pulse sets a count in this method.
        rotateAnim.setRepeatMode(Animation.RESTART);
        rotateAnim.setDuration(20000L);

        Animation contRotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        contRotateAnim.setRepeatMode(Animation.RESTART);
        contRotateAnim.setDuration(25000L);

        Animation pulseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        pulseAnim.setDuration(2500L);
        pulseAnim.setRepeatCount(Animation.INFINITE);
        pulseAnim.setInterpolator(new FastOutLinearInInterpolator());

        // The false argument lets each child keep its own interpolator, so the fast-out-linear-in
        // curve applies to the pulse and not to the rotation.
        AnimationSet limitedRotatePulseAnimSet = new AnimationSet(false);
        limitedRotatePulseAnimSet.addAnimation(contRotateAnim);
        limitedRotatePulseAnimSet.addAnimation(pulseAnim);

        // The glow spins on the 25 s cycle and pulses every 2.5 s, while the graphic spins alone
        // on the faster 20 s cycle.
        mGlowEffect.startAnimation(limitedRotatePulseAnimSet);
        mGraphicsEffect.startAnimation(rotateAnim);
    }

    @Override
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.weekly_challenge_completion_dialog_view;
    }

    @Override
    protected void setHeaderTextFontSize() {
        // Update font size for small and medium devices
        if (UIUtils.isDeviceMediumOrLess() && Words2Application.getInstance().isWords3UI()) {
            // Reached only on small or medium screens with the newer UI; elsewhere this method
            // changes nothing. Small screens get the smaller size, medium screens the next size
            // up, and the header may wrap to two lines.
            if (UIUtils.isDeviceSmall()) {
                mHeaderTextView.setTextSize(Words2UXMetrics.twoDiggitFontSize);
            } else {
                mHeaderTextView.setTextSize(Words2UXMetrics.threeDiggitFontSize);
            }

            mHeaderTextView.setMaxLines(2);
        }
    }

    @Override
    protected void setDescriptionTextFontSize() {
        // Update font size for small and medium devices
        if (UIUtils.isDeviceMediumOrLess() && Words2Application.getInstance().isWords3UI()) {
            // Same gate as the header: small screens get the smaller size, medium screens the next
            // one up, and the description may wrap to three lines.
            if (UIUtils.isDeviceSmall()) {
                mDescriptionTextView.setTextSize(Words2UXMetrics.twoDiggitSmallerFontSize);
            } else {
                mDescriptionTextView.setTextSize(Words2UXMetrics.twoDiggitFontSize);
            }

            mDescriptionTextView.setMaxLines(3);
        }
    }
}
