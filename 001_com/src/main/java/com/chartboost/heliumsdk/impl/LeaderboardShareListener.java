/*
 * Forwards the sharing dialog's outcome to the React Native side as a leaderboardShareTaxonomy
 * event through the bridge's helper.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.words2.socialsharing.SharingListener;

public class LeaderboardShareListener implements SharingListener {
  public final RNLeaderboardBridge bridge;

  public LeaderboardShareListener(RNLeaderboardBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public void dialogCancelled() {
    // Cancelling sends the same event name with a null payload, so JavaScript listeners tell
    // cancellation apart by the missing taxonomy.
    bridge.mRNHelper.sendEvent("leaderboardShareTaxonomy", null);
  }

  @Override
  public void dialogItemSelected(String itemTaxonomy) {
    bridge.mRNHelper.sendEvent("leaderboardShareTaxonomy", itemTaxonomy);
  }
}
