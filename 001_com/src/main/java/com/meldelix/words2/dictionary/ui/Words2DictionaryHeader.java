/*
 * Header for the dictionary screen, holding the played-words tab, the definition tab and a search
 * button. Clicks on the history and search buttons go through onClick to a delegate, which must be
 * the hosting Context. After enableSwipingHeader, view pager callbacks drive the SweepingHeader
 * and slide the search button, and dispatchTouchEvent routes touches on the tabs and search button
 * to onClick. After enableSwipeDismiss, the remaining touches go to a SwipeDismissView.
 * hidePlayedHeader and showPlayedHeader blank or restore the history label and block or allow its
 * clicks.
 */
package com.meldelix.words2.dictionary.ui;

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
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.SweepingHeader;
import com.meldelix.words2.ui.common.SwipeDismissView;
import com.meldelix.wwf2.free.R;

public class Words2DictionaryHeader extends FrameLayout implements View.OnClickListener {

    // Minimum time between two handled taps on the search button
    private static final long SEARCH_PRESS_TIMEOUT = 300;

    /**
     * Only marks the click listener type that the hosting Context must implement; it adds no
     * methods.
     */
    public interface Words2DictionaryHeaderDelegate extends View.OnClickListener {

    }

    private SweepingHeader sweepingHeader;
    private Words2DictionaryHeaderDelegate delegate = null;

    private boolean isTablet;
    private SwipeDismissView swipeDismissView = null;

    private TextView historyButton = null;
    private TextView definitionButton = null;
    private ImageView searchButton = null;

    /**
     * While true, onClick drops clicks from the history button.
     */
    private boolean playedHeaderHidden;
    /**
     * Time in milliseconds of the last search click fired from dispatchTouchEvent; it starts at 0,
     * so the first tap passes.
     */
    private long lastSearchTapTime = 0;

    public Words2DictionaryHeader(Context context) {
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

        // The Context must implement the delegate interface, or construction fails with a
        // ClassCastException.
        delegate = (Words2DictionaryHeaderDelegate) context;

        isTablet = Words2Application.getInstance().isTablet();

        if (isTablet) {
            // Runs on every global layout pass and resets the height to the side menu width plus
            // 3dp each time.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = Words2UXMetrics.sideMenuWidth + Words2UXMetrics.size3dp;
                    setLayoutParams(params);
                }
            });
        }
        historyButton = (TextView)findViewById(R.id.button_header_history);
        historyButton.setOnClickListener(this);
        searchButton = (ImageView) findViewById(R.id.imageview_dict_search);
        searchButton.setOnClickListener(this);
        // The definition button gets no listener here; its taps reach onClick only through
        // dispatchTouchEvent once the sweeping header is enabled.
        definitionButton = (TextView)findViewById(R.id.button_header_definition);
    }

    public void enableSwipeDismiss(View swipeView, SwipeDismissView.OnSwipeDismissListener swipeDismissListener) {

        // Show the grabber handle
        findViewById(R.id.imageview_header_button_grabber).setVisibility(VISIBLE);
        swipeDismissView = new SwipeDismissView(this, swipeView, swipeDismissListener);
    }

    public void enableSwipingHeader() {
        // The page callbacks and the touch routing below do nothing until this is called.
        sweepingHeader = new SweepingHeader(this, historyButton, definitionButton);
    }

    public void onPageSelected(int position) {
        if (sweepingHeader != null) {
            sweepingHeader.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state, int type) {
        if (sweepingHeader != null) {
            sweepingHeader.onPageScrollStateChanged(state, type);
        }
    }

    // The view pager scrolled between two pages
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (sweepingHeader != null) {
            sweepingHeader.onPageScrolled(position, positionOffset, positionOffsetPixels);
            float headerWidth = getWidth();
            float newPosition;
            // On page 0 the button slides in from the right edge as the pager moves. Example: a
            // 400 px header, a 48 px button and an offset of 0.5 give x = 376. From page 1 on it
            // rests at 352, flush right. A duration of 0 applies the move at once.
            if (position == 0) {
                newPosition = headerWidth - (searchButton.getWidth() * positionOffset);
            } else {
                newPosition = headerWidth - searchButton.getWidth();
            }
            searchButton.animate()
                    .x(newPosition)
                    .setDuration(0);

        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (sweepingHeader != null) {

            if (sweepingHeader.isLeftClicked(event)) {
                onClick(historyButton);
                return true;
            }

            if (sweepingHeader.isRightClicked(event)) {
                onClick(definitionButton);
                return true;
            }

            // The horizontal test uses getX, the animated position, while the vertical test uses
            // the layout bounds. Every event inside the area is consumed, so none reaches the
            // button's own listener.
            if (event.getX() >= searchButton.getX() && event.getX() <= searchButton.getX() + searchButton.getWidth()
                    && event.getY() >= searchButton.getTop() && event.getY() <= searchButton.getBottom()) {
                // Example: down events at 1000 and 1200 ms are 200 ms apart, which is not more
                // than 300, so the second is ignored.
                long currentTime = System.currentTimeMillis();

                // Only a down event can trigger a click, and at most one per timeout window.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && currentTime - lastSearchTapTime > SEARCH_PRESS_TIMEOUT) {
                    onClick(searchButton);
                    lastSearchTapTime = currentTime;
                }

                return true;
            }

        }
        // With swipe dismiss enabled, every remaining event goes to it and is consumed, so child
        // views never get touches through normal dispatch.
        if (swipeDismissView != null) {
            swipeDismissView.onTouch(this, event);
            return true;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        // History button clicks are dropped while the played header is hidden; clicks on any other
        // view are forwarded.
        if (v.getId() != R.id.button_header_history || !playedHeaderHidden) {
            delegate.onClick(v);
        }
    }

    public void hidePlayedHeader() {
        if (playedHeaderHidden) {
            return;
        }
        // The flag makes repeated calls no-ops and, through onClick, disables history clicks.
        playedHeaderHidden = true;
        historyButton.setText("");
    }

    public void showPlayedHeader() {
        if (!playedHeaderHidden) {
            return;
        }
        playedHeaderHidden = false;
        // Restores the short played label and re-enables history clicks.
        historyButton.setText(getResources().getString(R.string.dictionary_section_played_short));
    }
}
