package com.meldelix.sdk.zlmc.ui.profiles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.R;
import com.meldelix.sdk.zlmc.profiles.Profile;

/**
 * Frame that shows profile completeness as a progress bar and percent text, animating the change
 * after a short delay.
 */
public class AnimatedProgressBar extends FrameLayout implements Animation.AnimationListener, IProfileDisplayView
{
    private ProgressBar progressBar;
    private TextView percentText;

    /**
     * Listener default set when the field is initialised, so callbacks never hit null unless a
     * null listener is set.
     */
    private ProgressAnimationListener progressAnimationListener = new DefaultProgressAnimationListener(this);

    public boolean animationPending = false;

    public float progressFraction = 0f;

    // Accessors for the helper classes that drive the animation.
    public static ProgressBar progressBarOf(AnimatedProgressBar bar)
    {
        return bar.progressBar;
    }

    public static TextView percentTextOf(AnimatedProgressBar bar)
    {
        return bar.percentText;
    }

    public static ProgressAnimationListener progressAnimationListenerOf(AnimatedProgressBar bar)
    {
        return bar.progressAnimationListener;
    }

    public AnimatedProgressBar(Context context)
    {
        super(context);
        initViews();
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(getLayoutId(), this);

        progressBar = (ProgressBar) root.findViewById(R.id.zn_simple_profile_completeness_simple_progress);
        percentText = (TextView) root.findViewById(R.id.zn_simple_profile_completeness_percent);
    }

    protected int getLayoutId()
    {
        return R.layout.zn_profile_completeness_simple;
    }

    @Override
    public final void updateProfileDisplay(Profile profile)
    {
        int[] results = profile.calculateCompleteness(ProfileHelper.getRequiredFields());

        // Fraction of completed fields, for example 3 of 4 gives 0.75. A zero denominator gives
        // NaN or Infinity.
        float completeness = (float)results[0] / (float)results[1];

        // Animates only if no animation is pending and the scaled value differs from what is
        // shown. For example, a max of 100 and 0.75 compared to a progress of 75 is unchanged.
        if (!this.animationPending && Math.round(progressBar.getMax() * completeness) != progressBar.getProgress())
        {
            this.progressFraction = completeness;
            this.animationPending = true;
            // The animation starts after 500 ms. animationPending blocks rebinding from queueing a
            // second one meanwhile.
            postDelayed(new ProgressAnimationStarter(this), 500);
        }
        else if (!this.animationPending)
        {
            // Reports the stored fraction, which may be from an earlier bind and not this profile.
            progressAnimationListener.onProgressComplete(getPercentComplete());
        }
    }

    public final void animateProgress(final ProgressBar progressBar, final TextView percentText, final float completeFraction)
    {
        ProgressBarAnimation animation = new ProgressBarAnimation(this, progressBar, percentText, completeFraction);
        // Duration grows with the target: 0.75 gives 750 ms and a full bar 1000 ms.
        animation.setDuration((int) (1000 * completeFraction));
        animation.setAnimationListener(this);
        animation.setInterpolator(new DecelerateInterpolator());
        progressBar.startAnimation(animation);

        // The finisher is scheduled for the same duration, so it runs about when the animation
        // ends.
        postDelayed(new ProgressAnimationFinisher(this), animation.getDuration());
    }

    public void setProgressAnimationListener(ProgressAnimationListener progressAnimationListener)
    {
        this.progressAnimationListener = progressAnimationListener;
    }

    @Override
    public void onAnimationEnd(Animation arg0)
    {
    }

    @Override
    public void onAnimationRepeat(Animation arg0)
    {
    }

    @Override
    public void onAnimationStart(Animation arg0)
    {
        progressAnimationListener.onProgressUpdate(getPercentComplete());
    }

    public int getPercentComplete()
    {
        // For example, 0.756 gives 76.
        return Math.round(100 * this.progressFraction);
    }

    /** The listener a bar has until another is set: nothing to tell. */
    static final class DefaultProgressAnimationListener implements ProgressAnimationListener
    {
        DefaultProgressAnimationListener(AnimatedProgressBar bar)
        {
        }

        @Override
        public void onProgressUpdate(int value)
        {
        }

        @Override
        public void onProgressComplete(int value)
        {
        }
    }

    /** Starts the pending animation towards the bar's progressFraction. */
    static final class ProgressAnimationStarter implements Runnable
    {
        private final AnimatedProgressBar bar;

        ProgressAnimationStarter(AnimatedProgressBar bar)
        {
            this.bar = bar;
        }

        @Override
        public void run()
        {
            bar.animateProgress(progressBarOf(bar), percentTextOf(bar), bar.progressFraction);
        }
    }

    /** Ends the animation: shows the final value and lets the next profile bind animate again. */
    static final class ProgressAnimationFinisher implements Runnable
    {
        private final AnimatedProgressBar bar;

        ProgressAnimationFinisher(AnimatedProgressBar bar)
        {
            this.bar = bar;
        }

        @Override
        public void run()
        {
            ProgressBar progressBar = progressBarOf(bar);
            progressBar.setProgress(Math.round(progressBar.getMax() * bar.progressFraction));
            percentTextOf(bar).setText(bar.getPercentComplete() + "%");
            bar.animationPending = false;
            progressAnimationListenerOf(bar).onProgressComplete(bar.getPercentComplete());
        }
    }

    /** Moves the bar and the percent text from the value shown to the target fraction. */
    static final class ProgressBarAnimation extends Animation
    {
        private final ProgressBar progressBar;
        private final TextView percentText;
        private final int from;
        private final int to;

        ProgressBarAnimation(AnimatedProgressBar bar, ProgressBar progressBar, TextView percentText, float completeFraction)
        {
            this.progressBar = progressBar;
            this.percentText = percentText;
            this.from = progressBar.getProgress();
            this.to = Math.round(progressBar.getMax() * completeFraction);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t)
        {
            super.applyTransformation(interpolatedTime, t);
            int value = Math.round(from + (to - from) * interpolatedTime);
            progressBar.setProgress(value);
            percentText.setText(Math.round(100f * value / progressBar.getMax()) + "%");
        }
    }
}
