/*
 * Hosts the four-page tutorial in a ViewPager. onCreate builds TutorialFragment pages and their
 * adapter, attaches the pager to a circle indicator, wires the buttons and then selects startPage.
 * The listener set on the indicator receives the pager's events and does several jobs: it swaps
 * Skip/Next for Done on the last page, scrolls the optional scroll view, reports each page view
 * and each page passed, and turns a held drag on the last page into a Skip click. createView must
 * run before setUpViewPager, which needs both the adapter and lastPageIndex. The Next button and
 * the listener share nextClicked and previousPage.
 */
package com.meldelix.words2.ui.tutorial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import com.viewpagerindicator.CirclePageIndicator;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.main.FragmentsPagerAdapter;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

public class Words2UXTutorialActivity extends Words2UXBaseActivity {
	
	@Override
	protected Words2UXBaseFragment newFragment() {
		return null;
	}
	
	private static final String TAG = Words2UXTutorialActivity.class.getSimpleName();
	
	protected ViewPager viewPager;
	protected FragmentsPagerAdapter pagerAdapter;

	@Nullable protected HorizontalScrollView scrollView;
	CirclePageIndicator pageIndicator;
	
	Button skipButton;
	ImageButton nextButton;
	Button doneButton;

	protected int pageCount, lastPageIndex;
	/**
	 * -1 means no page has been selected yet, so the first selection only records a view and
	 * reports no page as passed.
	 */
	int currentPage = -1;
	int previousPage = -1;
	/**
	 * Set by the Next button just before it changes page, then read and cleared by the next
	 * onPageSelected so that pass is reported as "next".
	 */
	boolean nextClicked = false;

	protected int startPage = 0;

	String requestSource;

	/**
	 * How long, in nanoseconds (45 ms), a drag must be held on the last page before it counts as
	 * Skip.
	 */
	static final long mToReleaseTimeNanos = TimeUnit.MILLISECONDS.toNanos(45L);

	/**
	 * Hold state is written by onPageScrolled and cleared whenever the scroll state leaves
	 * dragging.
	 */
	boolean holdingAtLastPage = false;
	long holdStartNanos = 0;
	int scrollState;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createView();
		setUpViewPager();
		setUpButtons();
		requestSource = getIntent().getStringExtra("TUTORIAL_REQUEST_SOURCE");

		// show the start page in both the pager and the indicator
		viewPager.setCurrentItem(startPage);
		// Calling the indicator directly makes the listener run for the start page as well,
		// setting the buttons and the first view count even when setCurrentItem finds the pager
		// already on that page.
		pageIndicator.onPageSelected(startPage);
	}


	/**
	 * Create the page fragments and the pager adapter, set the content view
	 */
	protected void createView() {

		setContentView(R.layout.activity_tutorial);

		// Must match the four entries in TutorialFragment's arrays and its 0–3 bound; a larger
		// count would make setPageHandlingNumber throw inside the loop below.
		pageCount = 4;
		lastPageIndex = pageCount - 1;

		// Instantiate a vector of fragments (four pages)
		List<Fragment> fragments = new Vector<Fragment>();

		for(int i=startPage; i<=lastPageIndex; i++) {
			// Each fragment gets its index before it is added, so its onCreateView picks the
			// matching image and texts.
			Fragment fragment = Fragment.instantiate(this, TutorialFragment.class.getName());
			((TutorialFragment)fragment).setPageHandlingNumber(i);

			fragments.add(fragment);
		}

		// Create the pager adapter
		pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);

	}


	/**
	 * create a view pager, connect it with the adapter,
	 * add a circle view pager indicator
	 */
	protected void setUpViewPager() {

		viewPager = (ViewPager) findViewById(R.id.tutorial_view_pager);
		// A limit of lastPageIndex (3) keeps every other page alive, so swiping never rebuilds a
		// fragment.
		viewPager.setOffscreenPageLimit(lastPageIndex);
		viewPager.setAdapter(pagerAdapter);

		pageIndicator = (CirclePageIndicator) findViewById(R.id.page_indicator);
		pageIndicator.setViewPager(viewPager, startPage);

		pageIndicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

				// modify buttons based on the current page
				if (position == lastPageIndex) {
					nextButton.setVisibility(View.GONE);
					skipButton.setVisibility(View.GONE);
					doneButton.setVisibility(View.VISIBLE);
				} else {
					skipButton.setVisibility(View.VISIBLE);
					nextButton.setVisibility(View.VISIBLE);
					doneButton.setVisibility(View.GONE);
				}

				if (scrollView != null) {
					int scrollWidth = scrollView.getWidth();
					// Keeps the scroll view in step with the pager, one view width per page. For
					// example, page 2 with a width of 300 scrolls to x = 600.
					scrollView.smoothScrollTo(position * scrollWidth, 0);
				}

				currentPage = position;

				// ZTrack the page view
				Words2ZTrackHelper.getInstance().countFTUETutorialPageViewed(currentPage, null, requestSource);

				if (previousPage != -1) {
					if (nextClicked) {
						// lastPage was passed by tapping on Next
						Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(previousPage, "next", requestSource);
						nextClicked = false;
					} else {
						// lastPage was passed by swiping horizontally (left or right)
						String swipeMethod = (previousPage < currentPage) ? "swipe_left" : "swipe_right";
						Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(previousPage, swipeMethod, requestSource);
					}
				}

				previousPage = currentPage;

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				// holding a drag on the last page long enough acts like the skip button
				if (holdingAtLastPage) {
					// The time check only runs when a later scroll callback arrives. If the hold
					// has passed 45 ms by then, the state is cleared and Skip is clicked, which
					// reports and finishes the activity.
					if (System.nanoTime() - holdStartNanos > mToReleaseTimeNanos) {
						resetHoldState();
						skipButton.performClick();
					} else if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
						resetHoldState();
					}
				} else {
					// A hold starts only while dragging on the last page with zero offset, meaning
					// the user is pulling past the end and the pager cannot move further.
					if (position == lastPageIndex && positionOffset == 0 && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
						holdingAtLastPage = true;
						holdStartNanos = System.nanoTime();
					}
				}


			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// Any state other than dragging, such as releasing the finger, cancels a hold that
				// has not yet reached the threshold.
				scrollState = state;
				if (scrollState != ViewPager.SCROLL_STATE_DRAGGING) {
					resetHoldState();
				}
			}

			private void resetHoldState() {
				holdingAtLastPage = false;
				holdStartNanos = 0;
			}
		});
	}


	/**
	 * setup buttons
	 */
	protected void setUpButtons() {
		skipButton = (Button) findViewById(R.id.tutorial_button_skip);
		nextButton = (ImageButton) findViewById(R.id.tutorial_button_next);
		doneButton = (Button) findViewById(R.id.tutorial_button_done);
		
		skipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				int currentItem = viewPager.getCurrentItem();
				
				// ZTrack skip click
				Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(currentItem, "done", requestSource);

				Words2UXTutorialActivity.this.finish();
			}
		});
		
		doneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				int currentItem = viewPager.getCurrentItem();

				// ZTrack done click
				Words2ZTrackHelper.getInstance().countFTUETutorialPagePassed(currentItem, "next_completed", requestSource);

				Words2UXTutorialActivity.this.finish();
			}
		});
		
		
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Does nothing on the last page. nextClicked is set before setCurrentItem because
				// the selection callback that reads it may run during that call.
				if (viewPager.getCurrentItem() < lastPageIndex) {
					nextClicked = true;
					viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
				}

			}
		});
		
	}
	
}
