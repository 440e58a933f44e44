/*
 * Plays a repeating shake on a badge view: a slight scale-up, three quick rotation wiggles and a
 * scale back down, then a random pause before playing again. init builds the animation set and its
 * restart listener, setBadge supplies the view being animated, and animate starts the loop, so
 * init and setBadge must come first. The loop keeps re-posting itself on the container view until
 * cancel is called or the host activity is finishing.
 */
package com.meldelix.words2.common.animations;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import java.util.Random;

public class UnreadChatAnimation {
    private final int staggerDelayMillis = 124;
    private final int fadeDurationMillis = 186;
    /**
     * Passing true makes all child animations share the set's interpolator.
     */
    private final AnimationSet animationSet= new AnimationSet(true);
    private final Animation scaleUpAnimation = new ScaleAnimation(1f, 1.04f, 1f, 1.04f);
    private Animation scaleDownAnimation = new ScaleAnimation(1.04f, 1f, 1.04f, 1f);
    private View containerView;
    private View badgeView;
    private Random random;

    private boolean animating;
    private boolean cancelled;

    public void init(View containerView) {
        this.containerView = containerView;
        this.animating = false;

        this.random = new Random();

        // scaling
        scaleUpAnimation.setDuration(fadeDurationMillis);
        scaleUpAnimation.setFillAfter(true);
        scaleUpAnimation.setStartOffset(0);

        scaleDownAnimation.setDuration(fadeDurationMillis);
        scaleDownAnimation.setStartOffset(fadeDurationMillis);
        scaleDownAnimation.setFillAfter(true);

        animationSet.addAnimation(scaleUpAnimation);

        // Each wiggle goes from 0 to -9 degrees in 31 ms, from -9 to 9 in 62 ms and from 9 back to
        // 0 in 31 ms, so it lasts 124 ms, matching the stagger. Wiggle 0 spans 0-124 ms, wiggle 1
        // spans 124-248 ms and wiggle 2 spans 248-372 ms. That is also where the 186 ms scale-up
        // plus the 186 ms scale-down ends.
        for (int i=0; i<3; i++) {
            int startOffset = 0 + i * staggerDelayMillis;
            Animation oneAnimation = new RotateAnimation(0.0f, -9.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            oneAnimation.setDuration(31);
            oneAnimation.setStartOffset(startOffset);

            Animation twoAnimation = new RotateAnimation(-9.0f, 9.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            twoAnimation.setDuration(62);
            twoAnimation.setStartOffset(startOffset + 31);

            Animation threeAnimation = new RotateAnimation(9.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            threeAnimation.setDuration(31);
            threeAnimation.setStartOffset(startOffset + 93);

            animationSet.addAnimation(oneAnimation);
            animationSet.addAnimation(twoAnimation);
            animationSet.addAnimation(threeAnimation);
        }

        animationSet.addAnimation(scaleDownAnimation);

        // run the shake again after a random delay plus 2 seconds, unless cancelled or the activity is finishing
        animationSet.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Fires after each full run, so the set restarts itself. The cancel and finishing
                // checks happen when the delayed post runs, not when it is scheduled.
                UnreadChatAnimation.this.containerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isHostActivityFinishing() && !cancelled) {
                            badgeView.startAnimation(animationSet);
                        }
                    }
                }, randomDelay() + 2000);
            }
        });
    }

    public void setBadge(View badgeView) {
        this.badgeView = badgeView;
    }

    private int randomDelay() {
        int startTime = 0;

        // Multiplies 1-35 cycles by 1-200 ms, so the delay ranges from 1 ms to 7000 ms. For
        // example, 10 cycles of 150 ms give 1500 ms, and the listener adds 2000 ms for a 3500 ms
        // pause.
        int randomDelayCycles = random.nextInt(35) + 1;
        int randomFractionOfSecondDelay = random.nextInt(200) + 1;

        startTime = randomDelayCycles * randomFractionOfSecondDelay;
        return startTime;
    }

    private boolean isHostActivityFinishing() {
        Context context = containerView.getContext();
        // A context that is not an Activity counts as not finishing.
        return context != null && context instanceof Activity && ((Activity)context).isFinishing();
    }

    public void animate() {
        if (isHostActivityFinishing()) {
            return;
        }

        this.cancelled = false;

        // animating is never set back to false, so only the first call starts the set; later calls
        // only clear the cancelled flag.
        if (!animating) {
            animating = true;
            badgeView.startAnimation(animationSet);
        }
    }

    /**
     * Draws a new random delay on each call; nothing is stored.
     */
    public int getStartTime() {
        return randomDelay();
    }

    public void cancel() {
        this.cancelled = true;
    }
}
