/*
 * Pager that can switch between normal swiping and a fling-only mode. While paging is enabled,
 * touch handling goes to the parent. When paging is disabled and a listener is set, horizontal
 * drags the parent would intercept are reported as left or right flings instead of page changes.
 * The flinged flag limits onTouchEvent to one report per gesture. During a transition, every touch
 * is swallowed. setScrollDuration swaps in a custom scroller by reflection to change page
 * animation speed.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.chartboost.heliumsdk.impl.nr1;
import com.meldelix.wwf3.Words2Application;

import java.lang.reflect.Field;

public class CustomFragmentViewPager extends ViewPager {
    public interface CustomFragmentViewPagerListener {
        public void onViewPagerFlingLeft();
        public void onViewPagerFlingRight();
    }
    /**
     * lastTouchX is the x of the last ACTION_DOWN in fling mode, and is the origin for fling
     * direction. flinged is cleared on that down.
     */
    public boolean pagingEnabled = true;
    public float lastTouchX;
    public boolean flinged;
    public boolean transitioning;
    public CustomFragmentViewPagerListener flingListener;

    public CustomFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFragmentViewPager(Context context) {
        super(context);
    }

    /**
     * Any nested pager counts as scrollable, so drags over an inner pager are left to it instead
     * of being taken by this one.
     */
    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    /**
     * A rightward move reports a left fling: startX 100 to endX 160 calls onViewPagerFlingLeft.
     * Equal positions or no listener return false.
     */
    public boolean handleFling(float startX, float endX) {
        if (endX - startX > 0) {
            if (flingListener != null) {
                flingListener.onViewPagerFlingLeft();
                return true;
            }
        }
        else if (startX - endX > 0) {
            if (flingListener != null) {
                flingListener.onViewPagerFlingRight();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        else if (transitioning) {
            // no tapping around while we are in the middle of an animated transition
            return true;
        }
        else if (flingListener != null) {
            // Blocking parent interception from the down event keeps an enclosing view from
            // stealing the gesture until it ends or is cancelled.
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = event.getX();
                flinged = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            // The parent's drag detection decides when movement is enough. Only then is the fling
            // reported, measured from the down position.
            boolean intercept = super.onInterceptTouchEvent(event);
            if (intercept && handleFling(lastTouchX, event.getX())) {
                flinged = true;
            }
            return intercept;
        }
        return false;
    }

    /**
     * If reflection fails, the exception goes to the application's handler, and the pager keeps
     * its existing scroller and speed.
     */
    public void setScrollDuration(int duration) {
        try {
            // Replaces the pager's private scroller via reflection
            Field scroller = ViewPager.class.getDeclaredField("a");
            scroller.setAccessible(true);
            nr1 duration2 = new nr1(getContext(), duration);
            scroller.set(this, duration2);
        } catch (NoSuchFieldException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (IllegalArgumentException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (IllegalAccessException e) {
            Words2Application.getInstance().caughtException(e);
        }

    }

    /**
     * Pure delegation; measuring is unchanged from the parent pager.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * In fling mode, every event is consumed so pages never move. The first qualifying move
     * reports a fling, and the flag stops repeat reports within the same gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        else if (!flinged && event.getAction() == MotionEvent.ACTION_MOVE && handleFling(lastTouchX, event.getX())) {
            flinged = true;
            return false;
        }
        return true;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setTransitioning(boolean transitioning) {
        this.transitioning = transitioning;
    }

    public void setFlingListener(CustomFragmentViewPagerListener listener) {
        flingListener = listener;
    }
}
