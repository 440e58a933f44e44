package com.meldelix.wwf2.free;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.meldelix.words2.ui.friendslist.SlidingTabLayout;

/**
 * Listens to the pager of a SlidingTabLayout: keeps the indicator and the scroll position with the
 * pages, marks the selected tab (state and typeface), and passes every event on to the listener
 * set with SlidingTabLayout.setOnPageChangeListener.
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private final SlidingTabLayout layout;
    /**
     * Starts at 0, which is ViewPager.SCROLL_STATE_IDLE. It holds the last state the pager
     * reported.
     */
    private int scrollState;

    public TabPageChangeListener(SlidingTabLayout layout, byte unused) {
        this.layout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabStrip tabStrip = SlidingTabLayout.getTabStrip(layout);
        int tabCount = tabStrip.getChildCount();
        // A position outside the strip skips the indicator and scroll steps. The outer listener
        // below still gets the event.
        if (tabCount != 0 && position >= 0 && position < tabCount) {
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            View tab = tabStrip.getChildAt(position);
            // Example: a 200 px wide tab at offset 0.25 scrolls the layout 50 px past that tab's
            // start.
            int offset = (tab != null) ? (int) (positionOffset * tab.getWidth()) : 0;
            SlidingTabLayout.scrollToTab(layout, position, offset);
        }
        // The outer listener is looked up on each event, so one set later still gets the events
        // that follow.
        ViewPager.OnPageChangeListener listener = SlidingTabLayout.getPageChangeListener(layout);
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        ViewPager.OnPageChangeListener listener = SlidingTabLayout.getPageChangeListener(layout);
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        TabStrip tabStrip = SlidingTabLayout.getTabStrip(layout);
        // A tap on a tab moves the pager without scroll events: the indicator is put in place here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            tabStrip.onViewPagerPageChanged(position, 0.0F);
            SlidingTabLayout.scrollToTab(layout, position, 0);
        }
        // Every tab is updated, so exactly one tab (the one at position) ends up selected and
        // styled as selected.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setSelected(position == i);
            SlidingTabLayout.applyTabTypeface(layout, tab, position == i);
        }
        ViewPager.OnPageChangeListener listener = SlidingTabLayout.getPageChangeListener(layout);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
