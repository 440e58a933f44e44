/*
 * Provides a RecyclerView that, after each drag or fling, scrolls along x so that one item lands
 * centred or left-aligned, and can optionally shrink the other visible items. A one-shot global
 * layout listener sets the shared fling threshold, captures the LinearLayoutManager, snaps the
 * first visible item and, if enabled, installs the scaling listener. Touch handling decides
 * between horizontal and vertical drags and tells the parent whether it may take the gesture.
 * fling picks the next centerPosition from velocity, and computeSnapOffset turns centerPosition
 * into a pixel distance for scrollBy or smoothScrollBy. The layout manager must be a
 * LinearLayoutManager.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingRecyclerView extends RecyclerView {
    /**
     * Fling speed, before density scaling, that counts as a swipe to the neighbouring item.
     */
    private static final int BASE_SWIPE_THRESHOLD = 1500;
    /**
     * Static, so all instances share it; each instance's first layout overwrites it with
     * BASE_SWIPE_THRESHOLD divided by screen density, e.g. 1500 / 2.0 = 750. Until some first
     * layout runs it stays 1500.
     */
    private static int swipeThreshold = BASE_SWIPE_THRESHOLD;
    private CenteringRecyclerViewListener listener;
    /**
     * Null until the first global layout or a fling assigns it; computeSnapOffset returns 0 while
     * it is null.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position that snapping aims for; set on first layout and on every fling, and also
     * the item the scaling listener restores to full size.
     */
    private int centerPosition;
    /**
     * Touch-down coordinates recorded in onInterceptTouchEvent; handleTouchMove measures movement
     * from them.
     */
    private float downX;
    private float downY;

    /**
     * Current direction decision, passed straight to requestDisallowInterceptTouchEvent so a
     * horizontal drag keeps the parent from taking the gesture.
     */
    private boolean horizontalScroll = false;

    // To handle nested scrolling (e.g., vertical scrolling where a horizontally scrolling recycler
    // view resides in it)
    private boolean scrollDecided;

    /**
     * CENTER aligns the target item's centre with this view's centre, LEFT aligns its left edge
     * with this view's left edge, and NONE turns both snapping and the fling override off.
     */
    public enum SnapMode { CENTER, LEFT, NONE}
    /**
     * Raised before each event reaches super.onTouchEvent and cleared by fling, so ACTION_UP only
     * snaps when no fling has already done so.
     */
    private boolean pendingSnap = false;

    //
    // Public properties
    //
    private SnapMode snapMode = SnapMode.CENTER;
    private int pageSize = 1;
    private int leftScrollMargin = 0;
    private int rightScrollMargin = 0;
    private boolean scaleSelectedPosition = false;

    private int leftSnapModeMargin = 0;

    public SnappingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initListeners();
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initListeners();
    }

    public SnappingRecyclerView(Context context) {
        super(context);

        initListeners();
    }

    public void setLeftSnapModeMargin(int leftSnapModeMargin) {
        this.leftSnapModeMargin = leftSnapModeMargin;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLeftScrollMargin(int margin) {
        leftScrollMargin = margin;
    }

    public void setRightScrollMargin(int margin) {
        rightScrollMargin = margin;
    }

    public void setSnapMode(SnapMode mode) {
        snapMode = mode;
    }

    public void setListener(CenteringRecyclerViewListener listener) {
        this.listener = listener;
    }

    /**
     * Read only once, inside the first global layout callback, so it must be set before the view
     * is first laid out.
     */
    public void setScaleSelectedPosition(boolean scaleSelectedPosition) {
        this.scaleSelectedPosition = scaleSelectedPosition;
    }

    private void initListeners() {

        // Waits for the first layout so that item views exist and have screen positions before the
        // initial snap is measured.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        swipeThreshold = (int) (BASE_SWIPE_THRESHOLD / getResources().getDisplayMetrics().density);
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Precondition: by this point the layout manager must be set and must be a
                        // LinearLayoutManager.
                        layoutManager = (LinearLayoutManager)getLayoutManager();
                        final int firstIndex = layoutManager.findFirstVisibleItemPosition();
                        View centerView = layoutManager.findViewByPosition(firstIndex);
                        // With no view at that position, for example with an empty adapter,
                        // nothing is snapped and the scaling listener is not installed.
                        if (centerView == null)
                            return;
                        centerPosition = firstIndex;
                        // Jumps without animation so that the first item starts out already
                        // snapped.
                        scrollBy(computeSnapOffset(), 0);

                        // add on scroll listener to scale selected items
                        if(scaleSelectedPosition) {

                            // scale views that are currently visible
                            {
                                LinearLayoutManager llManager = (LinearLayoutManager) getLayoutManager();
                                int currFirstIndex = llManager.findFirstVisibleItemPosition();
                                int lastIndex = llManager.findLastVisibleItemPosition();
                                for (int i = currFirstIndex; i <= lastIndex; ++i) {
                                    View view = llManager.findViewByPosition(i);
                                    if (view != null) {
                                        // Every visible item starts at 80% scale; the next block
                                        // brings the centerPosition item back to full size.
                                        view.animate().scaleX(.8f).scaleY(.8f).start();
                                    }
                                }
                            }
                            // scale center view
                            {
                                LinearLayoutManager llManager = (LinearLayoutManager) getLayoutManager();
                                View selectedView = llManager.findViewByPosition(centerPosition);
                                if (selectedView != null) {
                                    selectedView.animate().scaleX(1).scaleY(1).start();
                                }
                            }

                            // Shrinks all visible items when a drag starts and re-grows the
                            // centerPosition item when scrolling settles or stops; fling updates
                            // centerPosition before it starts the settling scroll.
                            addOnScrollListener(new OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);
                                }

                                @Override
                                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);

                                    switch (newState) {
                                        case RecyclerView.SCROLL_STATE_DRAGGING: {
                                            LinearLayoutManager llManager = (LinearLayoutManager) getLayoutManager();
                                            int currFirstIndex = llManager.findFirstVisibleItemPosition();
                                            int lastIndex = llManager.findLastVisibleItemPosition();
                                            for (int i = currFirstIndex; i <= lastIndex; ++i) {
                                                View view = llManager.findViewByPosition(i);
                                                if (view != null) {
                                                    view.animate().scaleX(.8f).scaleY(.8f).start();
                                                }
                                            }
                                        }
                                        break;

                                        // Settling and idle both restore the centre item; the idle
                                        // case covers a scroll that stops without a settling
                                        // phase.
                                        case RecyclerView.SCROLL_STATE_SETTLING: {
                                            LinearLayoutManager llManager = (LinearLayoutManager) getLayoutManager();
                                            View centerView = llManager.findViewByPosition(centerPosition);
                                            if (centerView != null) {
                                                centerView.animate().scaleX(1).scaleY(1).start();
                                            }
                                        }
                                        break;

                                        case RecyclerView.SCROLL_STATE_IDLE: {
                                            LinearLayoutManager llManager = (LinearLayoutManager) getLayoutManager();
                                            View centerView = llManager.findViewByPosition(centerPosition);
                                            if (centerView != null) {
                                                centerView.animate().scaleX(1).scaleY(1).start();
                                            }
                                        }
                                        break;
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Until the finger has moved more than 10 px in x plus y from touch-down, the direction stays
     * undecided, and the true set on ACTION_DOWN keeps the parent blocked. Example: a move of 8 px
     * across and 3 px down sums to 11, so it is decided as horizontal because 8 >= 3; ties also
     * count as horizontal.
     */
    private void handleTouchMove(MotionEvent event, ViewParent parent) {
        if (!this.scrollDecided) {
            float moveX = Math.abs(this.downX - event.getX());
            float moveY = Math.abs(this.downY - event.getY());
            if (moveX + moveY > 10) {
                this.scrollDecided = true;
                this.horizontalScroll = moveX >= moveY;
            }
        }
        // Re-sent on every move because a false lets an ancestor, such as a vertically scrolling
        // list, intercept the rest of the gesture.
        parent.requestDisallowInterceptTouchEvent(this.horizontalScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        // Propagate the scroll direction decision up the hierarchy.
        if (parent != null) {
            switch (ev.getAction()) {

                // Lifting the finger resets the decision and hands interception back to the
                // parent.
                case MotionEvent.ACTION_UP:
                    this.scrollDecided = false;
                    this.horizontalScroll = false;
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;

                // Assumes horizontal from the start and blocks the parent until handleTouchMove
                // decides otherwise.
                case MotionEvent.ACTION_DOWN:
                    this.scrollDecided = false;
                    this.downX = ev.getX();
                    this.downY = ev.getY();
                    this.horizontalScroll = true;
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    handleTouchMove(ev, parent);
                    break;
            }
        }
        // Interception itself is left to RecyclerView; this override only manages the parent's
        // permission.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returns the x distance to scroll so that the centerPosition item reaches its snap point: the
     * item's centre relative to this view's left edge, minus a target that is half this view's
     * width for CENTER or half the item's width for LEFT. Example: in a 1000 px list, a 200 px
     * item starting 500 px in has its centre at 600; CENTER gives 600 - 500 = 100, and LEFT gives
     * 600 - 100 = 500, which brings its left edge to 0. Returns 0 for NONE, before layoutManager
     * is set, or when the item has no view.
     */
    private int computeSnapOffset() {
        if (snapMode != SnapMode.NONE && layoutManager != null) {
            View centerView = layoutManager.findViewByPosition(centerPosition);
            if (centerView == null)
                return 0;
            int centerCellWidth = centerView.getMeasuredWidth()/2;
            int[] location = new int[2];
            // Both positions are on-screen coordinates, so their difference is the item's offset
            // inside this view regardless of ancestor offsets.
            centerView.getLocationOnScreen(location);
            int[] listLocation = new int[2];
            getLocationOnScreen(listLocation);
            int currCenterPosX = location[0] - listLocation[0] + centerCellWidth;
            int screenPosX = snapMode == SnapMode.CENTER ? getWidth() / 2 : centerCellWidth;
            return -(screenPosX - currCenterPosX);
        } else {
            return 0;
        }
    }

    /**
     * While snapping, pendingSnap is raised before super handles the event. If super's ACTION_UP
     * handling calls fling, that override snaps and clears the flag. Otherwise this method snaps
     * to the unchanged centerPosition. Move events also feed the direction decision.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (snapMode == SnapMode.NONE) {
            return super.onTouchEvent(ev);
        } else {
            pendingSnap = true;
            final boolean handled = super.onTouchEvent(ev);
            if (ev.getAction() == MotionEvent.ACTION_UP && pendingSnap) {
                smoothScrollBy(computeSnapOffset(), 0);
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                ViewParent parent = getParent();
                if (parent != null) {
                    handleTouchMove(ev, parent);
                }
            }
            return handled;
        }
    }

    /**
     * Replaces RecyclerView's own fling while snapping. The middle of the visible range becomes
     * centerPosition. A swipe faster than swipeThreshold moves it one item in the swipe direction,
     * unless it is already at the visible edge. The list then smooth-scrolls there. Returning true
     * consumes the fling, so velocityY is ignored.
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (snapMode == SnapMode.NONE) {
            return super.fling(velocityX, velocityY);
        } else {
            layoutManager = (LinearLayoutManager) getLayoutManager();
            if (layoutManager == null) {
                // With no layout manager the fling is consumed and nothing scrolls.
                return true;
            }
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            // Example: first 3 and last 6 give (6 - 3) / 2 = 1, so centerPosition becomes 4; a
            // fast positive swipe then makes it 5.
            centerPosition = (lastItem - firstItem) / 2;
            centerPosition = centerPosition + firstItem;
            if (velocityX > swipeThreshold) {
                if (centerPosition != lastItem) {
                    centerPosition += 1;
                }

                // The listener is told only about swipes past the threshold, even when clamping
                // leaves centerPosition unchanged; slower flings re-snap silently.
                if (listener != null) {
                    listener.onSwiped(centerPosition);
                }
            } else if (velocityX < -swipeThreshold) {
                if (centerPosition != firstItem) {
                    centerPosition -= 1;
                }

                if (listener != null) {
                    listener.onSwiped(centerPosition);
                }
            }
            smoothScrollBy(computeSnapOffset(), 0);
            // Tells onTouchEvent that this fling has already snapped.
            pendingSnap = false;
            return true;
        }
    }

    /**
     * Counts only completely visible items; the result is -1 when no layout manager is set or no
     * item is fully visible. Assumes a LinearLayoutManager.
     */
    public int getFirstCellIndex() {
        LinearLayoutManager llm = (LinearLayoutManager)getLayoutManager();
        if (llm != null) {
            return llm.findFirstCompletelyVisibleItemPosition();
        }
        return -1;
    }

    /**
     * Receives the new centerPosition from fling, before the snapping scroll begins.
     */
    public interface CenteringRecyclerViewListener {
        void onSwiped(int centerPosition);
    }
}
