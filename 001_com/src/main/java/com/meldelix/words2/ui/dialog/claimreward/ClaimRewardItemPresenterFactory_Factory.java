/*
 * Dagger Factory for ClaimRewardItemPresenterFactory held as a single enum constant; create()
 * returns that constant, and get() builds a new factory on each call.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import dagger.internal.Factory;

public enum ClaimRewardItemPresenterFactory_Factory implements Factory<ClaimRewardItemPresenterFactory> {
  INSTANCE;

  @Override
  public ClaimRewardItemPresenterFactory get() {
    return new ClaimRewardItemPresenterFactory();
  }

  public static Factory<ClaimRewardItemPresenterFactory> create() {
    return INSTANCE;
  }
}
