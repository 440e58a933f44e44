/*
 * A dictionary header bar with history, definition and search buttons that can also serve as a
 * swipe-to-dismiss handle and a pager header. enableSwipingHeader attaches a SweepingHeader to the
 * history and definition buttons. After that, the onPage* callbacks are forwarded to it and also
 * slide the search button. enableSwipeDismiss shows the grabber and hands leftover touches to a
 * SwipeDismissView. dispatchTouchEvent turns hits into clicks itself, and onClick passes them to
 * the delegate, which is the view's own context.
 */
package com.meldelix.words2.ui.dictionary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.common.SweepingHeader;
import com.meldelix.words2.ui.common.SwipeDismissView;
import com.meldelix.words2.ui.common.SwipeDismissView.OnSwipeDismissListener;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.wwf2.free.R;

public class Words2DictionaryHeader extends FrameLayout implements View.OnClickListener
{

    private Words2DictionaryHeaderDelegate delegate = null;
    private SwipeDismissView swipeDismissView = null;
    private SweepingHeader sweepingHeader;
    private TextView historyButton = null;
    private TextView definitionButton = null;
    private ImageView searchButton = null;
    private boolean isTablet;

    /**
     * When true, history clicks are dropped and the history label is blank; only hidePlayedHeader
     * and showPlayedHeader change it.
     */
    private boolean playedHeaderHidden;

    public Words2DictionaryHeader(Context context)
    {
        super(context);
        init(context);
    }

    public Words2DictionaryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Words2DictionaryHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.dictionary_header, this);

        // Throws ClassCastException when the context does not implement the delegate interface, so
        // the header must be created from such a context.
        delegate = (Words2DictionaryHeaderDelegate) context;
        isTablet = Words2Application.getInstance().isTablet();

        if (isTablet) {
            // Never removed here, so every global layout pass resets the height to sideMenuWidth
            // plus size3dp.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = Words2UXMetrics.sideMenuWidth + (Words2UXMetrics.size3dp);
                    setLayoutParams(params);
                }
            });
        }

        // In this class only history and search get this view as click listener; the definition
        // button is clicked through the sweeping-header test in dispatchTouchEvent.
        historyButton = (TextView) findViewById(R.id.button_header_history);
        historyButton.setOnClickListener(this);
        searchButton = (ImageView) findViewById(R.id.imageview_dict_search);
        searchButton.setOnClickListener(this);
        definitionButton = (TextView) findViewById(R.id.button_header_definition);
    }

    public void enableSwipeDismiss(View targetView, OnSwipeDismissListener listener)
    {
        findViewById(R.id.imageview_header_button_grabber).setVisibility(View.VISIBLE);
        // From here on, every touch not claimed by the sweeping header or the search button goes
        // to this view and is consumed.
        this.swipeDismissView = new SwipeDismissView(this, targetView, listener);

    }

    public void enableSwipingHeader()
    {
        // Until this runs, the page callbacks and the header hit tests in dispatchTouchEvent do
        // nothing.
        this.sweepingHeader = new SweepingHeader(this, historyButton, definitionButton);
    }

    public void onPageSelected(int position) {
        if (this.sweepingHeader != null) {
            this.sweepingHeader.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state, int mainState) {
        if (this.sweepingHeader != null) {
            this.sweepingHeader.onPageScrollStateChanged(state, mainState);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.sweepingHeader != null) {
            this.sweepingHeader.onPageScrolled(position, positionOffset, positionOffsetPixels);

            // Example: width 400 and a 50 px search button; on page 0 the button sits at x 400,
            // just past the right edge, at offset 0, at 375 at offset 0.5, and at 350 on any later
            // page. Duration 0 applies the position at once.
            float width = getWidth();
            float searchButtonX;
            if (position == 0) {
                searchButtonX = width - (searchButton.getWidth() * positionOffset);
            } else {
                searchButtonX = width - searchButton.getWidth();
            }
            searchButton.animate().
                    x(searchButtonX)
                    .setDuration(0);
        }
    }

    /**
     * Starts at 0, so the first search tap is always accepted.
     */
    private long lastSearchClickTime = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sweeping-header hits win, then the search button area, then swipe dismiss, and only then
        // normal dispatch to child views.
        if (sweepingHeader != null) {
            if (sweepingHeader.isLeftClicked(ev))
            {
                onClick(historyButton);
                return true;
            }
            else if (sweepingHeader.isRightClicked(ev))
            {
                onClick(definitionButton);
                return true;
            }

            else if (ev.getX() >= searchButton.getX() && ev.getX() <= searchButton.getX() + searchButton.getWidth()
                    && ev.getY() >= searchButton.getTop() && ev.getY() <= searchButton.getBottom())
            {
                // The x test uses getX, which includes the button's animated position, while the y
                // test uses its layout top and bottom.
                long curTime = System.currentTimeMillis();
                long diff = curTime - lastSearchClickTime;
                // Every event inside the button lands here, such as the down and up of one tap.
                // Only a down event can trigger a click, and at most one per 300 ms window.
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && diff > 300) {
                    onClick(searchButton);
                    lastSearchClickTime = curTime;
                }
                return true;
            }
        }
        if (swipeDismissView != null)
        {
            swipeDismissView.onTouch(this, ev);
            // Touches reaching this point go to swipe dismiss and are consumed, so child views get
            // none of them.
            return true;
        }

        boolean res = super.dispatchTouchEvent(ev);
        return res;
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.button_header_history && playedHeaderHidden) return; // history clicks are ignored while the played header is hidden
        // Search and definition clicks, like history clicks while it is shown, pass straight to
        // the delegate.
        delegate.onClick(v);
    }

    /**
     * Clears the played header text and ignores clicks on it
     */
    public void hidePlayedHeader() {
        // The flag makes repeated calls do nothing.
        if (!playedHeaderHidden) {
            playedHeaderHidden = true;
            historyButton.setText("");
        }
    }

    /**
     * Restores the played header text
     */
    public void showPlayedHeader() {
        // The label comes from the short played string resource; calling this while the header is
        // shown does nothing.
        if (playedHeaderHidden) {
            playedHeaderHidden = false;
            historyButton.setText(getResources().getString(R.string.dictionary_section_played_short));
        }
    }

    public interface Words2DictionaryHeaderDelegate extends View.OnClickListener {
    }
}
