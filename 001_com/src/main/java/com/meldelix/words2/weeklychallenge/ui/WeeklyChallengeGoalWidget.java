/*
 * Shows one weekly challenge goal as a description line plus a progress readout, which is either a
 * count like "3/5" or, once finished, a done image or completed text. bindPresenter must run
 * first: it stores the presenter, caches the current and target progress, fills in the
 * description, and shows either zero (when the presenter wants animation) or the final state.
 * animateScore then counts the readout up from zero to the current progress, staggered by the
 * goal's index, and pops in the finished state if the goal is met. The layout may lack the done
 * image, so each completion path checks for it.
 */
package com.meldelix.words2.weeklychallenge.ui;


import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeGoalPresenter;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.wwf2.free.R;

/**
 * View to display a Weekly Challenge Goal.
 */
public class WeeklyChallengeGoalWidget extends FrameLayout {

    /**
     * Timings in milliseconds: the length of the count-up, the extra start delay per goal index,
     * and the pause between the count ending and the completion pop.
     */
    private static long animationDuration = 500;
    private static long staggerDelay = 200;
    private static long completionDelay = 100;

    @BindView(R.id.weekly_challenge_goal_widget_description)
    TextView mDescriptionTextView;

    @BindView(R.id.weekly_challenge_goal_widget_completion)
    TextView mProgressTextView;

    /**
     * Optional in the layout; when it is absent, completion is shown by changing the text and
     * colour of the progress view instead.
     */
    @Nullable
    @BindView(R.id.weekly_challenge_goal_widget_completion_done)
    ImageView mDoneImageView;

    private WeeklyChallengeGoalPresenter presenter;

    private long currentProgress;
    private long targetProgress;

    public WeeklyChallengeGoalWidget(Context context) {
        super(context);
        initView();
    }

    public WeeklyChallengeGoalWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        // Inflates into this FrameLayout itself, so the bound views are children of the widget and
        // ButterKnife can find them right after.
        inflate(getContext(), R.layout.weekly_challenge_goal_widget, this);

        ButterKnife.bind(this);
    }


    @UiThread
    public void animateScore() {
        // Reads presenter and currentProgress, so bindPresenter must have run first. The frames
        // only show intermediate counts; the completed look is applied later, and only when the
        // goal is met.
        ValueAnimator animator = ValueAnimator.ofFloat(0, this.currentProgress);
        animator.addUpdateListener(valueAnimator -> {
            // Casting the float to long truncates it, so 2.7 shows as 2.
            final long animatedProgress = (long) ((Float) valueAnimator.getAnimatedValue()).floatValue();
            updateProgress(animatedProgress, false);
        });

        // Goals animate one after another: index 0 starts at once, and index 2 waits 2 × 200 = 400
        // ms.
        animator.setStartDelay(presenter.getGoalIndex() * staggerDelay);
        animator.setDuration(animationDuration);

        // An unfinished goal ends on its last counted frame and is still shown as a count over the
        // target.
        if(this.currentProgress >= this.targetProgress) {
            animator.addListener(
                new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Animation preBounceAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pop);
                        final Animation bounceAnim1 = AnimationUtils.loadAnimation(getContext(), R.anim.pop_in);
                        final Animation bounceAnim2 = AnimationUtils.loadAnimation(getContext(), R.anim.pop_out);

                        // The animations are passed as (pop_out, pop_in, pop) to match the out, in
                        // and bounce parameters of applyAnimations.
                        mProgressTextView.postDelayed(() -> {
                            // Show the completed state with the pop animations.
                            applyAnimations(bounceAnim2, bounceAnim1, preBounceAnim);
                        }, completionDelay);
                    }
                }
            );
        }

        animator.start();
    }

    @UiThread
    public void bindPresenter(WeeklyChallengeGoalPresenter presenter) {
        this.presenter = presenter;

        final Resources res = getResources();

        String goalDescription = presenter.getGoalDescription();
        if(TextUtils.isEmpty(goalDescription)){
            goalDescription = res.getString(presenter.getDefaultGoalDescriptionResId());
        }

        this.currentProgress = this.presenter.getCurrentProgress();
        this.targetProgress = this.presenter.getTargetProgress();

        final String replacedDescription = ChallengeManagerUtils.replaceTokens(goalDescription,
                this.currentProgress,
                this.targetProgress,
                presenter.getGoalSubtype());
        mDescriptionTextView.setText(replacedDescription);

        // Starting at zero leaves room for animateScore to count up; otherwise the final state,
        // including completion, is shown at once.
        if(this.presenter.shouldAnimate()) {
            updateProgress(0, false);
        } else {
            updateProgress(this.currentProgress, true);
        }
    }

    @UiThread
    private void updateProgress(long progress, boolean finalUpdate) {
        Resources res = getResources();
        // Completion shows only on a final update, so animated frames that reach the target still
        // read as a count such as "5/5".
        if (finalUpdate && progress >= this.targetProgress) {
            if (mDoneImageView != null) {
                // Swap the progress text for the done image.
                mDoneImageView.setVisibility(View.VISIBLE);
                mProgressTextView.setVisibility(View.GONE);
            } else {
                mProgressTextView.setText(res.getString(R.string.weekly_challenge_dialog_goal_widget_completed));
                mProgressTextView.setTextColor(res.getColor(R.color.weekly_challenge_goal_widget_completed_color));
            }
        } else {
            final long target = this.targetProgress;
            mProgressTextView.setText(progress + "/" + target);
            // Zero keeps the default colour, as in "0/5"; any other count uses the in-progress
            // colour.
            if (progress != 0) {
                mProgressTextView.setTextColor(res.getColor(R.color.weekly_challenge_goal_widget_in_progress_color));
            } else {
                mProgressTextView.setTextColor(res.getColor(R.color.weekly_challenge_default_primary_color));
            }
        }
    }

    private void applyAnimations(Animation outAnim, Animation inAnim, Animation bounceAnim) {
        // Switches to the completed state first, then attaches the animations to whichever views
        // now show it.
        updateProgress(this.currentProgress, true);

        if(mDoneImageView != null) {
            mProgressTextView.setAnimation(outAnim);
            mDoneImageView.setAnimation(inAnim);
        } else {
            mProgressTextView.setAnimation(bounceAnim);
        }
    }
}
