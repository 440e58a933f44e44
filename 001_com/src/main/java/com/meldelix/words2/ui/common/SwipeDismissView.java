package com.meldelix.words2.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener that drags a view vertically and dismisses it downward when it is pulled past
 * half its height or flung.
 */
public final class SwipeDismissView implements View.OnTouchListener {
    // Cached ViewConfiguration and system-wide constant values
    private final String tag = "SwipeDismissView";
    /**
     * Fixed slop in raw pixels, not the ViewConfiguration value.
     */
    private final int touchSlop = 5;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    long animTime;
    private final float unusedThreshold = Float.MIN_VALUE;

    // Fixed properties
    OnSwipeDismissListener dismissListener;

    // Transient properties
    private boolean tracking = false;
    private VelocityTracker velocityTracker = null;
    private boolean swipeDisabled = false;
    private float downY = unusedThreshold;
    private int swipeOffset = 0;
    private int dismissThreshold = 0;
    private int viewHeight = 0;
    private View dismissView;

    public interface OnSwipeDismissListener {
        void onAmountDismissed(float amount);
        void onDismiss();
    }

    /**
     * Constructor
     *
     * @param viewToSwipe The view that was touched and should move if the user swipes
     * @param viewToDismiss The view that should dismiss from the screen when the swipe ends
     * @param listener Fired if the user dismisses the row
     */
    public SwipeDismissView(View viewToSwipe,
                            View viewToDismiss,
                            OnSwipeDismissListener listener) {
        if (viewToSwipe == null || viewToDismiss == null) {
            throw new IllegalArgumentException(
                    "The view to Swipe and the view to Dismiss cannot be null");
        }

        // preserve given behavior properties
        dismissView = viewToDismiss;
        dismissListener = listener;

        // Cache ViewConfiguration
        ViewConfiguration vc = ViewConfiguration.get(viewToSwipe.getContext());
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();

        // Get the default animation time
        Resources resources = viewToSwipe.getContext().getResources();
        animTime = resources.getInteger(android.R.integer.config_shortAnimTime);

        // Set up View touch management
        viewToSwipe.setOnTouchListener(this);
    }

    /**
     * @see View.OnTouchListener#onTouch(View, MotionEvent)
     */
    @Override
    public final boolean onTouch(final View view, MotionEvent event) {
        // If swipes are disabled, do nothing
        if (swipeDisabled) {
            return false;
        }

        // Height is read lazily because it is zero until the view is laid out.
        if (viewHeight <= 0) {
            viewHeight = dismissView.getHeight();
        }

        // When the view hasn't been swiped yet, use half the view height as the dismiss threshold.
        if (swipeOffset <= 0) {
            // The threshold is only recalculated while the view is at rest, so it stays fixed
            // during a drag.
            dismissThreshold = viewHeight / 2;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // TODO: ensure this is a finger, and set a flag
                tracking = true;
                velocityTracker = VelocityTracker.obtain();
                // Raw Y is used because the touched view moves with the finger, which would skew
                // view-relative coordinates.
                downY = event.getRawY();
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Cancel if needed
                resetTouchState();
                // Cancel snaps the view back to its resting position.
                animateDismiss(0, animTime, null);
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (tracking) {
                    float delta = event.getRawY() - downY;

                    // Compute velocity
                    addRawMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = Math.abs(velocityTracker.getXVelocity());
                    float velocityY = Math.abs(velocityTracker.getYVelocity());
                    // Requires a downward last movement and an offset over half the height; an
                    // upward flick back is not dismissed.
                    boolean slidUpEnough = delta > 0 && swipeOffset > dismissThreshold;
                    // A fast, mostly vertical fling within the system limits dismisses even after
                    // a short drag, regardless of direction.
                    boolean quickUp = minFlingVelocity <= velocityY
                            && velocityY <= maxFlingVelocity
                            && velocityX < velocityY;
                    boolean dismiss = slidUpEnough || quickUp;

                    // Animate the hide/show
                    if (dismiss) {
                        animateDismiss(viewHeight, animTime, new AnimatorListenerAdapter() {
                           @Override
                           public final void onAnimationEnd(Animator animation) {
                              if (dismissListener != null) {
                                  dismissListener.onDismiss();
                              }
                           }

                           @Override
                           public final void onAnimationCancel(Animator animation) {
                              // An interrupted dismiss animation returns the view to rest, and
                              // onDismiss is not fired.
                              animateDismiss(0, animTime, null);
                          }
                        });
                    } else {
                        animateDismiss(0, animTime, null);
                    }
                }

                // Clean-up
                resetTouchState();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (!tracking) {
                    break;
                }

                // Track the movement for the velocity computation
                addRawMovement(event);

                // Compute deltaY
                float delta = event.getRawY() - downY;

                if (Math.abs(delta) > touchSlop) {
                    // The offset accumulates incremental moves because downY is reset after each
                    // applied step; it is clamped to 0..viewHeight.
                    swipeOffset += delta;
                    if (swipeOffset < 0) {
                        swipeOffset = 0;
                    } else if (swipeOffset > viewHeight) {
                        swipeOffset = viewHeight;
                    }
                    animateDismiss(swipeOffset, 0, null);
                    downY = event.getRawY();
                }
                break;
            }
        }

        return true;
    }

    private void resetTouchState() {
        // Clean-up
        velocityTracker = null;
        tracking = false;
        downY = unusedThreshold;
        swipeOffset = 0;
    }

    private void addRawMovement(MotionEvent event) {
        // Screen coordinates are tracked because the touched view moves with the finger.
        MotionEvent rawEvent = MotionEvent.obtain(event);
        rawEvent.setLocation(event.getRawX(), event.getRawY());
        velocityTracker.addMovement(rawEvent);
        rawEvent.recycle();
    }

    final void animateDismiss(int dismissOffset, long duration, Animator.AnimatorListener listener) {
        dismissView.animate()
                   .translationY(dismissOffset)
                   .setDuration(duration)
                   .setListener(listener);

        if (dismissListener != null) {
            // Progress reported to the listener is capped at 1, e.g. offset 150 with threshold 100
            // reports 1.0. A zero threshold gives infinity or NaN before the cap.
            float amountDismissed = Math.min(1.0f, dismissOffset / (float) (dismissThreshold));
            dismissListener.onAmountDismissed(amountDismissed);
        }
    }

    /**
     * When disabled we will ignore all touch events.  This is used when animations require the
     * interface to not respond to a touch.
     */
    public final void setSwipeDisabled(boolean disable) {
        swipeDisabled = disable;
    }
}
