/*
 * Lets a CoordinatorLayout child be dragged vertically and flung by moving its top offset. Touch
 * events pass through onInterceptTouchEvent, which claims the gesture once movement exceeds the
 * touch slop, and onTouchEvent, which applies each move through scrollDelta and clampedScroll and
 * starts an OverScroller fling on release. The FlingRunnable then reposts itself each animation
 * frame, moving the view to the scroller's Y until it stops and onFlingFinished runs. Both
 * handlers share the dragging flag, active pointer, last Y and velocity tracker: a down event sets
 * them up, and an up or cancel clears them.
 */
package com.chartboost.heliumsdk.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

public abstract class FlingScrollBehavior<V extends View> extends ViewOffsetBehavior<V> {

    /**
     * Set once a move passes the touch slop and cleared on up or cancel; onInterceptTouchEvent
     * returns it.
     */
    public boolean isDragging;
    /**
     * Pointer whose Y drives the drag; INVALID_POINTER_ID makes onInterceptTouchEvent ignore
     * moves.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * Y of the active pointer at the down event or the last accepted move; each move's delta is
     * measured from it.
     */
    public int lastTouchY;
    /**
     * -1 until the first touch event, when it is loaded from ViewConfiguration using the parent's
     * context.
     */
    public int touchSlop = -1;
    /**
     * Obtained on a down inside a draggable view and recycled on up or cancel, so it is null
     * between gestures.
     */
    public VelocityTracker velocityTracker;
    /**
     * Created on the first release and reused for every later fling.
     */
    public OverScroller scroller;
    /**
     * The fling currently posted on the child, kept so a new release can remove it before starting
     * another.
     */
    public Runnable flingRunnable;

    /**
     * Returns true iff a given view can be dragged around, and therefore scrolled.
     *
     * @param view The view to check.
     * @return true iff it can be dragged.
     */
    public boolean canDragView(V view) {
        // Refuses every drag by default, so no down event sets up tracking until a subclass
        // overrides this.
        return false;
    }

    /**
     * Gets the minimum Y-offset (top) for the given element.
     *
     * @param view a given view
     */
    public int getMinTopOffset(V view) {
        // Drags can move the view up by at most its full height; for example, a 200-pixel-tall
        // view stops at offset -200.
        return -view.getHeight();
    }

    /**
     * Gets the scroll range used when flinging the given element.
     *
     * @param view a given view
     */
    public int getMaxTopOffset(V view) {
        // onTouchEvent negates this for the lowest fling target, so by default a fling can also
        // reach minus the view's height.
        return view.getHeight();
    }

    /**
     * Gets the current top offset of the view managed by this
     * Behavior.
     */
    public int getTopOffset() {
        return getTopAndBottomOffset();
    }

    /**
     * A positive dy means the finger moved up; the target offset is the current one minus dy, for
     * example -50 - 30 = -80, and the consumed amount is returned.
     */
    public final int scrollDelta(CoordinatorLayout parent, V v, int dy, int minOffset, int maxOffset) {
        return clampedScroll(parent, v, getTopOffset() - dy, minOffset, maxOffset);
    }

    /**
     * Passes the widest bounds, so the requested offset is applied as given; the fling uses this
     * because the scroller already limits its Y.
     */
    public int scrollTo(CoordinatorLayout parent, V v, int offset) {
        return clampedScroll(parent, v, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Moves the view to the requested offset clamped into [minOffset, maxOffset] and returns the
     * current offset minus the new one. Nothing moves and 0 is returned when minOffset is 0 or the
     * view already lies outside the range. Example: current -20, request -300, range [-200, 0]
     * gives offset -200 and returns 180.
     */
    public int clampedScroll(CoordinatorLayout parent, V child, int _offset, int minOffset, int maxOffset) {
        int currentOffset = getTopAndBottomOffset();
        int consumed = 0;
        if (minOffset != 0 && currentOffset >= minOffset && currentOffset <= maxOffset) {
            // If we have some scrolling range, and we're currently within the min and max
            // offsets, calculate a new offset
            int offset = MathUtils.clamp(_offset, minOffset, maxOffset);
            if (currentOffset != offset) {
                setTopAndBottomOffset(offset);

                // Update how much dy we have consumed
                consumed = currentOffset - offset;
            }
        }
        return consumed;
    }

    /**
     * One frame of a fling: each run advances the scroller and moves the view to its Y, reposting
     * itself while the scroller is still moving and calling onFlingFinished once it has stopped.
     */
    public class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final V target;

        public FlingRunnable(CoordinatorLayout parent, V layout) {
            this.parent = parent;
            this.target = layout;
        }

        @Override
        public void run() {
            // A null target or scroller ends the chain without calling onFlingFinished.
            if (target != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    // The scroller reports an absolute offset, so scrollTo is used rather than the
                    // delta-based scrollDelta.
                    FlingScrollBehavior.this.scrollTo(parent, target, scroller.getCurrY());

                    ViewCompat.postOnAnimation(target, this);
                } else {
                    // We've finished flinging
                    onFlingFinished(parent, target);
                }
            }
        }
    };

    /**
     * Hook for subclasses that does nothing by default; it runs when a fling ends, or at once on
     * release if the scroller has nothing to animate.
     */
    public void onFlingFinished(CoordinatorLayout parent, V layout) {
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        // Loaded here rather than in a constructor because it needs the parent's context.
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Shortcut since we're being dragged
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts undragged; the start Y, pointer and tracker are set only
                // when the touch lands inside a draggable child.
                isDragging = false;
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                if (canDragView(child) && parent.isPointInChildBounds(child, x, y)) {
                    lastTouchY = y;
                    activePointerId = ev.getPointerId(0);
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // The local copy shadows the field and holds the pointer recorded on down.
                final int activePointerId = this.activePointerId;
                if (activePointerId == MotionEvent.INVALID_POINTER_ID) {
                    break;
                }

                final int pointerIndex = ev.findPointerIndex(activePointerId);
                // -1 means the active pointer is not in this event, so the move is ignored.
                if (pointerIndex == -1) {
                    break;
                }

                final int y1 = (int) ev.getY(pointerIndex);
                int yDiff = Math.abs(y1 - lastTouchY);
                // Only a distance past the slop, in either direction, claims the gesture; with
                // slop 8, a 5-pixel move is left to the child and a 12-pixel one is intercepted.
                if (yDiff > touchSlop) {
                    isDragging = true;
                    lastTouchY = y1;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up or cancel ends the gesture, forgets the pointer and releases the tracker.
                isDragging = false;
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // Every event, including the down that created the tracker, feeds the velocity; after up
        // or cancel the tracker is null and nothing is added.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // Returning true hands the rest of the gesture to onTouchEvent.
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        int pointerIndex;

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();

                // A down outside the child or on a view that cannot be dragged is rejected, and no
                // tracking state is set.
                if (!parent.isPointInChildBounds(child, x, y) || !canDragView(child)) {
                    return false;
                }

                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                pointerIndex = ev.findPointerIndex(activePointerId);
                // If the active pointer is not in this event, the move is rejected and the view
                // does not move.
                if (pointerIndex == -1) {
                    return false;
                }

                final int y = (int) ev.getY(pointerIndex);
                // Positive when the finger moved up, matching the sign scrollDelta expects.
                int dy = lastTouchY - y;

                if (!isDragging) {
                    // The slop is taken off the first drag step so the view does not jump by it:
                    // with slop 8, dy 20 scrolls 12 and dy -20 scrolls -12.
                    if (Math.abs(dy) > touchSlop) {
                        isDragging = true;
                        if (dy > 0) {
                            dy -= touchSlop;
                        } else {
                            dy += touchSlop;
                        }
                    }
                }

                if (isDragging) {
                    lastTouchY = y;
                    // Drags are bounded between the minimum top offset and 0, so the view can move
                    // up to minus its height but never below offset 0.
                    scrollDelta(parent, child, dy, getMinTopOffset(child), 0);
                }
                break;
            }

            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);

                    // A unit of 1000 milliseconds gives the velocity in pixels per second, which
                    // the scroller takes as its fling speed.
                    velocityTracker.computeCurrentVelocity(1000);
                    float yvel = velocityTracker.getYVelocity(activePointerId);

                    final int minimumOffset = -getMaxTopOffset(child);
                    // A fling still running from an earlier release is removed so that two
                    // runnables never move the view at once.
                    if (flingRunnable != null) {
                        child.removeCallbacks(flingRunnable);
                        flingRunnable = null;
                    }

                    if (scroller == null) {
                        scroller = new OverScroller(child.getContext());
                    }

                    // Flings only along Y, from the current offset, within [minus the max top
                    // offset, 0]; X is pinned at 0.
                    scroller.fling(
                            0, getTopAndBottomOffset(), // curr
                            0, Math.round(yvel), // velocity.
                            0, 0, // x
                            minimumOffset, 0); // y
                    // If the scroller already reports no movement, the finish hook runs at once
                    // instead of posting a runnable.
                    if (scroller.computeScrollOffset()) {
                        flingRunnable = new FlingRunnable(parent, child);
                        ViewCompat.postOnAnimation(child, flingRunnable);
                    } else {
                        onFlingFinished(parent, child);
                    }
                }
                // $FALLTHROUGH
            case MotionEvent.ACTION_CANCEL:
                // Up falls through to here, so both up and cancel end the drag and recycle the
                // tracker.
                isDragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // After up or cancel the tracker is gone, so only down and move events are recorded here;
        // the up event was added above before the velocity was computed.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        // Every event except a rejected down or a move with a missing pointer is reported as
        // consumed.
        return true;
    }

    public FlingScrollBehavior() {
        super();
    }

    /**
     * Constructor for a behavior created from layout attributes.
     */
    public FlingScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
