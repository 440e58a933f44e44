/*
 * Pager whose swiping can be switched off. When disabled, both touch hooks return false, so the
 * pager neither intercepts nor consumes events and pages stay put. When enabled, the parent's
 * handling runs, but IllegalArgumentException from it is swallowed and reported as not handled.
 */
package com.meldelix.wwf3.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A caught exception yields false, so that event is dropped for the pager and not passed
        // up as a crash.
        if (pagingEnabled) {
            try {
                return super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same guard as interception: failures turn into an unhandled event.
        if (pagingEnabled) {
            try {
                return super.onTouchEvent(event);
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
