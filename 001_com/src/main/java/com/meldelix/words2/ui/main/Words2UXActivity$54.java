/*
 * Page-change listener for the main pager that moves the nav indicator while scrolling and, on
 * selection, updates the active tab and tracking timer and logs how the page was reached.
 */
package com.meldelix.words2.ui.main;

import android.support.v4.view.ViewPager;

final class Words2UXActivity$54 extends ViewPager.SimpleOnPageChangeListener {
  final Words2UXActivity activity;

  Words2UXActivity$54(final Words2UXActivity word2UXActivity) {
    super();
    this.activity = word2UXActivity;
  }

  public final void onPageScrollStateChanged(final int state) {
  }

  public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    activity.repositionNavIndicator(position, positionOffset);
  }

  public final void onPageSelected(final int position) {
    activity.setActiveTab(position);
    activity.toggleZTrackTimer(position);
    // Both flags are one-shot: a tab tap logs "tapped" and an internal change logs nothing, each
    // clearing its own flag, and anything else counts as "swiped"; if both are set, only
    // navigatedByTab is cleared.
    if (activity.navigatedByTab) {
      activity.zTrackNavigation(position, "tapped");
      activity.navigatedByTab = false;
    } else if (activity.pagerChangingInternally) {
      activity.pagerChangingInternally = false;
    } else {
      activity.zTrackNavigation(position, "swiped");
    }
  }
}
