package com.meldelix.wwf2.free;

import android.view.View;

import com.meldelix.words2.ui.friendslist.SlidingTabLayout;

/**
 * Click on a tab of a SlidingTabLayout: shows the pager page of that tab.
 */
public final class TabClickListener implements View.OnClickListener {
    private final SlidingTabLayout layout;

    public TabClickListener(SlidingTabLayout layout, byte unused) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        TabStrip tabStrip = SlidingTabLayout.getTabStrip(layout);
        // The clicked view is matched by identity against the strip's children. A click on any
        // other view does nothing.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            if (v == tabStrip.getChildAt(i)) {
                SlidingTabLayout.getViewPager(layout).setCurrentItem(i);
                return;
            }
        }
    }
}
