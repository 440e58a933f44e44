/*
 * Dialog view for the store's first-time coin grant. init() inflates the dialog layout and binds
 * its widgets. It then shows the completed layout with the progress bar hidden, tints the glow and
 * graphic images, and starts their looping animations. A tap on the confirm button hides the
 * button, shows the progress bar and asks the presenter to confirm.
 */
package com.meldelix.words2.store.ftuedialog;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.StoreFtueDialog;

public class StoreFtueDialogView extends DialogMvpView<StoreFtueDialog, DialogMvpModel.DialogMvpData>
{
    /**
     * Filled by ButterKnife.bind in init(); these fields stay null until then and are nulled again
     * by the binding's unbind.
     */
    @BindView(R.id.purchase_dialog_completed_layout)
    ViewGroup mCompletedLayout;
    @BindView(R.id.purchase_dialog_icon)
    ImageView mIcon;
    @BindView(R.id.purchase_dialog_glow_effect)
    ImageView mGlowEffect;
    @BindView(R.id.purchase_dialog_graphic_effect)
    ImageView mGraphicsEffect;
    @BindView(R.id.purchase_dialog_name_textview)
    TextView mTitleTextView;
    @BindView(R.id.purchase_dialog_quantity_textview)
    public TextView mQuantityTextView;
    @BindView(R.id.ftue_grant_subtitle)
    public TextView mSubtitleTextView;
    @BindView(R.id.progress_bar_coin_ftue) ProgressBar mProgressBar;
    @BindView(R.id.purchase_dialog_confirmation_button)
    View mConfirmationButton;

    public StoreFtueDialogView(StoreFtueDialog presenter, Activity activity)
    {
        super(presenter, activity, R.style.Theme_PopUp_NoAnim);
    }

    @Override
    protected boolean shouldBeFullScreen()
    {
        return false;
    }

    @Override
    public void init()
    {
        super.init();

        setCanceledOnTouchOutside(false);
        // The content view must be set before ButterKnife.bind, which looks the IDs up inside it;
        // the fields below are null until bind returns.
        setContentView(R.layout.dialog_store_coin_ftue);
        ButterKnife.bind(this);
        mCompletedLayout.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        // tint the glow and graphic effects
        int effectColor = this.getContext().getResources().getColor(R.color.glow_effect_color);
        // MULTIPLY scales each colour channel of the image by the effect colour, so white areas
        // take on that colour and dark areas stay dark.
        mGlowEffect.setColorFilter(new PorterDuffColorFilter(effectColor, PorterDuff.Mode.MULTIPLY));
        mGraphicsEffect.setColorFilter(new PorterDuffColorFilter(effectColor, PorterDuff.Mode.MULTIPLY));

        Animation rotate1 = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotate_cw);
        rotate1.setRepeatMode(Animation.RESTART);
        // 20,000 ms gives the graphic one 20-second cycle, while the glow below uses 25 seconds,
        // so the two layers turn at different rates.
        rotate1.setDuration(20000);

        Animation rotate2 = AnimationUtils.loadAnimation(this.getContext(), R.anim.rotate_cw);
        rotate2.setRepeatMode(Animation.RESTART);
        rotate2.setDuration(25000);

        Animation pulse1 = AnimationUtils.loadAnimation(this.getContext(), R.anim.pulse);
        pulse1.setDuration(2500);
        pulse1.setRepeatCount(Animation.INFINITE);
        pulse1.setInterpolator(new FastOutLinearInInterpolator());

        // Passing false lets each child keep its own interpolator, so the pulse keeps
        // FastOutLinearIn and the rotation keeps whatever its anim resource sets.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(rotate2);
        animationSet.addAnimation(pulse1);

        mGlowEffect.startAnimation(animationSet);
        mGraphicsEffect.startAnimation(rotate1);
    }

    @OnClick(R.id.purchase_dialog_confirmation_button)
    void onConfirmClicked()
    {
        // Works through the presenter's view field rather than this view's own fields. Hiding the
        // button before confirm leaves no button to tap again while the request runs.
        StoreFtueDialog purchaseDialog = this.mPresenter;
        StoreFtueDialogView purchaseDialogView = purchaseDialog.view;
        purchaseDialogView.mConfirmationButton.setVisibility(View.GONE);
        purchaseDialogView.mProgressBar.setVisibility(View.VISIBLE);
        purchaseDialog.confirm(0);
    }
}
