package com.meldelix.words2.animations;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.meldelix.words2.common.animations.W2AnimationUtils;

import java.util.Random;

/**
 * Wobbles an unread-chat badge: scale up, three rotation swings, scale down, then repeats after a
 * random pause until cancelled or the host activity finishes.
 */
public class UnreadChatAnimation {

    private final int cycleDuration = 124;
    private final int fadeDuration = 186;
    final AnimationSet animationSet = new AnimationSet(true);
    private final Animation scaleUp = new ScaleAnimation(1.0f, 1.04f, 1.0f, 1.04f);
    private Animation scaleDown = new ScaleAnimation(1.04f, 1.f, 1.04f, 1.f);
    private boolean animationStarted;
    private Random random;
    View container;
    View badge;
    boolean cancelled;

    public UnreadChatAnimation() {
    }

    public void init(final View parent) {
        container = parent;
        animationStarted = false;

        random = new Random();
        scaleUp.setDuration(fadeDuration);
        scaleUp.setFillAfter(true);
        scaleUp.setStartOffset(0);
        scaleDown.setDuration(fadeDuration);
        // Starts as scaleUp ends, so both fit in one 372 ms window: scaleUp 0–186, scaleDown
        // 186–372, while the three 124 ms rotation cycles fill 0–372.
        scaleDown.setStartOffset(fadeDuration);
        scaleDown.setFillAfter(true);

        animationSet.addAnimation(scaleUp);

        // Build the animation to be used by all icons
        final int rotations = 3;
        for (int r = 0; r < rotations; r++) {
            // Cycle r begins at r * 124 ms, so cycles start at 0, 124 and 248 ms and the last one
            // ends at 372.
            final int offset = r * cycleDuration + 0;
            // Rotate to one side
            final Animation rotateIn = new RotateAnimation(0, -9, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateIn.setDuration(31);
            rotateIn.setStartOffset(offset);
            // Rotate to the other side
            final Animation rotateSwing = new RotateAnimation(-9, 9, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateSwing.setDuration(62);
            // Each cycle is 31 + 62 + 31 = 124 ms, matching cycleDuration, so the swings run back
            // to back with no gap or overlap.
            rotateSwing.setStartOffset(offset + 31);
            // Rotate back to the nothing
            final Animation rotateOut = new RotateAnimation(9, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateOut.setDuration(31);
            rotateOut.setStartOffset(offset + 93);
            // Add to animation set
            animationSet.addAnimation(rotateIn);
            animationSet.addAnimation(rotateSwing);
            animationSet.addAnimation(rotateOut);
        }

        animationSet.addAnimation(scaleDown);

        // set the animationSet listener (to plan the next animations after a random delay)
        animationSet.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Each restart is scheduled from the previous end, so the loop lasts until
                // cancel() is called or the activity finishes; cancel() does not stop a run
                // already in progress.
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the delayed runnable fires, not when it is posted, so a
                        // cancel or finish during the pause stops the next run.
                        if (!isHostFinishing() && !cancelled) {
                            badge.startAnimation(animationSet);
                        }
                    }
                }, randomDelay() + 2000);
            }
        });
    }

    public void setBadge(View badge) {
        this.badge = badge;
    }

    /**
     * Product of 1..35 and 1..200, so 1 to 7000 ms; with the extra 2000 ms the pause is 2 to 9
     * seconds.
     */
    final int randomDelay() {
        return (1 + random.nextInt(35)) * (1 + random.nextInt(200));
    }

    final boolean isHostFinishing() {
        Context host = container.getContext();
        // A non-Activity context is never treated as finishing.
        return host != null && host instanceof Activity && ((Activity)host).isFinishing();
    }

    /**
     * Requires init() and setBadge() first. The animation starts only once; later calls only clear
     * the cancelled flag so the running loop continues.
     */
    public void animate() {
        if (!isHostFinishing()) {
            cancelled = false;
            if (!animationStarted) {
                animationStarted = true;
                badge.startAnimation(animationSet);
            }
        }
    }

    public int getStartTime() { return randomDelay(); }

    public void cancel() { cancelled = true; }

}
