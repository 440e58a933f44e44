package com.meldelix.wwf3.common.animations;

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

import com.chartboost.heliumsdk.impl.zq1;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.utils.UIUtils;

/**
 * Static helpers for view and animation effects, covering both the Animator and the legacy
 * Animation APIs.
 */
public class W2AnimationUtils {
    /**
     * No-op listener, so subclasses override only the Animator callbacks they need.
     */
    public static class SimpleAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }
    }

    /**
     * No-op listener, so subclasses override only the Animation callbacks they need.
     */
    public static class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }
    }

    /**
        This helper animates a view from src location and size to the target's current location and
     * size and then calls a callback.
     * @param layout the layout that contains the view in src hierarchy
     * @param src The view to animate
     * @param target The view to give location and size to animate to.
     * @param duration The animation duration
     * @param animateScaleAnimationStartOffset the amount of time to wait before animating view.
     * @param callback The callback at end of animation.
     */
    public static void animateViewToTarget(FrameLayout layout, View src, View target,
                                     int duration, int animateScaleAnimationStartOffset,
                                     Runnable callback) {
        // Handle zero-w or zero-h
        if (src.getWidth() == 0 || src.getHeight() == 0) {
            // A zero width or height would divide by zero in the scale below, so the view is not
            // animated at all. The callback still runs, so callers can rely on it being called in
            // every case.
            if (callback != null) {
                callback.run();
            }
            return;
        }


        // Scale is the target size over the source size, per axis. A 200x100 source going to a
        // 50x50 target gives scaleX 0.25 and scaleY 0.5.
        final float scaleX = (float) target.getWidth() / src.getWidth();
        final float scaleY = (float)target.getHeight() / src.getHeight();

        // The view must be added to the layout before the deferred animation runs. Callers must
        // first detach it from any other parent, because a view can have only one parent.
        layout.addView(src);

        // Get the screen location of the target
        int[] screenPosition = new int[2];
        // The target's position is read now, before the post, so the animation goes to where the
        // target is at call time.
        UIUtils.getLocationOnScreen(target, screenPosition);

        // Scale from the top left corner of the animated view
        src.setPivotX((float) 0.0);
        // With a pivot at the top-left corner, scaling keeps that corner fixed. The translation to
        // the target's screen position then lines up both views' top-left corners.
        src.setPivotY((float) 0.0);
        // This is posted so it runs after the layout pass has placed the newly added view.
        src.post(new zq1(src,
                         screenPosition,
                         scaleX,
                         scaleY,
                         duration,
                         animateScaleAnimationStartOffset, callback));

    }

    /**
     * Fades in a view.
     * @param context The context
     * @param view The view to animate
     * @param duration The animation duration
     * @param animateScaleAnimationStartOffset the amount of time to wait before animating view.
     */
    public static void fadeInView(Context context, View view,
                                  int duration, int animateScaleAnimationStartOffset) {
        fadeInView(context, view, duration, animateScaleAnimationStartOffset, null);
    }

    /**
     * Fades out a view.
     * @param context The context
     * @param view The view to animate
     * @param duration The animation duration
     * @param animateScaleAnimationStartOffset the amount of time to wait before animating view.
     */
    public static void fadeOutView(Context context, View view,
                                   int duration, int animateScaleAnimationStartOffset) {
        fadeOutView(context, view, duration, animateScaleAnimationStartOffset, null);
    }

    /**
     * Creates a scale animator for a view that scales it from 1.0, to scaleFactor, and back again.
     * @param view The viewto animate scale to
     * @param scaleFactor The scale factor to animate to.
     * @param duration The duration.
     * @return an object ready to animate the view.
     */
    public static ObjectAnimator getBounceScaleAnimator(View view, float scaleFactor,
                                                        long duration) {
        // Keyframes 1.0 to scaleFactor to 1.0 make the view end at its original size.
        PropertyValuesHolder propertyScaleHolderX =
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, scaleFactor, 1.0f);
        PropertyValuesHolder propertyScaleHolderY =
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, scaleFactor, 1.0f);
        ObjectAnimator scaleAnimator =
                ObjectAnimator.ofPropertyValuesHolder(view, propertyScaleHolderX, propertyScaleHolderY);
        // Negative durations are clamped to 0, because ObjectAnimator rejects a negative duration.
        scaleAnimator.setDuration(Math.max(0, duration));
        return scaleAnimator;
    }

    /**
     * Scales the view up from nothing to full size about its centre, overshooting past full size
     * before settling.
     */
    public static Animation getScaleUpAnimationWithOverShoot(
        Animation.AnimationListener animationListener, int duration, float overShootTension) {
        ScaleAnimation scaleAnimation;
        scaleAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // A negative duration is clamped to 0.
        scaleAnimation.setDuration(duration < 0 ? 0 : duration);

        // A tension of zero or below falls back to 2.0, the interpolator's usual default.
        scaleAnimation.setInterpolator(
            new OvershootInterpolator(overShootTension <= 0 ? 2.0f : overShootTension));
        if (animationListener != null) {
            scaleAnimation.setAnimationListener(animationListener);
        }
        return scaleAnimation;
    }

    /**
     * Replaces the text with a fade out, new text, fade in effect.
     * @param context The context
     * @param textView The TextView to animate
     * @param duration The animation duration
     * @param newTextId The rID of the new text
     */
    public static void replaceTextWithFade(final Context context, final TextView textView,
                                          final int duration, @StringRes final int newTextId) {
        if (context == null || textView == null) {
            return;
        }

        // The text is swapped only after the fade-out ends, so the change is hidden while the view
        // is invisible. The fade-in then starts with no offset.
        W2AnimationUtils.fadeOutView(context, textView, duration, 0, new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                if (textView != null) {
                    textView.setText(newTextId);
                }
                W2AnimationUtils.fadeInView(context, textView, duration, 0);
            }
        });
    }

    /**
     * Shows or hides a view using an animation
     * @param context   The context
     * @param view  The view to animate
     * @param showView Flag to show or hide the view
     * @param animationResource The animation resource to animate the view
     * @param duration  The animation duration
     * @param animateScaleAnimationStartOffset  the amount of time to wait before animating view
     */
    public static void slideAnimation(Context context, final View view, final boolean showView,
                                      int animationResource, int duration,
                                      int animateScaleAnimationStartOffset,
                                      final Runnable onEnd) {
        // onEnd is optional. The duration and offset given here replace the ones set in the
        // animation resource.
        Animation slideAnimation = AnimationUtils.loadAnimation(context, animationResource);
        slideAnimation.setDuration(duration);
        slideAnimation.setStartOffset(animateScaleAnimationStartOffset);
        slideAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        });
        // Visibility is set before the animation starts. When hiding, the view is already GONE
        // while the hide animation plays.
        view.setVisibility(showView ? View.VISIBLE : View.GONE);
        view.startAnimation(slideAnimation);
    }

    /**
     * Animates an ImageView at a given location and size to another view's screen location and size,
     * then calls closeCallback
     * @param context The context
     * @param layout the layout that contains the view in src hierarchy
     * @param src The view to animate
     * @param target The view to give location and size to animate to.
     * @param duration The animation duration
     * @param animateScaleAnimationStartOffset  The offset to wait until starting the animation.
     * @param keepOriginal Whether to animate a copy and leave the original view in place.
     * @param closeCallback The callback for when the animation ends.
     */
    public static void translateImageFromStartToEnd(Context context, FrameLayout layout, ImageView src, View target,
                                                    int duration, int animateScaleAnimationStartOffset, boolean keepOriginal,
                                                    Runnable closeCallback) {

        // Nothing to animate without a drawable.
        if (src.getDrawable() == null) {
            // When there is no drawable, the method returns early and closeCallback is never run.
            return;
        }

        ImageView dynamicImageView;

        // Move the original view itself unless it should be kept in place.
        if (!keepOriginal && src.getParent() instanceof ViewGroup) {
            // When the original is moved, its X and Y are left unchanged, so the animation starts
            // from its current X and Y values in the new layout.
            dynamicImageView = src;

            // Get the parent container of the image
            ViewGroup oldLayout = (ViewGroup) dynamicImageView.getParent();
            oldLayout.removeView(src);
        } else {
            // The copy shares the source's drawable instance. It is placed at the source's screen
            // coordinates, which assumes the layout's origin is the screen origin.
            dynamicImageView = new ImageView(context);

            dynamicImageView.setImageDrawable(src.getDrawable());
            dynamicImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

            // Get the screen location of the original view
            int[] screenPosition = new int[2];
            UIUtils.getLocationOnScreen(src, screenPosition);

            dynamicImageView.setX(screenPosition[0]);
            dynamicImageView.setY(screenPosition[1]);
        }

        animateViewToTarget(layout, dynamicImageView, target, duration, animateScaleAnimationStartOffset, closeCallback);
    }

    /**
     * Animates a View at a given location and size to another view's screen location and size,
     * then calls closeCallback
     * @param layout the layout that contains the view in src hierarchy
     * @param src The view to animate
     * @param target The view to give location and size to animate to.
     * @param duration The animation duration
     * @param animateScaleAnimationStartOffset the amount of time to pause before animating the view.
     * @param closeCallback The callback for when the animation ends.
     */
    public static void translateViewFromStartToEnd(FrameLayout layout, View src, View target,
                                                   int duration, int animateScaleAnimationStartOffset,
                                                   Runnable closeCallback) {

        // Get the parent container of the view to remove
        if (src.getParent() instanceof ViewGroup) {
            ViewGroup oldLayout = (ViewGroup) src.getParent();
            // The view must be detached before animateViewToTarget adds it to the layout.
            oldLayout.removeView(src);
        } else {
            // A view with no ViewGroup parent is not animated, and closeCallback is not run.
            return;
        }

        animateViewToTarget(layout, src, target, duration, animateScaleAnimationStartOffset, closeCallback);
    }

    /**
     * Loads the fade_in resource, which is then overridden with the given duration and offset. The
     * listener is optional.
     */
    public static void fadeInView(Context context, View view,
                                   int duration, int animateScaleAnimationStartOffset,
                                   Animation.AnimationListener listener) {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeInAnimation.setDuration(duration);
        fadeInAnimation.setStartOffset(animateScaleAnimationStartOffset);
        if (listener != null) {
            fadeInAnimation.setAnimationListener(listener);
        }
        view.startAnimation(fadeInAnimation);
    }

    /**
     * Loads the fade_out resource, which is then overridden with the given duration and offset.
     * The listener is optional.
     */
    public static void fadeOutView(Context context, View view,
                                    int duration, int animateScaleAnimationStartOffset,
                                    Animation.AnimationListener listener) {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        fadeOutAnimation.setDuration(duration);
        fadeOutAnimation.setStartOffset(animateScaleAnimationStartOffset);
        if (listener != null) {
            fadeOutAnimation.setAnimationListener(listener);
        }
        view.startAnimation(fadeOutAnimation);
    }
}
