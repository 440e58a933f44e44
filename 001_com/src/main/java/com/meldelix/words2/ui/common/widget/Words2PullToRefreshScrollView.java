/*
 * A pull-to-refresh scroll view that adds a sticky header drawn over the content and reports how
 * far the user has pulled. scrollTo sends pull progress to the listener and shifts the content by
 * the sticky header offset while the user pulls down. The inner StickyHeaderScrollView sets the
 * parent's stickyVisible flag from its own scroll position, and dispatchDraw reads that flag. The
 * two classes also share stickyTouchActive so that touches on the sticky band are remapped.
 * contentView, stickyView and the listener are optional; each feature stays off while its field is
 * null.
 */
package com.meldelix.words2.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase$AnimationStyle;
import com.handmark.pulltorefresh.library.PullToRefreshBase$Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf2.free.Dimens;
import com.meldelix.wwf2.free.PullProgressListener;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.ScrollAnimator;
import android.annotation.TargetApi;
import android.view.MotionEvent;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView$InternalScrollViewSDK9;

public class Words2PullToRefreshScrollView extends PullToRefreshScrollView {

    /**
     * Set by the inner scroll view to true once its content has scrolled past 0. Only then does
     * dispatchDraw paint the sticky view.
     */
    boolean stickyVisible;
    /**
     * Set when a gesture starts with ACTION_DOWN inside the sticky band. It stays set until an
     * event arrives below that band.
     */
    boolean stickyTouchActive;
    public boolean headerShown = false;
    public View contentView;
    View stickyView;
    PullProgressListener progressListener;
    /**
     * Caches getHeaderSize(). It stays 0 until the first scrollTo, and scrollTo keeps recomputing
     * it until a progress listener is set.
     */
    private int headerSize;
    private ScrollAnimator scroller = new ScrollAnimator();

    public Words2PullToRefreshScrollView(Context context) {
        super(context);
        init();
    }

    public Words2PullToRefreshScrollView(Context context, AttributeSet attributes) {
        super(context, attributes);
        init();
    }

    public Words2PullToRefreshScrollView(Context context, PullToRefreshBase$Mode mode) {
        super(context, mode);
        init();
    }

    public Words2PullToRefreshScrollView(Context context, PullToRefreshBase$Mode mode,
            PullToRefreshBase$AnimationStyle style) {
        super(context, mode, style);
        init();
    }

    private void init() {
        // FRICTION is an inherited field that scales pull distance. Tablets get 4.0 and phones
        // 3.0, and only phones keep persistent pull on.
        if (Words2Application.getApp().isTablet) {
            FRICTION = 4.0f;
        } else {
            FRICTION = 3.0f;
        }
        setPersistentPullEnabled(!Words2Application.getApp().isTablet);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView scrollView = new Words2PullToRefreshScrollView.StickyHeaderScrollView(this, context, attrs);
        // Gives the inner scroll view a fixed id.
        scrollView.setId(R.id.scrollview);
        return scrollView;
    }

    /**
     * Reuses the one ScrollAnimator. Removing its pending callbacks from contentView first cancels
     * any run still queued, and then the new run starts at once from the current time. Callers
     * must ensure contentView is non-null.
     */
    private void animateHeaderScroll(int start, int end, long startPause) {
        scroller.view = contentView;
        scroller.from = start;
        scroller.to = end;
        scroller.distance = end - start;
        scroller.offset = 0L;
        scroller.view.removeCallbacks(scroller);
        scroller.startTime = System.currentTimeMillis();
        scroller.run();
    }

    @Override
    public void scrollTo(int x, int y) {
        // On the first call only the header size is measured, and no progress is reported. After
        // that, progress is |y| divided by headerSize: y = -60 with headerSize 120 reports 0.5.
        // The boolean is true when the user is not dragging and the view is resetting from a
        // refresh.
        if (headerSize != 0 && progressListener != null) {
            progressListener.onPullProgress(Math.abs(y) / (float) headerSize, !isBeingDragged() && isResetFromRefresh());
        } else {
            headerSize = getHeaderSize();
        }
        if (contentView != null) {
            boolean headerPrevious = headerShown;
            // A negative y means the view is being pulled down. Any y of 0 or more counts as the
            // header being shown.
            headerShown = !(y < 0);
            if (headerPrevious != headerShown) {
                if (headerShown) {
                    // The content is animated only when headerShown flips, moving it between 0 and
                    // the sticky header offset in the matching direction.
                    animateHeaderScroll(0, (int) Dimens.STICKY_HEADER_OFFSET, 0);
                } else {
                    animateHeaderScroll((int) Dimens.STICKY_HEADER_OFFSET, 0, 0);
                }
            }
            // while pulling down, the content is shifted by the sticky header offset
            if (!headerShown) {
                // For example, with an offset of 40, y = -50 becomes -90.
                y = y - (int) Dimens.STICKY_HEADER_OFFSET;
                super.scrollTo(x, y);
            } else {
                super.scrollTo(x, y);
            }
        } else {
            super.scrollTo(x, y);
        }
    }

    public void setProgressListener(PullProgressListener listener) {
        progressListener = listener;
    }

    public void setStickyView(View stickyView) {
        this.stickyView = stickyView;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyView != null) {
            if (stickyVisible) {
                canvas.save();
                int scrollY = getScrollY();

                // While the frame is pulled down (scrollY < 0) the sticky view is drawn at the
                // top. Otherwise it is drawn lower by the sticky header offset.
                final float translation = scrollY < 0 ? 0 : (int) Dimens.STICKY_HEADER_OFFSET;

                canvas.translate(0, translation);
                stickyView.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Custom implementation of ScrollView for capturing callbacks.
     */
    @TargetApi(9)
    public final static class StickyHeaderScrollView
            extends PullToRefreshScrollView$InternalScrollViewSDK9 {

        final Words2PullToRefreshScrollView parent;

        /**
         * Holds the header offset as read when the view was built. It adds to the sticky view's
         * height to give the touch band used for remapping.
         */
        private int stickyOffset = (int) Dimens.STICKY_HEADER_OFFSET;
        private boolean ignoreTouch = true;

        public StickyHeaderScrollView(Words2PullToRefreshScrollView parent, Context context, AttributeSet attrs) {
            super(parent, context, attrs);
            this.parent = parent;
        }

        @Override
        protected final void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // Each layout pass redraws the parent so the sticky overlay painted in dispatchDraw
            // stays in sync.
            parent.invalidate();
        }

        @Override
        protected final void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);

            // The parent is invalidated only when visibility actually flips, not on every scroll
            // step.
            if (parent.stickyVisible != getScrollY() > 0) {
                parent.stickyVisible = getScrollY() > 0;
                parent.invalidate();
            }
        }

        @Override
        public final boolean dispatchTouchEvent(MotionEvent ev) {
            if (parent.stickyView != null && ev.getY() < parent.stickyView.getHeight() + stickyOffset) {
                // The flag is set only by a DOWN inside the band, so a gesture that started lower
                // and then moves into the band is passed through unchanged.
                parent.stickyTouchActive = parent.stickyTouchActive || ev.getAction() == MotionEvent.ACTION_DOWN;
                if (!parent.stickyTouchActive) {
                    return super.dispatchTouchEvent(ev);
                } else {
                    // Events in an active sticky gesture are shifted up by the scroll amount
                    // before dispatch. onTouchEvent shifts them back by the same amount.
                    ev.offsetLocation(0, -getScrollY());
                    return super.dispatchTouchEvent(ev);
                }
            }

            // Any event below the band ends sticky handling for the rest of the gesture.
            parent.stickyTouchActive = false;
            //pass along the event as usual
            return super.dispatchTouchEvent(ev);
        }

        @Override
        public final boolean onTouchEvent(MotionEvent ev) {
            if (parent.stickyTouchActive) {
                ev.offsetLocation(0, getScrollY());
            }
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                ignoreTouch = false;
            }
            // ignoreTouch starts true and becomes true again after UP or CANCEL. So a gesture
            // whose DOWN went elsewhere gets a copied event turned into a DOWN, which lets the
            // ScrollView set up its drag state. The copy is recycled after use.
            if (ignoreTouch) {
                //an appropriate started event for this wasn't received.
                //feed a synthetic down event before handling this one
                MotionEvent cancelEvent = MotionEvent.obtain(ev);
                cancelEvent.setAction(MotionEvent.ACTION_DOWN);
                super.onTouchEvent(cancelEvent);
                ignoreTouch = false;
                cancelEvent.recycle();
            }
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                ignoreTouch = true;
            }
            return super.onTouchEvent(ev);
        }

    }
}
