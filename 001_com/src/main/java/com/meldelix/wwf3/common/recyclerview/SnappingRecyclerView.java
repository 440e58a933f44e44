/*
 * A horizontal list that settles after each drag or fling so that one item, snapPosition, sits
 * centred or flush left. A one-shot global-layout listener caches the LinearLayoutManager, snaps
 * the first visible item and can set up a scale effect. fling picks the next snapPosition from the
 * velocity, and onTouchEvent snaps on release when no fling happened. Touch interception decides
 * from the first movement whether the parent may take the gesture. computeCenterOffset turns
 * snapPosition into the pixel distance that every snap scrolls by.
 */
package com.meldelix.wwf3.common.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingRecyclerView extends RecyclerView {

    public enum SnapMode {
        CENTER,
        LEFT,
        NONE
    }

    public interface CenteringRecyclerViewListener{
        void onSwiped(final int currentItem);
    }

    /**
     * Cached from getLayoutManager() at first layout and on each fling; computeCenterOffset
     * returns 0 while it is null.
     */
    public LinearLayoutManager layoutManager;
    /**
     * The adapter position the list snaps to; it is also the item enlarged when scaleSelected is
     * on.
     */
    public int snapPosition;
    public SnappingRecyclerView.CenteringRecyclerViewListener centeringListener;
    public SnapMode snapMode;
    /**
     * Static and shared by every instance; each view divides it by density into its own
     * scaledFlingThreshold at its first layout.
     */
    public static int flingThreshold = 1500;
    public int scaledFlingThreshold = flingThreshold;
    public boolean scaleSelected;

    public float downX;
    public float downY;
    public boolean gestureDecided;
    public boolean disallowParentIntercept = false;
    public boolean snapPending = false;

    public SnappingRecyclerView(final Context context) {
        super(context);
        this.snapMode = SnapMode.CENTER;
        this.scaleSelected = false;
        setupLayoutListener();
    }

    public SnappingRecyclerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        this.snapMode = SnapMode.CENTER;
        this.scaleSelected = false;
        setupLayoutListener();
    }

    public SnappingRecyclerView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.snapMode = SnapMode.CENTER;
        this.scaleSelected = false;
        setupLayoutListener();
    }

    public void setListener(CenteringRecyclerViewListener listener){
        this.centeringListener = listener;
    }

    public void setSnapMode(SnapMode snapMode) {
        this.snapMode = snapMode;
    }

    public void setScaleSelectedPosition(boolean scaleSelected) {
        this.scaleSelected = scaleSelected;
    }

    /**
     * Ignored: snapping uses only snapMode and item widths.
     */
    public void setLeftSnapModeMargin(int margin) {
        // No-op.
    }

    public void setLeftScrollMargin(int margin) {
        // No-op.
    }

    public void setRightScrollMargin(int margin) {
        // No-op.
    }

    public void setPageSize(int pageSize) {
        // No-op.
    }

    /**
     * Pixels to scroll so snapPosition lines up; CENTER example: view width 1000, child 200 wide
     * at x 500 gives centre 600 and offset 100. The child's x is taken relative to the list's own
     * screen x.
     */
    public final int computeCenterOffset(){
        if (this.snapMode == SnapMode.NONE || layoutManager == null){
            return 0;
        }

        View child =layoutManager.findViewByPosition(snapPosition);
        // The target item is not laid out, so there is nothing to measure and no scroll is made.
        if (child == null){
            return 0;
        }
        int halfWidth = child.getMeasuredWidth() / 2;
        int gap;
        if (this.snapMode == SnapMode.CENTER){
            gap = this.getWidth()/2;
        } else {
            // Example for LEFT: gap equals half the width, so the offset reduces to the child's
            // left edge relative to the list; a child at 120 scrolls by 120 and ends flush left.
            gap = halfWidth;
        }

        //OFFSET calculation
        int start[] = new int[2];
        child.getLocationOnScreen(start);
        int listStart[] = new int[2];
        this.getLocationOnScreen(listStart);
        int centre = start[0] - listStart[0] + halfWidth;
        // The offset is positive when the child's centre lies past the target point; scrolling by
        // a positive x moves content toward the start and brings the child onto the target.
        int offset = -(gap - centre);
        return offset;
    }

    //SET UP of snap position, listener etc
    public final void setupLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a threshold of 1500 at density 2.0 gives 750, which fling compares
                // against velocityX.
                scaledFlingThreshold = (int) (flingThreshold / SnappingRecyclerView.this.getResources().getDisplayMetrics().density);

                // Removed at once, so later layouts do not snap again or add another scroll
                // listener.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                layoutManager = (LinearLayoutManager) getLayoutManager();
                int firstItem = layoutManager.findFirstVisibleItemPosition();

                // For an empty list firstItem is -1 and no view is found, so the listener quits;
                // since it is already removed, no first snap happens later.
                if (layoutManager.findViewByPosition(firstItem) == null){
                    return;
                }

                snapPosition = firstItem;

                scrollBy(computeCenterOffset(), 0);

                // Shrinks every visible item to 80% and then restores the selected one, so the
                // selected item stands out from the start.
                if (scaleSelected) {
                    shrinkVisibleItems(SnappingRecyclerView.this);
                    enlargeSelectedItem(SnappingRecyclerView.this);
                    SnappingRecyclerView.this.addOnScrollListener(new OnScrollListener() {
                        @Override
                        public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                        }

                        @Override
                        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // A drag shrinks everything; settling and idle both re-enlarge the
                            // item at snapPosition, which fling has already updated before its
                            // smooth scroll starts settling.
                            switch (newState) {
                                case SCROLL_STATE_DRAGGING:
                                    shrinkVisibleItems(SnappingRecyclerView.this);
                                    break;
                                case SCROLL_STATE_IDLE:
                                    enlargeSelectedItem(SnappingRecyclerView.this);
                                    break;
                                case SCROLL_STATE_SETTLING:
                                    enlargeSelectedItem(SnappingRecyclerView.this);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {

        if (this.snapMode == SnapMode.NONE) {
            return super.fling(velocityX, velocityY);
        }

        // Re-read on each fling rather than relying on the cache filled at layout time.
        layoutManager = (LinearLayoutManager) getLayoutManager();

        if (layoutManager == null){
            return true;
        }

        int min = layoutManager.findFirstVisibleItemPosition();
        int max = layoutManager.findLastVisibleItemPosition();

        // Example: with items 3 to 6 visible, integer halving gives 3/2 = 1, so center is 4.
        int center = (max - min)/2 + min;

        snapPosition = center;

        // A fast enough fling moves one item forward, capped at max: with center 4 and max 6 it
        // gives 5. Slower flings keep center and only re-centre it, and the listener hears only of
        // the one-step moves.
        if (velocityX > scaledFlingThreshold ) {
            snapPosition = (center != max) ? center + 1 : center;
            if (centeringListener != null){
                centeringListener.onSwiped(snapPosition);
            }
        } else if (velocityX < -scaledFlingThreshold) {
            snapPosition = (center != min) ? center -1 : center;
            if (centeringListener != null){
                centeringListener.onSwiped(snapPosition);
            }
        }

        smoothScrollBy(computeCenterOffset(), 0);
        // Cleared so that onTouchEvent, which set the flag before super handled the release that
        // led here, does not snap a second time.
        snapPending = false;
        // super.fling is not called, so the default momentum scroll never runs; the snap scroll
        // replaces it.
        return true;
    }

    public int getFirstCellIndex() {
        final LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (manager != null) {
            // Returns -1 when there is no layout manager or no item is fully visible.
            return manager.findFirstCompletelyVisibleItemPosition();
        }

        return -1;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent e) {
        if (this.snapMode == SnapMode.NONE) {
            return super.onTouchEvent(e);
        }
        // Set before super handles the event; if that handling leads to fling(), the flag is
        // cleared, so the check below snaps only releases that had no fling.
        snapPending = true;
        boolean handled = super.onTouchEvent(e);

        if (e.getAction() == MotionEvent.ACTION_UP && snapPending) {
            // released without a fling -> snap to the current position
            smoothScrollBy(computeCenterOffset(), 0);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE){
            ViewParent parent = getParent();
            if (parent != null) {
                // Once this list has taken the gesture, its onInterceptTouchEvent no longer sees
                // the moves, so the parent decision continues here.
                updateParentIntercept(e, parent);
            }
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    gestureDecided = false;
                    downX = e.getX();
                    downY = e.getY();
                    // On touch-down the parent is blocked at once, before the direction is known;
                    // updateParentIntercept may release it after the first 10 px.
                    disallowParentIntercept = true;
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    updateParentIntercept(e, parent);
                    break;
                case MotionEvent.ACTION_UP:
                    gestureDecided = false;
                    disallowParentIntercept = false;
                    // Reset on release, so the next gesture starts undecided and the parent can
                    // intercept again.
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }

        return super.onInterceptTouchEvent(e);
    }

    public final void updateParentIntercept(final MotionEvent e, final ViewParent parent) {
        if (!gestureDecided) {
            final float dx = Math.abs(downX - e.getX());
            final float dy = Math.abs(downY - e.getY());
            // The direction is decided once per gesture, after the combined movement passes 10 px.
            // With dx 8 and dy 4 the sum is 12, the gesture counts as horizontal and the parent is
            // blocked; with dx 3 and dy 9 the parent may intercept.
            if (dx + dy > 10.0f) {
                gestureDecided = true;
                //Make sure we allow parent intercept in case our scroll direction is same as the parent (e.g. same as pop up)
                //Otherwise, we stop parent from intercepting and let our children handle the interaction (e.g. opponent scrolling cat avatar shared view)
                disallowParentIntercept = dx >= dy;
            }
        }
        // Sent on every call, so the parent follows the decision even before it is made, staying
        // blocked from ACTION_DOWN.
        parent.requestDisallowInterceptTouchEvent(disallowParentIntercept);
    }

    // Scale animations for the visible and selected items
    public static void shrinkVisibleItems(final SnappingRecyclerView rv) {
        final LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        // iterate over visible items only
        int start = lm.findFirstVisibleItemPosition();
        int end = lm.findLastVisibleItemPosition();
        // Animates each visible item that has a view to 80% scale; positions without a view are
        // skipped.
        for (int i = start; i <= end; i++) {
            View view = lm.findViewByPosition(i);
            if (view != null) {
                view.animate().scaleX(0.8f).scaleY(0.8f).start();
            }
        }
    }

    public static void enlargeSelectedItem(final SnappingRecyclerView rv) {
        final LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        // Only the item at snapPosition returns to full size; if it is not laid out, nothing is
        // enlarged.
        final View selectedItem = lm.findViewByPosition(rv.snapPosition);
        if (selectedItem != null) {
            selectedItem.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .start();
        }
    }
}
