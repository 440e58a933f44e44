/*
 * Dagger factory for SimpleRewardItemPresenter that takes the row data from a provider rather than
 * from a caller. Each get call asks the provider for data and wraps it in a new presenter.
 */
package com.meldelix.words2.referrals.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleRewardItemPresenter_Factory implements Factory<SimpleRewardItemPresenter> {
  private final Provider<SimpleRewardItemData> itemDataProvider;

  public SimpleRewardItemPresenter_Factory(Provider<SimpleRewardItemData> itemDataProvider) {  
    this.itemDataProvider = itemDataProvider;
  }

  @Override
  public SimpleRewardItemPresenter get() {  
    return new SimpleRewardItemPresenter(itemDataProvider.get());
  }

  public static Factory<SimpleRewardItemPresenter> create(Provider<SimpleRewardItemData> itemDataProvider) {  
    return new SimpleRewardItemPresenter_Factory(itemDataProvider);
  }
}
