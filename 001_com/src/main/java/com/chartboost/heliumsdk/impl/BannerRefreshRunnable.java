/*
 * Runnable that rebuilds an activity's banner ad views and then updates their visibility for the
 * current screen orientation and the stored placement.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.common.Words2UXBaseActivity;

public final class BannerRefreshRunnable implements Runnable {
  public final Words2UXBaseActivity activity;
  public final String placement;

  @Override
  public final void run() {
    Words2UXBaseActivity activity = this.activity;
    String placement = this.placement;
    // A finishing or destroyed activity is skipped, so no views are built on a screen that is
    // going away.
    if (!activity.isDestroyed() && !activity.isFinishing()) {
      activity.createBannerViews();
      activity.updateAllBannerAdViewsVisibility(activity.getResources().getConfiguration().orientation, placement);
    }
  }

  public BannerRefreshRunnable(Words2UXBaseActivity activity, String placement) {
    this.activity = activity;
    this.placement = placement;
  }
}
