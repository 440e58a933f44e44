/*
 * One-shot global-layout listener that adapts the tablet screen once views are measured. It
 * records the rail height. In portrait it hides the side layout, and in landscape it refreshes the
 * attached create and history fragments. It then sizes the side header to the header's measured
 * height, processes launch intent extras and unregisters itself.
 */
package com.meldelix.words2.ui.main;

import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.common.utils.UIUtils;

final class Words2UXActivity$50 implements ViewTreeObserver.OnGlobalLayoutListener {
  final Words2UXActivity activity;

  Words2UXActivity$50(final Words2UXActivity word2UXActivity) {
    this.activity = word2UXActivity;
  }

  public final void onGlobalLayout() {
    activity.railHeight = activity.tabletHeader.getLayoutParams().height;
    // Orientation 1 is portrait and 2 is landscape; any other value changes neither branch.
    if (activity.getResources().getConfiguration().orientation == 1) {
      if (activity.tabletSideLayout != null) {
        activity.tabletSideLayout.setVisibility(View.GONE);
      }
      activity.tabletHeader.onOrientationChange(true);
    } else if (activity.getResources().getConfiguration().orientation == 2) {
      if (activity.tabletCreateFragment != null && activity.tabletCreateFragment.isAdded()) {
        activity.tabletCreateFragment.setTabletRailBackgroundColor();
        activity.tabletCreateFragment.onEnterFragment();
      }
      if (activity.wordHistoryFragment != null && activity.wordHistoryFragment.isAdded()) {
        // -1 as an ARGB int is opaque white.
        activity.wordHistoryFragment.setBackgroundColor(-1);
      }
      activity.tabletHeader.onOrientationChange(false);
    }
    // Runs after layout, so getHeight returns the measured header height rather than 0.
    activity.tabletSideHeader.getLayoutParams().height = activity.tabletHeader.getHeight();
    if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
      activity.processIntent(activity.getIntent());
    }
    // Unregistering from the side pager's observer stops later layout passes from processing the
    // intent again.
    UIUtils.removeOnGlobalLayoutListener(activity.tabletSidePager.getViewTreeObserver(), this);
  }
}
