/*
 * Hosts a single house ad. onCreate loads a fragment that is built by reflection from the class
 * passed in the intent, and the ad is counted only when that construction succeeds. onDestroy
 * tells the house-ads manager that the ad closed, so the manager can accept the next one.
 */
package com.meldelix.words2.ui.ads;

import android.os.Bundle;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;

public class Words2HouseAdActivity extends Words2UXBaseActivity {
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.loadInitialFragment();
  }

  protected Words2UXBaseFragment newFragment() {
    Class fragmentClass = (Class)this.getIntent().getSerializableExtra(Words2HouseAdsManager.displayerExtraKey);
    Words2UXBaseFragment newFragment = null;

    try {
      // A null extra (which causes a NullPointerException here) or a class that cannot be
      // instantiated or cast is reported through caughtException. The activity then finishes and
      // this method returns null, and no ad is counted.
      newFragment = (Words2UXBaseFragment)fragmentClass.newInstance();
      Words2ZTrackHelper.getInstance().countHouseAds();
    } catch (Exception e) {
      Words2Application.getInstance().caughtException(e);
      this.finish();
    }

    return newFragment;
  }

  public void onDestroy() {
    Words2Application.getInstance().getHouseAdsManager().onAdClosed();
    super.onDestroy();
  }
}
