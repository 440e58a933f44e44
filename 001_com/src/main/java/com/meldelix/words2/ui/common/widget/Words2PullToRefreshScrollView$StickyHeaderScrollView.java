package com.meldelix.words2.ui.common.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView$InternalScrollViewSDK9;
import com.meldelix.wwf2.free.Dimens;

/**
 * Custom implementation of ScrollView for capturing callbacks.
 */
@TargetApi(9)
public final class Words2PullToRefreshScrollView$StickyHeaderScrollView
        extends PullToRefreshScrollView$InternalScrollViewSDK9 {

    final Words2PullToRefreshScrollView parent;

    /**
     * Touches up to this far below the sticky view's bottom edge still count as hitting the sticky
     * area.
     */
    private int stickyOffset = (int) Dimens.STICKY_HEADER_OFFSET;
    /**
     * Starts true so the first event is treated as a gesture whose down event was never seen.
     */
    private boolean ignoreTouch = true;

    public Words2PullToRefreshScrollView$StickyHeaderScrollView(Words2PullToRefreshScrollView parent, Context context, AttributeSet attrs) {
        super(parent, context, attrs);
        this.parent = parent;
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A layout pass can move the content, so the parent redraws the sticky overlay too.
        parent.invalidate();
    }

    @Override
    protected final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // The parent is invalidated only when visibility actually changes, avoiding a redraw on
        // every scroll pixel.
        if (parent.stickyVisible != getScrollY() > 0) {
            parent.stickyVisible = getScrollY() > 0;
            parent.invalidate();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // A gesture counts as on the sticky view only if it starts with a down there; it stays
        // active while events remain in that area.
        if (parent.stickyView != null && ev.getY() < parent.stickyView.getHeight() + stickyOffset) {
            parent.stickyTouchActive = parent.stickyTouchActive || ev.getAction() == MotionEvent.ACTION_DOWN;
            if (!parent.stickyTouchActive) {
                return super.dispatchTouchEvent(ev);
            } else {
                // Shifted by minus the scroll so children see sticky-view coordinates;
                // onTouchEvent adds the scroll back.
                ev.offsetLocation(0, -getScrollY());
                return super.dispatchTouchEvent(ev);
            }
        }

        parent.stickyTouchActive = false;
        //pass along the event as usual
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (parent.stickyTouchActive) {
            // Undoes the shift made in dispatchTouchEvent so scrolling sees real coordinates.
            ev.offsetLocation(0, getScrollY());
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ignoreTouch = false;
        }
        if (ignoreTouch) {
            //an appropriate started event for this wasn't received.
            //feed a synthetic down event before handling this one
            MotionEvent cancelEvent = MotionEvent.obtain(ev);
            cancelEvent.setAction(MotionEvent.ACTION_DOWN);
            super.onTouchEvent(cancelEvent);
            ignoreTouch = false;
            cancelEvent.recycle();
        }
        // After up or cancel the next gesture again needs a down, real or synthetic.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            ignoreTouch = true;
        }
        return super.onTouchEvent(ev);
    }

}
