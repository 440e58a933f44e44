package com.meldelix.wwf3.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;

/**
 * Converts a view into a swipe-to-dismiss view.
 * <p>
 * Dragging moves the dismiss view vertically; dragging past half its height or a vertical fling dismisses it.
 * The view receiving the touches may be a different view than the one being moved.
 */
public final class SwipeDismissView implements View.OnTouchListener {

    public boolean isDragging = false;

    public VelocityTracker velocityTracker = null;

    public boolean swipeDisabled = false;

    /**
     * Float.MIN_VALUE marks no drag in progress.
     */
    public float lastRawY = Float.MIN_VALUE;

    public OnSwipeDismissListener dismissListener;

    public View dismissView;

    public int minFlingVelocity;
    public int maxFlingVelocity;

    public int translationY = 0;
    public int dismissThreshold = 0;
    public int viewHeight = 0;

    public long animationDuration;



    //This view is the view that receives the Touch/Swipe and triggers the move
    //DismissView is what we move
    //You can set DismissView = View
    public SwipeDismissView(View view, View dismissView, OnSwipeDismissListener dismissListener){
        // A null dismissListener is allowed; only the two views are required.
        if(view == null || dismissView == null)
            throw new IllegalArgumentException("The view to Swipe and the view to Dismiss cannot be null");
        this.dismissView = dismissView;
        this.dismissListener = dismissListener;
        final ViewConfiguration viewConfiguration = ViewConfiguration.get(view.getContext());
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        animationDuration = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        view.setOnTouchListener(this);//self
    }

    public void setSwipeDisabled(boolean isDisabled){
        this.swipeDisabled = isDisabled;
    }

    public final void animateTo(int y, long duration, Animator.AnimatorListener listener){
        ViewPropertyAnimator animator = dismissView.animate();
        animator.translationY(y).setDuration(duration).setListener(listener);
        if(dismissListener != null){
            // Progress is y over half the height, capped at 1, e.g. y 150 with threshold 200 gives
            // 0.75.
            float amount = ((float) y) / dismissThreshold;
            amount = Math.min(1F, amount);
            dismissListener.onAmountDismissed(amount);
        }
    }

    // Screen coordinates are tracked because the touched view moves with the finger.
    private void addRawMovement(MotionEvent event){
        MotionEvent rawEvent = MotionEvent.obtain(event);
        rawEvent.setLocation(event.getRawX(), event.getRawY());
        velocityTracker.addMovement(rawEvent);
        rawEvent.recycle();
    }

    //the view we are putting the touch code into
    //this could be the view we want to dismiss, or a sub-view
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(swipeDisabled)
            return false; //did nothing so dont consume
        // Height is read lazily, since it is 0 until layout.
        if (viewHeight < 1) {
            viewHeight = dismissView.getHeight();
        }

        // The threshold is only recomputed while at rest, so it stays fixed during a drag.
        if (translationY < 1) {
            dismissThreshold = viewHeight / 2;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                isDragging = true;
                velocityTracker = VelocityTracker.obtain();
                lastRawY = event.getRawY();
                // Taking the down is needed to get the following move and up events.
                return true; // consume the down so that we can get all the rest
            }

            case MotionEvent.ACTION_CANCEL: {
                velocityTracker = null;
                isDragging = false;
                lastRawY = Float.MIN_VALUE;
                // move to original (0) position
                translationY = 0;
                animateTo(0, animationDuration, null);
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                if (isDragging) {
                    addRawMovement(event);
                    float deltaY = event.getRawY() - lastRawY;
                    // Moves of 5 pixels or less are ignored to filter jitter; lastRawY is only
                    // updated once the 5 pixels are passed.
                    if (Math.abs(deltaY) > 5) {
                        translationY += deltaY;
                        // Clamped to 0 to viewHeight, so the view only moves down and never past
                        // its own height.
                        if (translationY < 0) {
                            translationY = 0;
                        } else if (translationY > viewHeight) {
                            translationY = viewHeight;
                        }

                        animateTo(translationY, 0, null);
                        lastRawY = event.getRawY();

                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    float deltaY = event.getRawY() - lastRawY;
                    addRawMovement(event);
                    // 1000 gives velocity in pixels per second, matching the ViewConfiguration
                    // fling limits.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = Math.abs(velocityTracker.getXVelocity());
                    float velocityY = Math.abs(velocityTracker.getYVelocity());

                    boolean wasFling = false;

                    // Past the threshold, the drag counts as a dismiss only if the last move was
                    // downward.
                    if ((deltaY > 0 && translationY > dismissThreshold)) {
                        wasFling = true; // dragged past the dismiss threshold
                    } else if (minFlingVelocity <= velocityY && velocityY <= maxFlingVelocity && velocityX < velocityY) {
                        wasFling = true; // mostly vertical fling
                    }

                    if (wasFling) {
                        animateTo(viewHeight, animationDuration, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                // spring it back if dismiss is canceled
                                animateTo(0, animationDuration, null);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if(dismissListener != null)
                                    dismissListener.onDismiss();
                            }
                        });
                    } else {
                        // spring it back if not dismissed
                        animateTo(0, animationDuration, null);
                    }
                }
                // reset
                velocityTracker = null;
                isDragging = false;
                lastRawY = Float.MIN_VALUE;
                // State resets at once, while the dismiss animation and its callbacks finish
                // later.
                translationY = 0;
                break;
            }
        }

        // Every event is consumed while swipe is enabled, so the touched view's own clicks do not
        // fire.
        return true; // we handled it, set true
    }


    public interface OnSwipeDismissListener {
        void onAmountDismissed(float f); // the amount the view has been moved, 0 to 1
        void onDismiss();               // the view has been dismissed
    }



}
