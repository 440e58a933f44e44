/*
 * ButterKnife binding that fills the view fields of a SoloSeriesLottieDialogView from its layout
 * and wires the button click to onButtonClicked. The single-argument constructor searches from the
 * dialog window's decor view, so the content view must already be set. Each lookup is required and
 * fails with the quoted field description if the id is missing or the view has the wrong type.
 * unbind() reverses everything: it clears every bound field and the click listener, and it can be
 * called only once.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;

public class SoloSeriesLottieDialogView_ViewBinding implements Unbinder {
  private SoloSeriesLottieDialogView target;

  private View buttonView;

  @UiThread
  public SoloSeriesLottieDialogView_ViewBinding(SoloSeriesLottieDialogView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoloSeriesLottieDialogView_ViewBinding(final SoloSeriesLottieDialogView target,
      View source) {
    this.target = target;

    target.mMainContentContainer = Utils.findRequiredViewAsType(source, R.id.solo_progression_main_content_container, "field 'mMainContentContainer'", LinearLayout.class);
    target.mEventCompleteContainer = Utils.findRequiredView(source, R.id.event_complete_container, "field 'mEventCompleteContainer'");
    target.mContentViewsContainer = Utils.findRequiredView(source, R.id.solo_progression_completed_dialog_content, "field 'mContentViewsContainer'");
    target.mParticleAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_particle, "field 'mParticleAnimationView'", LottieAnimationView.class);
    target.mCenterAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view_center, "field 'mCenterAnimationView'", LottieAnimationView.class);
    target.mImageBadge = Utils.findRequiredViewAsType(source, R.id.image_badge, "field 'mImageBadge'", ImageView.class);
    target.mPreTitleView = Utils.findRequiredViewAsType(source, R.id.solo_progression_completed_dialog_pretitle, "field 'mPreTitleView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.solo_progression_completed_dialog_title, "field 'mTitleView'", TextView.class);
    target.mPostTitleView = Utils.findRequiredViewAsType(source, R.id.solo_progression_completed_dialog_posttitle, "field 'mPostTitleView'", TextView.class);
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.solo_progression_completed_dialog_subtitle, "field 'mSubtitleView'", TextView.class);
    // The button view is looked up once and reused for the field, the click listener and
    // buttonView, which unbind needs in order to detach the listener.
    View view = Utils.findRequiredView(source, R.id.solo_progression_completed_dialog_button, "field 'mButton' and method 'onButtonClicked'");
    target.mButton = Utils.castView(view, R.id.solo_progression_completed_dialog_button, "field 'mButton'", TextView.class);
    buttonView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked();
      }
    });
    target.mMasteryRewardsInfoView = Utils.findRequiredViewAsType(source, R.id.mastery_rewards_info_view, "field 'mMasteryRewardsInfoView'", W3SoloSeriesMasteryRewardsInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoloSeriesLottieDialogView target = this.target;
    // The target reference is cleared before anything else, so any later call to unbind finds it
    // null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainContentContainer = null;
    target.mEventCompleteContainer = null;
    target.mContentViewsContainer = null;
    target.mParticleAnimationView = null;
    target.mCenterAnimationView = null;
    target.mImageBadge = null;
    target.mPreTitleView = null;
    target.mTitleView = null;
    target.mPostTitleView = null;
    target.mSubtitleView = null;
    target.mButton = null;
    target.mMasteryRewardsInfoView = null;

    // Detaching the listener also drops its captured reference to the dialog.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
