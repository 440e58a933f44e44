/*
 * A ViewPager whose paging can be switched off; while it is off, horizontal drags become fling
 * callbacks instead of page changes. On each ACTION_DOWN, onInterceptTouchEvent records the start
 * x and resets flingConsumed. Either that method or onTouchEvent then compares the current x with
 * the start through handleFling, and flingConsumed keeps the callback to once per gesture. The
 * host sets the mode through setPagingEnabled, setTransitioning and setFlingListener, and
 * setScrollDuration swaps the pager's scroller through reflection.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.ViewPagerScroller;

import java.lang.reflect.Field;

public class CustomFragmentViewPager extends ViewPager {

    private static final String TAG = CustomFragmentViewPager.class.getSimpleName();

    private boolean pagingEnabled = true;

    private boolean flingConsumed;

    private boolean transitioning;

    private float downX;

    /**
     * Shared by every instance: the x distance in pixels that a drag must exceed to count as a
     * fling. At 0, any movement at all counts.
     */
    public static int flingThreshold = 0;
    private CustomFragmentViewPager$CustomFragmentViewPagerListener flingListener;

    public CustomFragmentViewPager(Context context) {
        super(context);
    }

    public CustomFragmentViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setScrollDuration(int duration) {
        try {
             // Replaces ViewPager's private scroller so that page animations use the given
             // duration. If the field can't be found or set, the exception is reported and the
             // default scroller stays in place.
             Field s = ViewPager.class.getDeclaredField("mScroller");
             s.setAccessible(true);
             ViewPagerScroller scroller = new ViewPagerScroller(getContext(), duration);
             s.set(this, scroller);
         } catch (NoSuchFieldException e) {
            Words2Application.getInstance().caughtException(e);
         } catch (IllegalArgumentException e) {
            Words2Application.getInstance().caughtException(e);
         } catch (IllegalAccessException e) {
            Words2Application.getInstance().caughtException(e);
         }
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Treats any nested ViewPager as able to scroll, so a drag over an inner pager is left to
        // that pager rather than paging this one.
        return (v != this && v instanceof ViewPager) || super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFlingListener(CustomFragmentViewPager$CustomFragmentViewPagerListener listener) {
        flingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean isConsumed = true;
        if(pagingEnabled){
            isConsumed = super.onTouchEvent(ev);
        } else {
            // With paging off, only the first ACTION_MOVE that passes the threshold fires the
            // callback, because later moves in the same gesture find flingConsumed already set.
            // Every other event in this mode reports true.
            if (!flingConsumed && ev.getAction() == MotionEvent.ACTION_MOVE) {
                if (handleFling(downX, ev.getX())) {
                    flingConsumed = true;
                    isConsumed = false;
                }
            }
        }

        return isConsumed;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isConsumed = true;
        if (pagingEnabled) {
            isConsumed = super.onInterceptTouchEvent(ev);
        } else if (!transitioning) {
            if (flingListener != null) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Keep the parent from stealing the gesture and remember where it started
                        getParent().requestDisallowInterceptTouchEvent(true);
                        downX = ev.getX();
                        flingConsumed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                isConsumed = super.onInterceptTouchEvent(ev);
                // If the superclass intercepts and the drag is already past the threshold, the
                // fling fires here, and onTouchEvent won't fire it again for this gesture.
                if (isConsumed && handleFling(downX, ev.getX())) {
                    flingConsumed = true;
                }
            } else {
                // No fling listener attached, so the events are not intercepted
                isConsumed = false;
            }
        }

        return isConsumed;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
    }

    /**
     * A rightward drag fires onViewPagerFlingLeft and a leftward drag fires onViewPagerFlingRight.
     * Example with a threshold of 0: downX 100 and upX 140 give 40 > 0, so the left callback runs
     * and true is returned. Returns false when there is no listener or when the movement stays
     * within the threshold.
     */
    public boolean handleFling(float downX, float upX) {
        if (upX - downX > flingThreshold) {
            if (flingListener != null) {
                flingListener.onViewPagerFlingLeft();

                return true;
            }
        } else if (downX - upX > flingThreshold) {
            if (flingListener != null) {
                flingListener.onViewPagerFlingRight();

                return true;
            }
        }

        return false;
    }
}
