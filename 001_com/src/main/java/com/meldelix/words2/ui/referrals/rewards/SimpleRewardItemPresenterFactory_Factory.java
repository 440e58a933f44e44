/*
 * Dagger provider for SimpleRewardItemPresenterFactory, held as a single enum constant.
 */
package com.meldelix.words2.ui.referrals.rewards;

import dagger.internal.Factory;

public enum SimpleRewardItemPresenterFactory_Factory implements Factory<SimpleRewardItemPresenterFactory> {
  INSTANCE;

  @Override
  public SimpleRewardItemPresenterFactory get() {
    // The enum constant is shared, but each get() returns a new factory.
    return new SimpleRewardItemPresenterFactory();
  }

  public static Factory<SimpleRewardItemPresenterFactory> create() {
    return INSTANCE;
  }
}
