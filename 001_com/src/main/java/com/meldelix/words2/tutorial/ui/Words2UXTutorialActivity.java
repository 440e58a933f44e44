package com.meldelix.words2.tutorial.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.widget.FragmentsPagerAdapter;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

/**
 * Paged tutorial screen. Dragging past the last page for long enough acts like Skip, and touches
 * are blocked once the screen is leaving.
 */
public class Words2UXTutorialActivity extends Words2UXBaseActivity {
    private static final String TAG = "Words2UXTutorialActivity";
    /**
     * Quick swipes are tricky, since they may be interpreted as a drag, a swipe, or somewhere in between.
     * Here we try to catch swipes past the last page that are interpreted as drags by measuring how long
     * the drag has lasted when onPageScrolled fires again.
     */

    private static final long swipeTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(45);

    // Here we set up our FragmentsAdapter that will run the main viewPager
    protected FragmentsPagerAdapter pagerAdapter;

    Button skipButton;

    ImageButton nextButton;

    Button doneButton;

    protected ViewPager viewPager;

    CirclePageIndicator pageIndicator;

    @Nullable
    protected HorizontalScrollView scrollView;

    // Our total number of pages
    protected int pageCount;

    // Current Page
    private int currentPage = -1;

    // Previous Page
    private int previousPage = -1;

    // Track which direction we advance pages
    boolean advancingByNext = false;

    // Index of the last page
    protected int lastPageIndex;

    // Whether the swipe gesture has indicated that the user wants to skip
    protected boolean swipeSkipTriggered = false;

    // Whether we are finishing the activity
    protected boolean finishing = false;

    // Header Text Resources
    @StringRes
    protected int[] headerTextResources;

    // Image Resources
    @DrawableRes
    protected int[] imageResources;

    // Content Text Resources
    @StringRes
    protected int[] textResources;

    // State variables for tracking whether a user has dragged past the last page in the tutorial
    private boolean dragPastLastPage = false;
    /**
     * 0 means no drag past the last page is being timed.
     */
    private long dragStartNanos = 0;
    /**
     * Last state reported by onPageScrollStateChanged. onPageScrolled reads it to tell a drag
     * still in progress from one that has ended.
     */
    private int scrollState;

    /**
     * Identifies where the tutorial is requested from
     */
    String requestSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The setup steps depend on each other's results, so their order matters.
        setupTutorialFragment();
    }

    /**
     * Here we create all functions necessary for setting up the tutorial views
     */
    protected void setupTutorialFragment() {
        // Sets the total page count
        initializeContentData();

        // Sets the contentView and builds the pagerAdapter
        createView();

        // Here we setup various ui components of the tutorial fragment
        setUpViewPager();

        // Here we setup the other buttons
        setUpButtons();

        // requestSource must be set before page 0 is selected below, because the selection handler
        // sends it with its tracking call.
        Intent intent = getIntent();
        requestSource = intent.getStringExtra("TUTORIAL_REQUEST_SOURCE");

        // Set the initial page
        viewPager.setCurrentItem(0);
        // Tells the indicator about page 0 directly. The indicator passes it on to the listener,
        // so the buttons and tracking for page 0 are set even though the pager is already on item
        // 0.
        pageIndicator.onPageSelected(0);
    }

    /**
     * Set the length of the tutorial, where to get header textResources,
     * imageResources and body textResources
     */
    protected void initializeContentData() {
        // Each of the three arrays below needs exactly pageCount entries, because createView
        // indexes them from 0 to pageCount - 1.
        pageCount = 4;
        lastPageIndex = pageCount - 1;

        headerTextResources = new int[] { R.string.tutorial_header_page_one,
                R.string.tutorial_header_page_two,
                R.string.tutorial_header_page_three,
                R.string.tutorial_header_page_four
        };

        imageResources = new int[]{ R.drawable.image_loc_ftue_1,
                R.drawable.image_loc_ftue_2,
                R.drawable.image_loc_ftue_3,
                R.drawable.image_loc_ftue_4
        };

        textResources = new int[] { R.string.tutorial_text_page_one,
                R.string.tutorial_text_page_two,
                R.string.tutorial_text_page_three,
                R.string.tutorial_text_page_four
        };
    }

    protected void createView() {
        // Creates the view
        setContentView(R.layout.activity_tutorial);

        // We create a vector of fragments so we can bind them to an instance of the fragments adapter
        List<Fragment> fragments = new Vector<>();

        // Here we loop through our fragments and create each instance
        for (int i = 0; i < pageCount; ++i) {
            // The index i becomes the fragment's page number, which picks its background.
            fragments.add(TutorialFragment.newInstance(i, headerTextResources[i], imageResources[i], textResources[i]));
        }

        // Here we pass that list of fragments we just created to the pager adapter
        pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
    }

    /**
     * These functions are used for the sliding ViewPager style tutorial
     */

    protected void setUpViewPager() {
        // Here we look for our ViewPager in the layout
        viewPager = (ViewPager) findViewById(R.id.tutorial_view_pager);

        // We should never have more than how ever many pages are in the tutorial and the limit is exclusive
        viewPager.setOffscreenPageLimit(lastPageIndex);

        // We set the adapter to the viewPager
        viewPager.setAdapter(pagerAdapter);

        pageIndicator = (CirclePageIndicator) findViewById(R.id.page_indicator);
        pageIndicator.setViewPager(viewPager, 0);

        // The listener is set on the indicator, which forwards the pager's callbacks to it.
        pageIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (dragPastLastPage) {
                    // Measured from the moment the drag past the last page was first seen.
                    long dragPastLastPageDuration = System.nanoTime() - dragStartNanos;
                    if (dragPastLastPageDuration > swipeTimeoutNanos) {  // The user dragged but we think it looks like a (slow) swipe
                        // Setting this blocks all later touches through dispatchTouchEvent.
                        swipeSkipTriggered = true;  // Block further touches from here on
                        resetSwipeState();
                        skipButton.performClick();  // Moves the user past the tutorial
                        return;
                    } else {
                        // 1 is ViewPager.SCROLL_STATE_DRAGGING. Once the finger is lifted before
                        // the timeout, tracking stops.
                        if (scrollState != 1) { // The user dragged too fast to be a swipe, or the user dragged and released
                            resetSwipeState();
                        }
                    }
                } else {
                    // Offset 0 on the last page while still dragging means the user is pulling
                    // beyond the end.
                    if (position == lastPageIndex
                            && positionOffset == 0
                            && scrollState == ViewPager.SCROLL_STATE_DRAGGING) { // The user dragged past the last page (positionOffset == 0), but they could still move back on last page
                        dragPastLastPage = true;
                        dragStartNanos = System.nanoTime();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                setBackgroundFTUE(position);
                // The last page shows only Done. Every other page shows Skip and Next.
                if(position == lastPageIndex) {
                    nextButton.setVisibility(View.GONE);
                    skipButton.setVisibility(View.GONE);
                    doneButton.setVisibility(View.VISIBLE);
                } else {
                    skipButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    doneButton.setVisibility(View.GONE);
                }
                currentPage = position;

                Words2ZTrackHelper.getInstance().countFTUETutorialPageViewed(position, null, requestSource);

                // We have this to prevent interruptions in the workFlow if the activity is created and onPageSelected is called.
                if(previousPage != -1) {

                    // User tapped next so we record that
                    if (advancingByNext) {
                        Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(previousPage, "next", requestSource);
                        advancingByNext = false;
                    } else { // User swiped so we calculate the direction and record that.

                        // A higher page index after a swipe means the user swiped left.
                        String direction = previousPage < currentPage ? "swipe_left" : "swipe_right";
                        Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(position, direction, requestSource);
                    }
                }
                previousPage = currentPage;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any state other than dragging ends a drag past the last page.
                scrollState = state;
                if (state != ViewPager.SCROLL_STATE_DRAGGING) {
                    resetSwipeState();
                }
            }

            private void resetSwipeState() {
                dragPastLastPage = false;
                dragStartNanos = 0;
            }
        });
    }
    protected void setBackgroundFTUE(int position) {
        // Empty hook for subclasses
    }

    protected void setUpButtons() {
        skipButton = (Button) findViewById(R.id.tutorial_button_skip);
        skipButton.setOnClickListener(view -> onSkipClicked(view));

        nextButton = (ImageButton) findViewById(R.id.tutorial_button_next);
        nextButton.setOnClickListener(view -> onNextClicked(view));

        doneButton = (Button) findViewById(R.id.tutorial_button_done);
        doneButton.setOnClickListener(view -> onDoneClicked(view));
    }

    private void onSkipClicked(View view) {
        // Blocks touches from here on, so no further input reaches the pager while the activity
        // closes.
        finishing = true;
        final int currentPage = viewPager.getCurrentItem();

        Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(currentPage, "done", requestSource);
        finish();
    }

    private void onNextClicked(View view) {
        final int currentPage = viewPager.getCurrentItem();
        // Only if the current page is not the last page
        if (currentPage < lastPageIndex) {
            advancingByNext = true;
            viewPager.setCurrentItem(currentPage + 1);
        }
    }

    private void onDoneClicked(View view) {
        final int currentPage = viewPager.getCurrentItem();

        Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(currentPage, "next_completed", requestSource);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Once either flag is set, every touch is consumed here and never reaches the views.
        return swipeSkipTriggered ?
                true : // Block all touches starting here
                (finishing ? true  // Block all touches since we are finishing
                        : super.dispatchTouchEvent(ev)); // Otherwise, let the event continue as usual
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // This screen builds its pages in createView, not through this method.
        return null;
    }
}
