/*
 * Custom frame layout showing one weekly challenge goal: its description and a progress count
 * toward a target. bindPresenter reads the description and progress from a presenter, then either
 * shows the final state at once or resets to zero for animateScore to count up. updateProgress
 * renders a value, and applyAnimations, run after a count-up that reaches the target, swaps in the
 * completed state with a pop.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.challenge.ChallengeManagerUtils;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenter;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalWidget extends FrameLayout {
	private static long animationDuration = 500L;
	private static long goalStartDelayUnit = 200L;
	/**
	 * Package-visible because the animation-end listener posts its delayed completion step with
	 * it; all three timings are milliseconds.
	 */
	static long popDelay = 100L;

	@BindView(R.id.weekly_challenge_goal_widget_description)
	TextView mDescriptionTextView;
	@BindView(R.id.weekly_challenge_goal_widget_completion)
	TextView mProgressTextView;
	@Nullable
	@BindView(R.id.weekly_challenge_goal_widget_completion_done)
	ImageView mDoneImageView;

	private WeeklyChallengeGoalPresenter presenter;
	private long currentProgress;
	private long targetProgress;

	public WeeklyChallengeGoalWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public WeeklyChallengeGoalWidget(Context context) {
		super(context);
		initialize();
	}

	/**
	 * Both constructors end here: the layout is inflated directly into this frame, and binding
	 * must follow inflation so the annotated fields can be found.
	 */
	private void initialize() {
		inflate(getContext(), R.layout.weekly_challenge_goal_widget, this);
		ButterKnife.bind(this);
	}

	/**
	 * Requires bindPresenter first, since it reads the presenter and the stored progress. The
	 * delay staggers goals by index, e.g. index 2 starts after 400 ms, then counts from 0 to
	 * currentProgress over 500 ms.
	 */
	@UiThread
	public void animateScore() {
		ValueAnimator animator = ValueAnimator.ofFloat(0.0f, (float) currentProgress);
		animator.addUpdateListener(new WeeklyChallengeGoalWidget$1(this));
		animator.setStartDelay(presenter.getGoalIndex() * goalStartDelayUnit);
		animator.setDuration(animationDuration);
		// The completion listener is added only when the goal is met, e.g. 5 of 5 ends with the
		// pop, while 3 of 5 just stops at '3/5'.
		if (currentProgress >= targetProgress) {
			animator.addListener(new WeeklyChallengeGoalWidget$2(this));
		}
		animator.start();
	}

	@UiThread
	public void bindPresenter(WeeklyChallengeGoalPresenter presenter) {
		this.presenter = presenter;

		Resources resources = getResources();
		String descriptionString = presenter.getGoalDescription();
		// An empty or null description from the presenter falls back to its default string
		// resource.
		String descriptionText = TextUtils.isEmpty(descriptionString)
				? resources.getString(presenter.getDefaultGoalDescriptionResId())
				: descriptionString;
		currentProgress = this.presenter.getCurrentProgress();
		targetProgress = this.presenter.getTargetProgress();
		mDescriptionTextView.setText(ChallengeManagerUtils.replaceTokens(descriptionText, currentProgress, targetProgress, presenter.getGoalSubtype()));

		// When animating, start at '0/target' in the default colour and wait for animateScore;
		// otherwise show the final count, with completed styling if it reaches the target.
		if (this.presenter.shouldAnimate()) {
			updateProgress(0L, false);
		} else {
			updateProgress(currentProgress, true);
		}
	}

	/**
	 * The first argument is the count to show; completed styling needs both the animated flag and
	 * a count at or above targetProgress, and the done image is preferred over replacing the text.
	 */
	@UiThread
	final void updateProgress(long launchedFromAnimate, boolean animated) {
		Resources resources = getResources();
		if (animated && launchedFromAnimate >= targetProgress) {
			if (mDoneImageView != null) {
				mDoneImageView.setVisibility(View.VISIBLE);
				mProgressTextView.setVisibility(View.GONE);
			} else {
				mProgressTextView.setText(resources.getString(R.string.weekly_challenge_dialog_goal_widget_completed));
				mProgressTextView.setTextColor(resources.getColor(R.color.weekly_challenge_goal_widget_completed_color));
			}
		} else {
			// E.g. 3 with target 5 shows '3/5'; zero keeps the default colour and any other count
			// gets the in-progress colour.
			mProgressTextView.setText(launchedFromAnimate + "/" + targetProgress);
			if (launchedFromAnimate == 0L) {
				mProgressTextView.setTextColor(resources.getColor(R.color.weekly_challenge_default_primary_color));
			} else {
				mProgressTextView.setTextColor(resources.getColor(R.color.weekly_challenge_goal_widget_in_progress_color));
			}
		}
	}

	/**
	 * Run from the posted end-of-animation step; since that step is only scheduled when the count
	 * meets the target, the first call here shows the completed display before the animations are
	 * attached.
	 */
	public static void applyAnimations(WeeklyChallengeGoalWidget widget, Animation popOut, Animation popIn, Animation pop) {
		widget.updateProgress(widget.currentProgress, true);
		if (widget.mDoneImageView != null) {
			widget.mProgressTextView.setAnimation(popOut);
			widget.mDoneImageView.setAnimation(popIn);
		} else {
			widget.mProgressTextView.setAnimation(pop);
		}
	}
}
