/*
 * A horizontal RecyclerView that, after a drag or fling ends, smooth-scrolls an item into a
 * centered or left-aligned slot chosen by SnapMode, and records it as selectedPosition. It can
 * also shrink the other visible items to 80 percent. onTouchEvent and fling both call
 * computeLeftOffset and computeRightOffset, which return scroll distances and store the matching
 * candidate indices in centerPosition and nextPosition. Whichever offset is used decides which
 * candidate becomes selected. Touch interception picks a gesture direction once per gesture and
 * keeps the parent from stealing horizontal drags. Every layout-manager cast assumes a
 * LinearLayoutManager.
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

public class SnappingRecyclerView extends RecyclerView {

    /**
     * This index is set at first layout and on each snap. The scaling listener uses it to pick the
     * full-size item.
     */
    int selectedPosition;

    /**
     * The gesture direction is decided once, at the first move after ACTION_DOWN, using the down
     * point stored below.
     */
    private boolean isHorizontalScroll = false;
    private float downX;
    private float downY;
    private boolean touchDirectionDecided;

    /**
     * Both fields are written only as side effects of the offset methods and are read right after
     * those calls.
     */
    private int centerPosition;
    private int nextPosition;

    /**
     * The flag is set true before each touch event is passed to super and cleared by fling. If
     * super's ACTION_UP handling triggers a fling, the flag is false again on return, so the
     * release does not snap a second time.
     */
    private boolean snapPending = false;

    /**
     * This holds the raw static value until the first global layout divides it by screen density.
     */
    private int scaledFlingVelocityThreshold = flingVelocityThreshold;

    SnapMode snapMode = SnapMode.CENTER;

    /**
     * Each offset adds (pageSize - 1) item widths, so the default of 1 adds nothing and 3 adds two
     * item widths.
     */
    private int pageSize = 1;

    private CenteringRecyclerViewListener centeringListener;

    /**
     * These margins are added unchanged to the left and right snap offsets.
     */
    private int leftScrollMargin = 0;
    private int rightScrollMargin = 0;

    /**
     * This must be set before the first global layout, because the one-shot layout listener reads
     * it only once.
     */
    boolean scaleSelectedPosition = false;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLeftScrollMargin(int leftScrollMargin){
        this.leftScrollMargin = leftScrollMargin;
    }

    public void setRightScrollMargin(int rightScrollMargin){
        this.rightScrollMargin = rightScrollMargin;
    }

    public void setSnapMode(SnapMode mode) {
        snapMode = mode;
    }

    public void setListener(CenteringRecyclerViewListener listener) {
        centeringListener = listener;
    }

    public void setScaleSelectedPosition(boolean scaleSelectedPosition) {
        this.scaleSelectedPosition = scaleSelectedPosition;
    }

    public SnappingRecyclerView(Context context) {
        super(context);
        initialize();

    }

    public SnappingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The static threshold is divided by the screen density into a per-view value.
                // The listener removes itself so this runs once per view.
                scaledFlingVelocityThreshold = (int) (flingVelocityThreshold / getResources().getDisplayMetrics().density);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();

                // The first visible item is aligned at first layout. For example, with a 200px
                // item whose right edge is at 150 in a 1000px view in CENTER mode, the distance is
                // 200 - 150 + 400 = 450. scrollBy(-450) then moves the item's left edge from -50
                // to 400, which centers it. In LEFT mode the distance is 50, which puts the left
                // edge at 0.
                int leftPos = layoutManager.findFirstVisibleItemPosition();
                View firstItem = layoutManager.findViewByPosition(leftPos);

                if (firstItem != null) {
                    selectedPosition = leftPos;
                    int distanceToScroll = firstItem.getWidth() - firstItem.getRight() + ((snapMode == SnapMode.LEFT) ? 0 : ((getWidth() - firstItem.getWidth()) / 2));
                    scrollBy(-distanceToScroll, 0);

                    // Every visible item is shrunk to 0.8 and the selected one is restored to full
                    // size, so only the selected item appears full size.
                    if (scaleSelectedPosition) {
                        // Looks through all of the items in view and reset their scale factor
                        LinearLayoutManager scaledLayoutManager = (LinearLayoutManager) getLayoutManager();
                        int positionIndex = scaledLayoutManager.findFirstVisibleItemPosition();
                        int endPositionIndex = scaledLayoutManager.findLastVisibleItemPosition();
                        for (; positionIndex <= endPositionIndex; positionIndex++) {
                            View positionView = scaledLayoutManager.findViewByPosition(positionIndex);
                            if (positionView != null) {
                                positionView.animate().scaleX(.8f).scaleY(.8f).start();
                            }
                        }
                        // Then reset the current selected position back to normal
                        View centeredView = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(selectedPosition);
                        if (centeredView != null) {
                            centeredView.animate().scaleX(1.0f).scaleY(1.0f).start();
                        }

                        // This listener is added only when scaling is on, and only once, because
                        // the enclosing layout listener removes itself.
                        addOnScrollListener(new OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                            }

                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);

                                // Looks through all of the items in view and reset their scale factor
                                LinearLayoutManager checkLayoutManager;
                                View centeredViewCheck;
                                switch (newState) {
                                    // Idle and settling restore the selected item to full size,
                                    // while dragging shrinks every visible item. During a drag all
                                    // items therefore look equal until the snap target settles.
                                    case RecyclerView.SCROLL_STATE_IDLE:
                                        centeredViewCheck = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(selectedPosition);
                                        if (centeredViewCheck != null) {
                                            centeredViewCheck.animate().scaleX(1.0f).scaleY(1.0f).start();
                                        }
                                        break;
                                    case RecyclerView.SCROLL_STATE_DRAGGING:
                                        checkLayoutManager = (LinearLayoutManager) getLayoutManager();
                                        int visLeftPos = checkLayoutManager.findFirstVisibleItemPosition();
                                        int visRightPos = checkLayoutManager.findLastVisibleItemPosition();
                                        for (; visLeftPos <= visRightPos; visLeftPos++) {
                                            View positionView = checkLayoutManager.findViewByPosition(visLeftPos);
                                            if (positionView != null) {
                                                positionView.animate().scaleX(.8f).scaleY(.8f).start();
                                            }
                                        }
                                        break;
                                    case RecyclerView.SCROLL_STATE_SETTLING:
                                        centeredViewCheck = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(selectedPosition);
                                        if (centeredViewCheck != null) {
                                            centeredViewCheck.animate().scaleX(1.0f).scaleY(1.0f).start();
                                        }
                                        break;
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The target index is the midpoint of the visible range when it spans more than one step,
     * otherwise the last visible item. For example, first 3 and last 7 give 5, and first 3 and
     * last 4 give 4. The offset is that view's left edge minus the centering inset (0 in LEFT
     * mode), plus the page and margin extras. A positive result passed to smoothScrollBy moves
     * content left. If the view cannot be found, the method returns 0 and leaves centerPosition
     * unchanged.
     */
    private int computeLeftOffset() {
        if (snapMode == SnapMode.NONE) {
            return 0;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();

        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastIndex = layoutManager.findLastVisibleItemPosition();

        int centerIndex = firstIndex + ((lastIndex - firstIndex > 1) ? (lastIndex - firstIndex) / 2 : (lastIndex - firstIndex));

        View centerView = layoutManager.findViewByPosition(centerIndex);
        if (centerView != null) {
            centerPosition = centerIndex;
            int distanceToScroll;
            distanceToScroll = centerView.getLeft() - ((snapMode == SnapMode.LEFT) ? 0 : (getWidth() - centerView.getWidth()) / 2);
            return distanceToScroll + centerView.getWidth() * (pageSize - 1) + leftScrollMargin;
        } else {
            return 0;
        }
    }

    /**
     * The reference index is one less than the left-offset choice, so first 3 and last 7 give 4,
     * and nextPosition becomes the item after it. The distance uses the reference view's right
     * edge minus the centering inset, and subtracts one item width only when scaling is off. The
     * result is negated, and callers negate it again when scrolling.
     */
    private int computeRightOffset() {
        if (snapMode == SnapMode.NONE) {
            return 0;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();

        int firstIndex = layoutManager.findFirstVisibleItemPosition();
        int lastIndex = layoutManager.findLastVisibleItemPosition();

        int centerIndex = firstIndex + (((lastIndex - firstIndex > 1) ? (lastIndex - firstIndex) / 2 : (lastIndex - firstIndex)) - 1);

        View centerView = layoutManager.findViewByPosition(centerIndex);
        if (centerView != null) {
            nextPosition = centerIndex + 1;
            int distanceToScroll;
            distanceToScroll = centerView.getRight() - ((snapMode == SnapMode.LEFT) ? 0 : (getWidth() - centerView.getWidth()) / 2) - ((scaleSelectedPosition) ? 0 : centerView.getWidth());
            return -distanceToScroll + centerView.getWidth() * (pageSize - 1) + rightScrollMargin;

        } else {
            return 0;
        }
    }

    /**
     * Only the first move of a gesture sets the direction, with ties counted as horizontal. Later
     * moves only repeat the request to the parent.
     */
    private void handleTouchMove(MotionEvent ev, ViewParent parent) {
        if (!touchDirectionDecided) {
            touchDirectionDecided = true;
            isHorizontalScroll = Math.abs(downX - ev.getX()) >= Math.abs(downY - ev.getY());
        }
        parent.requestDisallowInterceptTouchEvent(isHorizontalScroll);
    }

    /**
     * On down, the parent is asked not to intercept before any direction is known, and on up the
     * request is released. This method never intercepts on its own; it always returns super's
     * result.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDirectionDecided = false;
                    downX = ev.getX();
                    downY = ev.getY();
                    isHorizontalScroll = true;
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    touchDirectionDecided = false;
                    isHorizontalScroll = false;
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL:
                    handleTouchMove(ev, parent);
                    break;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (snapMode == SnapMode.NONE) {
            return super.onTouchEvent(ev);
        }
        boolean result;
        snapPending = true;
        result = super.onTouchEvent(ev);
        // The snap that needs the smaller absolute scroll wins, and ties go to the next item. For
        // example, offsets of -120 and 60 choose the right offset and nextPosition. Only releases
        // that did not fling reach this point.
        if (ev.getAction() == MotionEvent.ACTION_UP && snapPending) {
            int leftOffset = computeLeftOffset();
            int rightOffset = computeRightOffset();
            if (Math.abs(leftOffset) >= Math.abs(rightOffset)) {
                selectedPosition = nextPosition;
                smoothScrollBy(-rightOffset, 0);
            } else {
                selectedPosition = centerPosition;
                smoothScrollBy(leftOffset, 0);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            ViewParent parent = getParent();
            if (parent != null) {
                handleTouchMove(ev, parent);
            }
        }
        return result;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (snapMode == SnapMode.NONE) {
            return super.fling(velocityX, velocityY);
        }
        int leftOffset = computeLeftOffset();
        int rightOffset = computeRightOffset();
        // A velocity above the density-scaled threshold snaps with the left offset, and one below
        // its negative snaps with the right offset. For example, 1500 at density 2 gives a
        // threshold of 750. Only these fast flings notify the listener.
        if (velocityX > scaledFlingVelocityThreshold) {
            selectedPosition = centerPosition;
            if (null != centeringListener) {
                centeringListener.onSwiped(selectedPosition);
            }
            smoothScrollBy(leftOffset, 0);
        } else if (velocityX < -scaledFlingVelocityThreshold) {
            selectedPosition = nextPosition;
            if (null != centeringListener) {
                centeringListener.onSwiped(selectedPosition);
            }
            smoothScrollBy(-rightOffset, 0);
        } else {
            // A slow fling uses the same nearest-offset rule as a plain release in onTouchEvent.
            if (Math.abs(leftOffset) < Math.abs(rightOffset)) {
                selectedPosition = centerPosition;
                smoothScrollBy(leftOffset, 0);
            } else {
                selectedPosition = nextPosition;
                smoothScrollBy(-rightOffset, 0);
            }
        }
        snapPending = false;
        return true;
    }

    /**
     * This returns -1 when no layout manager is attached. findFirstCompletelyVisibleItemPosition
     * also returns -1 when no item is completely visible.
     */
    public int getFirstCellIndex() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            return layoutManager.findFirstCompletelyVisibleItemPosition();
        }

        return -1;
    }

    /**
     * This value is in raw velocity units and each view divides it by the density at first layout.
     */
    static int flingVelocityThreshold = 1500;

    /**
     * NONE turns off all snapping and defers to the default RecyclerView behavior. LEFT aligns a
     * snapped item's left edge with the view, and CENTER centers it.
     */
    public enum SnapMode {
        CENTER, LEFT, NONE
    }

    /**
     * onSwiped receives the new selected position, and only from flings past the threshold, not
     * from slow flings or plain releases.
     */
    public interface CenteringRecyclerViewListener {
        void onSwiped(int currentItem);
    }

}
