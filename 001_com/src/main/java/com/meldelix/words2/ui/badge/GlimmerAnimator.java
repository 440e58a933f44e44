package com.meldelix.words2.ui.badge;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf2.free.R;

/**
 * Sweeps a gradient across the ImageView's current image by drawing a fresh bitmap on each frame,
 * then puts back the plain image when the sweep ends or is cancelled.
 */
public class GlimmerAnimator {
    Paint paint; // These are package-visible for use in the animation listeners
    Bitmap baseBitmap;
    Bitmap gradientBitmap;
    ImageView imageView;
    ValueAnimator animator;
    long repeatDelay;
    private long startDelay;
    private long duration;
    /*
    repeatDelay: The amount of time between consecutive animations.
    shouldRepeat: if true repeatDelay is the amount of time between then animations, else the animator stops and the badge remains in a static state
    duration: duration of the animation
     */
    private boolean shouldRepeat;
    public GlimmerAnimator(ImageView imageView) {
        this.imageView = imageView;
        this.shouldRepeat = false;
        this.repeatDelay = 0;
        this.startDelay = 0;
        this.duration = 1500;
        paint = new Paint();
        // With SRC_ATOP the gradient lands only on pixels the image already covers, so transparent
        // areas around the badge stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void setDuration(long duration) {
        // Zero and negative values are ignored, so the 1500 ms default or the last valid value is
        // kept.
        if (duration > 0) {
            this.duration = duration;
        }
    }

    public void setShouldRepeat(boolean shouldRepeat) {
        this.shouldRepeat = shouldRepeat;
    }

    public void setRepeatDelay(long repeatDelay) {
        this.repeatDelay = repeatDelay;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void start() {
        stop();
        // A BitmapDrawable gives its own bitmap at that bitmap's size. Any other drawable is drawn
        // at the view's size, so the view must already be laid out; Bitmap.createBitmap rejects a
        // zero width or height.
        final Bitmap bitmap = drawableToBitmap(imageView.getDrawable(), imageView.getWidth(), imageView.getHeight());

        // The gradient is five times the image's width and the same height; a 100x100 image gives
        // a 500x100 gradient.
        gradientBitmap = drawableToBitmap(imageView.getResources().getDrawable(R.drawable.percent_74_gradiant), bitmap.getWidth() * 5,
                bitmap.getHeight());
        paint.setShader(new BitmapShader(gradientBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // An immutable copy that the end and cancel listeners restore once the sweep stops.
        baseBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        final int width = gradientBitmap.getWidth();

        // The x offset runs from -width to +width. With the 500-pixel gradient, it starts fully
        // left of the image and finishes fully right of it.
        animator = ValueAnimator.ofInt(-width, width);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            synchronized public void onAnimationUpdate(ValueAnimator animation) {
                // destroy() recycles the gradient, so any frame that arrives after that draws
                // nothing.
                if (gradientBitmap.isRecycled()) {
                    return;
                }

                // Move our gradient image along the x axis (numVal)
                int numVal = (Integer) animation.getAnimatedValue();

                // Build our new bitmap based on (or copied from) the base bitmap
                Bitmap tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                // Each frame draws into a new bitmap, so the source bitmap is never painted over.
                Canvas canvas = new Canvas(tempBitmap);
                canvas.drawBitmap(bitmap, 0, 0, null);
                canvas.drawBitmap(gradientBitmap, numVal, 0, paint); // and draw this part of the gradient bitmap to it.

                imageView.setImageBitmap(tempBitmap);
            }
        });
        animator.addListener(new W2AnimationUtils.SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (baseBitmap != null && !baseBitmap.isRecycled()) {
                    imageView.setImageBitmap(baseBitmap);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (baseBitmap != null && !baseBitmap.isRecycled()) {
                    imageView.setImageBitmap(baseBitmap);
                }
            }
        });
        // if we're repeating this animator, add a listener to restart the animator
        if (shouldRepeat) {
            // The restart reuses the same animator with repeatDelay in place of startDelay, so
            // startDelay applies only to the first sweep.
            animator.addListener(new W2AnimationUtils.SimpleAnimatorListener() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (cancelled) {
                        return;
                    }
                    // Set an appropriate delay before restarting
                    animation.setStartDelay(repeatDelay);
                    animation.start();
                }
            });
        }
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /*
    Cancels the animator, removes its listeners and recycles the gradient bitmap
     */
    public void destroy() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
        
        // After this, start() must run again to build a new gradient before any glimmer can show.
        if (gradientBitmap != null) {
            gradientBitmap.recycle();
        }
    }

    /*
    Converts a drawable object to a bitmap
    A BitmapDrawable's own bitmap is returned; any other drawable is drawn into a new bitmap of the given size.
    Args:
        drawable (Drawable)
        width (int)
        height (int)
    Returns the bitmap
    */
    private static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }
}
