/*
 * Connects the fragment's view fields to its inflated layout and later disconnects them. The
 * constructor looks up each id in the source view, checks the view's type and stores it on the
 * fragment. The overlay view is also kept here, because it carries the click listener. unbind
 * reverses this: it clears every field, detaches the listener and drops the target, so a second
 * call fails.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

public class SpecialRewardFragment_ViewBinding implements Unbinder {
	private SpecialRewardFragment target;

	/**
	 * Kept so that unbind can remove the click listener installed on it.
	 */
	private View animationOverlayView;

	@UiThread
	public SpecialRewardFragment_ViewBinding(SpecialRewardFragment target, View source) {
		this.target = target;

		// If the id is missing from the layout, the lookup fails with an error that names the
		// field.
		target.mProgressBarEnd = Utils.findRequiredView(source, R.id.progress_bar_end, "field 'mProgressBarEnd'");
		// The AsType variants also cast the found view to the class the field expects.
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.special_reward_progress_bar, "field 'mProgressBar'", W3SoloSeriesProgressBarView.class);
		target.mReward = Utils.findRequiredViewAsType(source, R.id.special_reward_item, "field 'mReward'", OpenMysteryBoxRewardLargeView.class);
		target.mBackgroundLottie = Utils.findRequiredViewAsType(source, R.id.special_reward_background_lottie, "field 'mBackgroundLottie'", LottieAnimationView.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.special_reward_title, "field 'mTitle'", TextView.class);
		target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.special_reward_subtitle, "field 'mSubtitle'", TextView.class);
		animationOverlayView = Utils.findRequiredView(source, R.id.animation_overlay, "field 'mAnimationOverlay' and method 'onClick'");
		target.mAnimationOverlay = Utils.castView(animationOverlayView, R.id.animation_overlay, "field 'mAnimationOverlay'", FrameLayout.class);
		// A debounced listener forwards taps on the overlay to the fragment's onClick, which
		// dismisses the reward.
		animationOverlayView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick();
			}
		});
		target.mRewardStartView = Utils.findRequiredViewAsType(source, R.id.reward_start_view, "field 'mRewardStartView'", OpenMysteryBoxRewardLargeView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SpecialRewardFragment target = this.target;
		// Calling unbind a second time is an error, not a no-op.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mProgressBarEnd = null;
		target.mProgressBar = null;
		target.mReward = null;
		// Once this is null, the fragment's dismissReward sees no background view and skips
		// cancelling it.
		target.mBackgroundLottie = null;
		target.mTitle = null;
		target.mSubtitle = null;
		target.mAnimationOverlay = null;
		target.mRewardStartView = null;

		animationOverlayView.setOnClickListener(null);
		animationOverlayView = null;
	}
}
