/*
 * Supplies ClaimRewardItemPresenterFactory objects to the Dagger graph. The factory has no
 * dependencies, so one shared instance serves every caller, while each get still builds a new
 * ClaimRewardItemPresenterFactory.
 */
package com.meldelix.words2.referrals.ui;

import dagger.internal.Factory;

public final class ClaimRewardItemPresenterFactory_Factory implements Factory<ClaimRewardItemPresenterFactory> {
  /**
   * Safe to share because it holds no state.
   */
  private static final ClaimRewardItemPresenterFactory_Factory INSTANCE = new ClaimRewardItemPresenterFactory_Factory();

  @Override
  public final ClaimRewardItemPresenterFactory get() {
    return new ClaimRewardItemPresenterFactory();
  }

  public static Factory<ClaimRewardItemPresenterFactory> create() {
    return INSTANCE;
  }
}
