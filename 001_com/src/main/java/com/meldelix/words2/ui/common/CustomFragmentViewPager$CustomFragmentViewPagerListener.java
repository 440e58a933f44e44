package com.meldelix.words2.ui.common;

/**
 * Receives the flings that CustomFragmentViewPager detects while its own paging is disabled.
 */
public interface CustomFragmentViewPager$CustomFragmentViewPagerListener {
    /**
     * Called for a rightward drag.
     */
    void onViewPagerFlingLeft();

    /**
     * Called for a leftward drag.
     */
    void onViewPagerFlingRight();
}
