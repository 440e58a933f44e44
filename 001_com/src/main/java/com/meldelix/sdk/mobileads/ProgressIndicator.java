package com.meldelix.sdk.mobileads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.mobileads.model.AdContent;

/**
 * A class that shows a timer or power bar indicating the progress of an ad.
 */
public class ProgressIndicator {

    private Context mContext;
    private RelativeLayout mParent;
    private AdContent.ProgressType mProgressType;
    private int mDuration;

    // Power Bar
    private ProgressBar mPowerBar;

    // Timer
    private TextView mTimerLabel;
    private View mAnimatedView;
    private Animation mTimerAnimation;

    /**
     * Sets the background drawable for this animated timer view.
     * @param view the view that we are setting a background for
     * @param drawable the drawable that we are setting as the background
     */
    @SuppressLint("NewApi")
    private void setBackgroundUniversal(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * Sets the timer's label to a specific value.
     * @param seconds the value of seconds to show on the label.
     */
    private void setTimerLabel(int seconds) {
        mTimerLabel.setText(String.format("%02d", seconds));
    }

    /**
     * Sets up the power bar indicator for a countdown till a close button is visible.
     */
    private void setupPowerBar() {
        RelativeLayout layout = (RelativeLayout)LayoutInflater.from(mContext).inflate(AdResource.layout.power_bar.id(mContext), mParent, true);
        mPowerBar = (ProgressBar)layout.findViewById(AdResource.id.powerBar.id(mContext));
    }

    /**
     * Sets up the timer indicator for a countdown till a close button is visible.
     */
    private void setupTimer() {
        RelativeLayout layout = (RelativeLayout)LayoutInflater.from(mContext).inflate(AdResource.layout.timer.id(mContext), mParent, true);
        mTimerLabel = (TextView)layout.findViewById(AdResource.id.timerLabel.id(mContext));
        // Milliseconds are truncated to whole seconds; 4500 ms shows 04. Under one second the
        // label is left as inflated.
        int seconds = mDuration / 1000;
        if (seconds > 0) {
            setTimerLabel(seconds);
        }

        Resources resources = mContext.getResources();
        @SuppressWarnings("deprecation")
        Drawable timerCircleDrawable = resources.getDrawable(AdResource.drawable.timer_circle.id(mContext));
        mAnimatedView = layout.findViewById(AdResource.id.timerAnimationView.id(mContext));
        setBackgroundUniversal(mAnimatedView, timerCircleDrawable);
        mTimerAnimation = AnimationUtils.loadAnimation(mContext, AdResource.anim.timer_rotate.id(mContext));
        // The rotation starts as soon as the timer is set up, not when the ad starts.
        mAnimatedView.startAnimation(mTimerAnimation);
    }

    /**
     * Initialize the progress indicator with the right kind of view.
     */
    public void initialize(RelativeLayout container, AdContent.ProgressType progressType, int duration)  {
        mParent = container;
        mProgressType = progressType;
        mDuration = duration;
        mContext = container.getContext();
        // Any progress type other than timer or power bar builds no view, and update then does
        // nothing.
        if (mProgressType.equals(AdContent.ProgressType.TIMER)) {
            setupTimer();
        } else if (mProgressType.equals(AdContent.ProgressType.POWER_BAR)) {
            setupPowerBar();
        }
    }

    /**
     * Pause any animations this progress indicator is running
     */
    public void pause() {
        // Guards against calls before initialize has set the type.
        if (mProgressType == null) {
            return;
        }
        if (mProgressType.equals(AdContent.ProgressType.TIMER)) {
            // Resetting stops the rotation; pause and stop do the same thing.
            mTimerAnimation.reset();
        }
    }

    /**
     * Stop any animations that are running, as they are no longer needed.
     */
    public void stop() {
        if (mProgressType == null) {
            return;
        }
        if (mProgressType.equals(AdContent.ProgressType.TIMER)) {
            mTimerAnimation.reset();
        }
    }

    /**
     * Updates the progress indicator to show the progress.
     * @param elapsedTime the amount of milliseconds that have elapsed during an ad.
     */
    public void update(float elapsedTime) {
        if (mProgressType == null) {
            return;
        }
        if (mProgressType.equals(AdContent.ProgressType.TIMER)) {
            // Seconds remaining are truncated; elapsed past the duration gives a negative value
            // shown as is.
            int seconds = (mDuration - (int) elapsedTime) / 1000;
            setTimerLabel(seconds);
        } else if (mProgressType.equals(AdContent.ProgressType.POWER_BAR)) {
            // Percent of the duration elapsed; 2500 ms of 10000 ms sets progress to 25. A zero
            // duration gives an infinite or NaN result.
            float elapsedPercent = ((elapsedTime / mDuration) * 100);
            mPowerBar.setProgress((int)elapsedPercent);

        }
    }
}
