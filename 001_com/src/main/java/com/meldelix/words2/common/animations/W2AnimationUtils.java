/*
 * Static helpers for view animations: fading views in and out from the fade resources, swapping a
 * TextView's text between a fade-out and a fade-in, scale and bounce animations, slides, and
 * flying a view or an image copy across an overlay to a target view's position and size. The two
 * translate methods detach or copy the source, then share animateViewToTarget, which adds it to
 * the overlay, sets the pivot and posts runFlyAnimation. The nested listener classes give empty
 * callbacks so callers override only what they need.
 */
package com.meldelix.words2.common.animations;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class W2AnimationUtils {
    public static void fadeInView(Context context, View view, int durationMillis, int startOffsetMillis) {
        fadeInView(context, view, durationMillis, startOffsetMillis, null);
    }

    /**
     * Loads the fade_in resource and overrides its duration and start offset; without a listener
     * the animation runs unobserved.
     */
    public static void fadeInView(Context context, View view, int durationMillis, int startOffsetMillis, Animation.AnimationListener listener) {
        Animation fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeInAnim.setDuration(durationMillis);
        fadeInAnim.setStartOffset(startOffsetMillis);
        if (listener != null) {
            fadeInAnim.setAnimationListener(listener);
        }
        view.startAnimation(fadeInAnim);
    }

    public static void fadeOutView(Context context, View view, int durationMillis, int startOffsetMillis) {
        fadeOutView(context, view, durationMillis, startOffsetMillis, null);
    }

    public static void fadeOutView(Context context, View view, int durationMillis, int startOffsetMillis, Animation.AnimationListener listener) {
        Animation fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        fadeOutAnim.setDuration(durationMillis);
        fadeOutAnim.setStartOffset(startOffsetMillis);
        if (listener != null) {
            fadeOutAnim.setAnimationListener(listener);
        }
        view.startAnimation(fadeOutAnim);
    }

    /**
     * The text changes only when the fade-out ends, so the whole swap takes twice durationMillis.
     * A null context or view makes the call do nothing.
     */
    public static void replaceTextWithFade(final Context context, final TextView textView, final int durationMillis, @StringRes final int textResId) {
        if (context == null || textView == null) {
            return;
        }
        fadeOutView(context, textView, durationMillis, 0, new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                if (textView != null) {
                    textView.setText(textResId);
                }
                fadeInView(context, textView, durationMillis, 0);
            }
        });
    }

    /**
     * Create scale animation with overshoot effect
     *
     * @param listener - {@link android.view.animation.Animation.AnimationListener}
     * @param durationMillis - animation duration
     * @param overshootTension - tension of overshooting, values of 0 or less use 2
     * @return - instance of {@link android.view.animation.Animation}
     */
    public static Animation getScaleUpAnimationWithOverShoot(Animation.AnimationListener listener, int durationMillis, float overshootTension) {
        Animation scaleUpAnimation = new ScaleAnimation(
                0.0f, 1.0f, // Start and end values for the X axis scaling
                0.0f, 1.0f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        // Negative durations are clamped to 0.
        scaleUpAnimation.setDuration(durationMillis < 0 ? 0 : durationMillis);

        // Non-positive tension falls back to 2, so 0 and -1 both give 2. A larger tension
        // overshoots further past full size before settling.
        float overshootTensionFinal = overshootTension <= 0.0f ? 2.0f : overshootTension;

        scaleUpAnimation.setInterpolator(new OvershootInterpolator(overshootTensionFinal));
        if (listener != null) {
            scaleUpAnimation.setAnimationListener(listener);
        }
        return scaleUpAnimation;
    }

    public static void slideAnimation(Context context, View viewToAnimate, boolean wantVisible,
            int animationId, int duration, int startOffset, Runnable endAction) {
        // animationId may be any animation resource; its duration and offset are replaced by the
        // arguments.
        final Animation animation = AnimationUtils.loadAnimation(context, animationId);
        animation.setDuration(duration);
        animation.setStartOffset(startOffset);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation arg0) {
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        // Visibility is set to its final value before the animation starts, and endAction runs
        // from the listener once the animation ends.
        viewToAnimate.setVisibility(wantVisible ? View.VISIBLE : View.GONE);
        viewToAnimate.startAnimation(animation);
    }

    public static void translateImageFromStartToEnd(Context context, FrameLayout overlay, ImageView sourceView, View targetView, int duration, int startDelay, boolean preserveSourceView, Runnable endAction) {
        if (sourceView.getDrawable() == null) {
            return;
        }

        // When the source must stay in place, or has no ViewGroup parent to detach from, an
        // ImageView copy with the same drawable and size is flown instead. Otherwise the real
        // source is removed from its parent and flown.
        if (preserveSourceView || !(sourceView.getParent() instanceof ViewGroup)) {
            ImageView temporaryView = new ImageView(context);
            temporaryView.setImageDrawable(sourceView.getDrawable());
            temporaryView.setLayoutParams(new ViewGroup.LayoutParams(sourceView.getWidth(), sourceView.getHeight()));
            // A new view has zero width and height until laid out. Laying it out here gives
            // animateViewToTarget the non-zero size it needs to compute scales instead of
            // skipping.
            temporaryView.layout(0, 0, sourceView.getWidth(), sourceView.getHeight());

            int position[] = new int[2];
            UIUtils.getLocationOnScreen(sourceView, position);
            // The copy is placed at the source's on-screen coordinates, used directly as its
            // position in the overlay.
            temporaryView.setX(position[0]);
            temporaryView.setY(position[1]);

            sourceView = temporaryView;
        } else {
            ViewGroup parent = (ViewGroup)sourceView.getParent();
            parent.removeView(sourceView);
        }

        animateViewToTarget(overlay, sourceView, targetView, duration, startDelay, endAction);
    }

    public static void translateViewFromStartToEnd(FrameLayout overlay, View sourceView, View targetView, int duration, int startDelay, Runnable endAction) {
        // Without a ViewGroup parent the method returns and endAction is not run.
        if (!(sourceView.getParent() instanceof ViewGroup)) {
            return;
        }

        ViewGroup parent = (ViewGroup)sourceView.getParent();
        parent.removeView(sourceView);
        
        animateViewToTarget(overlay, sourceView, targetView, duration, startDelay, endAction);
    }

    private static void animateViewToTarget(FrameLayout overlay, View viewToAnimate, View targetView, int duration, int startDelay, Runnable endAction) {
        // A zero-sized view gives no scale ratio, so the end action runs at once and the view is
        // not added to the overlay. A source already removed from its parent stays detached.
        if (viewToAnimate.getWidth() == 0 || viewToAnimate.getHeight() == 0) {
            if(endAction != null) {
                endAction.run();
            }
            return;
        }
        // The ratios make the view end at the target's size; for example, a 100 px wide view
        // flying to a 50 px wide target ends at scaleX 0.5.
        final float targetScaleX = (float)targetView.getWidth() / viewToAnimate.getWidth();
        final float targetScaleY = (float)targetView.getHeight() / viewToAnimate.getHeight();
        overlay.addView(viewToAnimate);

        final int[] targetLocation = new int[2];
        UIUtils.getLocationOnScreen(targetView, targetLocation);
        // A top-left pivot keeps x and y at the view's top-left corner while it scales, so the
        // view ends aligned with the target's location.
        viewToAnimate.setPivotX(0f);
        viewToAnimate.setPivotY(0f);

        // Posted so the animation starts after the view has been added to the overlay, on a later
        // pass of the view's message queue.
        viewToAnimate.post(() -> runFlyAnimation(viewToAnimate, targetLocation, targetScaleX, targetScaleY, duration, startDelay, endAction));
    }

    private static void runFlyAnimation(View view, int[] targetLocation, float targetScaleX, float targetScaleY, int duration, int startDelay, Runnable endAction) {
        // Moves to the target's screen coordinates while scaling, easing with
        // FastOutSlowInInterpolator after startDelay; endAction runs on completion.
        view.animate()
                .x(targetLocation[0])
                .y(targetLocation[1])
                .scaleX(targetScaleX)
                .scaleY(targetScaleY)
                .setInterpolator(new FastOutSlowInInterpolator())
                .setDuration(duration)
                .setStartDelay(startDelay)
                .withEndAction(endAction)
                .start();
    }

    /**
     * Returns an unstarted animator that scales both axes from 1 to bounceTo and back to 1. For
     * example, bounceTo 1.2 over 300 ms grows the view by 20% and returns it. Negative durations
     * become 0.
     */
    public static ObjectAnimator getBounceScaleAnimator(View view, float bounceTo, long bounceDuration) {
        final PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1, bounceTo, 1);
        final PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, bounceTo, 1);
        final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        objectAnimator.setDuration(bounceDuration < 0 ? 0 : bounceDuration);
        return objectAnimator;
    }

    /**
     * Empty view-animation callbacks, so subclasses such as the restart listener override only
     * onAnimationEnd.
     */
    public static class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationEnd(Animation animation) {}

        @Override
        public void onAnimationRepeat(Animation animation) {}

        @Override
        public void onAnimationStart(Animation animation) {}
    }

    /**
     * Empty callbacks for property Animator listeners, so callers override only the events they
     * need.
     */
    public static class SimpleAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
