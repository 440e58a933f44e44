/*
 * Runnable that stops the pull-to-refresh spinner on a feed fragment by setting its swipe layout's
 * refreshing state to false.
 */
package com.chartboost.heliumsdk.impl;

import com.appboy.ui.AppboyFeedFragment;

public final class FeedSwipeStopRunnable implements Runnable {
  public final AppboyFeedFragment feedFragment;

  @Override
  public final void run() {
    this.feedFragment.mFeedSwipeLayout.setRefreshing(false);
  }

  public FeedSwipeStopRunnable(AppboyFeedFragment feedFragment) {
    this.feedFragment = feedFragment;
  }
}
