/*
 * A RecyclerView that decides, once per touch gesture, whether its parent may intercept the
 * touches. On down it blocks the parent. On the first move it compares horizontal and vertical
 * travel from the down point and keeps blocking only if horizontal travel is larger. On up or
 * cancel it lets the parent intercept again. The fields carry this state between events, and both
 * touch callbacks share handleMove.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

public class DiscoverRecyclerView extends RecyclerView {

    /**
     * Set by the first move of a gesture so the direction is chosen once; cleared on down, up and
     * cancel.
     */
    private boolean directionLocked = false;
    private boolean horizontalSwipe = false;
    /**
     * Position of the last down event, the origin for measuring travel.
     */
    private float downX, downY;

    public DiscoverRecyclerView(Context context) {
        super(context);
    }

    public DiscoverRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    horizontalSwipe = true;
                    directionLocked = false;
                    // Blocks parent interception from the start, before the direction is known.
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing the parent at the end lets the next gesture start undecided.
                    directionLocked = false;
                    horizontalSwipe = false;
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    handleMove(e, parent);
                    break;
            }
        }
        // Interception itself is left to RecyclerView; this method only changes what the parent
        // may do.
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (e.getAction()) {
                // Moves that reach this callback get the same direction rule as in
                // onInterceptTouchEvent; once the direction is locked, both paths apply the same
                // stored result.
                case MotionEvent.ACTION_MOVE:
                    handleMove(e, parent);
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    // Decides once per gesture whether it is horizontal; only then the parent may not intercept.
    private void handleMove(MotionEvent e, ViewParent parent) {
        if (!directionLocked) {
            directionLocked = true;
            // Equal travel counts as vertical; for example, a move 5 px across and 5 px down sets
            // horizontalSwipe false, and the parent may then take the gesture.
            horizontalSwipe = Math.abs(downX - e.getX()) > Math.abs(downY - e.getY());
        }
        parent.requestDisallowInterceptTouchEvent(horizontalSwipe);
    }
}
