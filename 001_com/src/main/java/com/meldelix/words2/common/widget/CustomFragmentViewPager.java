/*
 * ViewPager with two touch modes. With paging enabled it behaves as usual; with paging disabled it
 * never scrolls, but turns horizontal drags longer than flingThreshold into listener callbacks. A
 * transitioning flag, checked only while paging is disabled, swallows all touches. Nested
 * ViewPagers get first claim on drags, and setScrollDuration swaps in a DurationScroller by
 * reflection.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.DurationScroller;

import java.lang.reflect.Field;

public class CustomFragmentViewPager extends ViewPager {
    private final static String tag = "CustomFragmentViewPager";

    /**
     * Static, so one value serves every instance. It starts at 0, so any horizontal travel counts
     * as a fling until it is set.
     */
    public static int flingThreshold;

    private CustomFragmentViewPagerListener flingListener;
    /**
     * x of the last ACTION_DOWN seen during interception; every fling is measured from it.
     */
    private float downX;
    /**
     * Lets onTouchEvent fire at most one fling per gesture; cleared on each intercepted
     * ACTION_DOWN.
     */
    private boolean flingTriggered;
    private boolean pagingEnabled = true;
    private boolean transitioning = false;

    public CustomFragmentViewPager(Context context) {
        super(context);
    }

    public CustomFragmentViewPager(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    public void setScrollDuration(int duration) {
        try{
            // Replace ViewPager's private scroller to change the page scroll duration
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            DurationScroller scroller = new DurationScroller(getContext(), duration);
            mScroller.set(this, scroller);
        } catch(NoSuchFieldException e) {
          Words2Application.getInstance().caughtException(e);
        } catch(IllegalArgumentException e) {
          Words2Application.getInstance().caughtException(e);
        } catch(IllegalAccessException e) {
          Words2Application.getInstance().caughtException(e);
        }
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Reporting a nested ViewPager as scrollable makes this pager leave drags over it to the
        // child.
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setFlingListener(CustomFragmentViewPagerListener listener) {
        flingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            return super.onTouchEvent(ev);
        }

        // With paging off every event is consumed without scrolling; only the move that fires a
        // fling returns false.
        if (!flingTriggered && ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (handleFling(downX, ev.getX())) {
                flingTriggered = true;
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        // While transitioning, every event is intercepted and onTouchEvent then consumes it, so
        // children receive no touches.
        if (transitioning) {
            return true;
        }

        // Without a listener nothing is intercepted and children keep the whole gesture.
        if (flingListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Keeps ancestors from intercepting until the gesture ends with up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    downX = ev.getX();
                    flingTriggered = false;
                    break;
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Fling travel is checked only once ViewPager's own logic wants to intercept; a true
            // result routes later events to onTouchEvent.
            boolean result = super.onInterceptTouchEvent(ev);
            if (result) {
                if (handleFling(downX, ev.getX())) {
                    flingTriggered = true;
                }
            }
            return result;
        } else {
            return false;
        }
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setTransitioning(boolean enable) {
        transitioning = enable;
    }

    public boolean handleFling(float startX, float endX) {
        // Rightward travel reports fling left and leftward travel fling right. With threshold 50,
        // start 100 and end 160 give 60 > 50 and call onViewPagerFlingLeft. Travel of exactly the
        // threshold, or having no listener, returns false.
        if (endX - startX > flingThreshold) {
            if (flingListener != null) {
                flingListener.onViewPagerFlingLeft();
                return true;
            }
        } else if (startX - endX > flingThreshold) {
            if (flingListener != null) {
                flingListener.onViewPagerFlingRight();
                return true;
            }
        }
        return false;
    }

    public interface CustomFragmentViewPagerListener {
        void onViewPagerFlingLeft();
        void onViewPagerFlingRight();
    }
}
