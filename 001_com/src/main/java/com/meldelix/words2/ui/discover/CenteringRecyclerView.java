/*
 * Horizontal list view that, after a drag or fling, smoothly scrolls so one cell sits centered,
 * choosing between the first visible cell and the one right after it. The touch-intercept code
 * decides from the first move whether a gesture is horizontal and, if so, keeps the parent from
 * taking it. onTouchEvent snaps on release, while fling snaps by velocity and reports fast swipes
 * to the listener; both use the two snap-offset helpers, which need a LinearLayoutManager to be
 * set. With autoCenter false, every override passes straight to plain RecyclerView behavior.
 */
package com.meldelix.words2.ui.discover;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

/**
 * An extension of the RecyclerView class.  Acts like a RecyclerView, but it keeps the current
 * visible central element aligned.  It also supports toggling this automatic centering off and on.
 */
public class CenteringRecyclerView extends RecyclerView {
    /**
     * Fling speed in pixels per second that counts as a swipe. The first layout pass of the first
     * instance divides it by the display density; being static, it is scaled only once.
     */
    static int flingVelocityThreshold = 1500;
    private boolean autoCenter = true;
    private float downY;
    private float downX;
    private boolean horizontalDrag = false;
    /**
     * Set by the first move or cancel of a gesture so the horizontal or vertical decision is made
     * once; cleared on down and up.
     */
    private boolean directionChecked = false;
    private CenteringRecyclerView.CenteringRecyclerViewListener swipeListener;
    /**
     * First visible position captured by computeNextSnapOffset; fling reports it to the listener
     * when a swipe passes the threshold.
     */
    private int currentPosition;
    /**
     * Set on each touch event and cleared only by fling, so a release that the superclass turns
     * into a fling skips the release snap in onTouchEvent and only the fling's snap runs.
     */
    private boolean touchInProgress = false;

    public CenteringRecyclerView(Context context) {
        super(context);
        registerLayoutListener();
    }

    public CenteringRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        registerLayoutListener();
    }

    public CenteringRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        registerLayoutListener();
    }

    public void setAutoCenter(boolean autoCenter) {
        this.autoCenter = autoCenter;
    }

    public void setListener(CenteringRecyclerView.CenteringRecyclerViewListener listener) {
        swipeListener = listener;
    }

    /**
     * Called from every constructor so each instance gets the global layout callback, however it
     * is created.
     */
    private void registerLayoutListener() {
        ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new CenteringRecyclerViewInitialLayoutListener(this));
    }

    /**
     * Returns the horizontal scroll that centers the cell right after the first visible one; a
     * positive value scrolls content left. It is 0 when that cell has no laid-out view, for
     * example past the end of the list.
     */
    private int computeNextSnapOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        currentPosition = firstVisible;
        firstVisible = firstVisible + 1 != lastVisible ? firstVisible + 1 : lastVisible;
        View nextCell = layoutManager.findViewByPosition(firstVisible);
        int offset = 0;
        if (nextCell != null) {
            // Distance between the next cell's left edge and its centered position
            int positionTweak = (int) ((getWidth() - nextCell.getWidth()) / 2);

            // Example: view width 1000, cell width 600 gives a tweak of 200; a next cell whose
            // left edge is at 700 yields 500, and scrolling by 500 moves its left edge to 200,
            // centered.
            offset = nextCell.getLeft() - positionTweak;
        }
        return offset;
    }

    /**
     * Returns the negated scroll that centers the first visible cell: since right equals left plus
     * width, the result reduces to tweak minus left, so callers scroll by its negation.
     */
    private int computeFirstSnapOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        View nextCell = layoutManager.findViewByPosition(firstVisible);
        int offset = 0;
        if (nextCell != null) {
            int positionTweak = (int) ((getWidth() - nextCell.getWidth()) / 2);

            // Example: width 1000, cell 600, tweak 200, cell spanning -300 to 300 gives 600 + 200
            // - 300 = 500; scrolling by -500 moves its left edge from -300 to 200.
            offset = nextCell.getWidth() + positionTweak - nextCell.getRight();
        }
        return offset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        boolean couldHandleEvent;

        // Skip all of the centering extras when disabled
        if (!autoCenter) {
            couldHandleEvent = super.onInterceptTouchEvent(e);
        } else {
            ViewParent parent = getParent();
            if (parent != null) {
                switch (e.getAction()) {
                    // A new gesture is treated as horizontal and blocks the parent at once, so the
                    // parent cannot claim the first moves before the direction is known.
                    case MotionEvent.ACTION_DOWN:
                        directionChecked = false;
                        downX = e.getX();
                        downY = e.getY();
                        horizontalDrag = true;
                        parent.requestDisallowInterceptTouchEvent(horizontalDrag);
                        break;
                    // Release clears the decision and lets the parent intercept again for the next
                    // gesture.
                    case MotionEvent.ACTION_UP:
                        directionChecked = false;
                        horizontalDrag = false;
                        parent.requestDisallowInterceptTouchEvent(horizontalDrag);
                        break;
                    // Move and cancel both go through the one-time direction check; later events
                    // only reapply the stored decision.
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                        updateParentIntercept(e, parent);
                        break;
                }
            }

            couldHandleEvent = super.onInterceptTouchEvent(e);
        }

        return couldHandleEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean handledTouchEvent;

        // Skip all of the centering extras when disabled
        if (!autoCenter) {
            handledTouchEvent = super.onTouchEvent(e);
        } else {
            // Marks that a touch is under way; if the superclass ends this event with a call to
            // fling, fling clears the flag before the release check below.
            touchInProgress = true;
            handledTouchEvent = super.onTouchEvent(e);

            if (e.getAction() == MotionEvent.ACTION_UP && touchInProgress) {
                int nextCellOffset = computeNextSnapOffset();
                int firstCellSnapOffset = computeFirstSnapOffset();

                // Take whichever alignment is closest, next or first..
                if (Math.abs(nextCellOffset) >= Math.abs(firstCellSnapOffset)) {
                    nextCellOffset = -firstCellSnapOffset;
                }

                smoothScrollBy(nextCellOffset, 0);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                ViewParent parent = this.getParent();
                if (parent != null) {
                    updateParentIntercept(e, parent);
                }
            }
        }

        return handledTouchEvent;
    }

    /**
     * Compares total displacement since the down event on the first call only; e.g. 30 px across
     * and 10 px down marks a horizontal drag and keeps the parent out, while equal displacement
     * counts as vertical and lets the parent intercept.
     */
    private void updateParentIntercept(MotionEvent e, ViewParent parent) {
        if (!directionChecked) {
            directionChecked = true;
            float diffX = Math.abs(downX - e.getX());
            float diffY = Math.abs(downY - e.getY());
            horizontalDrag = (diffX > diffY);
        }

        parent.requestDisallowInterceptTouchEvent(horizontalDrag);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean handledFling;

        // Skip all of the centering extras when disabled
        if (!autoCenter) {
            handledFling = super.fling(velocityX, velocityY);
        } else {
            int nextCellOffset = computeNextSnapOffset();
            int firstCellSnapOffset = computeFirstSnapOffset();

            // Either threshold direction notifies the listener with the position recorded by
            // computeNextSnapOffset above.
            if (velocityX > flingVelocityThreshold) {
                // Fast positive fling, snap to the next cell
                if (swipeListener != null) {
                    swipeListener.onSwiped(currentPosition);
                }
            } else if (velocityX < -flingVelocityThreshold) {
                // Fast negative fling, snap back to the first visible cell
                if (swipeListener != null) {
                    swipeListener.onSwiped(currentPosition);
                }
                nextCellOffset = -firstCellSnapOffset;
            } else {
                // Ignore the velocity, take whichever alignment is closest..
                if (Math.abs(nextCellOffset) >= Math.abs(firstCellSnapOffset)) {
                    nextCellOffset = -firstCellSnapOffset;
                }
            }
            smoothScrollBy(nextCellOffset, 0);
            touchInProgress = false;

            handledFling = true;
        }

        return handledFling;
    }

    /**
     * Centers the cell after the last completely visible one, wrapping to position 0 past the end;
     * e.g. with 10 items and position 9 last, the target is 0. An adapter with no items makes the
     * modulo throw ArithmeticException.
     */
    public void advanceToNextCellToRight(boolean animate) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();

        int firstRightCell = lastVisible + 1;
        int itemCount = getAdapter().getItemCount();
        int nextCell = (firstRightCell % itemCount);

        View nextCellView = layoutManager.findViewByPosition(nextCell);
        if (nextCellView == null) {
            // Not findable, just do a simple scroll to position
            if (animate) {
                smoothScrollToPosition(nextCell);
            } else {
                scrollToPosition(nextCell);
            }
        } else {
            // Same formula as computeFirstSnapOffset, so scrolling by its negation brings the
            // target's left edge to the centered position.
            int nextCellOffset = nextCellView.getWidth() + ((getWidth() - nextCellView.getWidth()) / 2)
                                 - nextCellView.getRight();

            if (animate) {
                smoothScrollBy(-nextCellOffset, 0);
            } else {
                scrollBy(-nextCellOffset, 0);
            }
        }
    }

    /**
     * -1 when no layout manager is set; the layout manager also returns RecyclerView.NO_POSITION,
     * which is -1, when no cell is completely visible.
     */
    public int getFirstCellIndex() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        return layoutManager != null ? layoutManager.findFirstCompletelyVisibleItemPosition() : -1;
    }

    public interface CenteringRecyclerViewListener {
        public void onSwiped(int cellIndex);
    }
}
