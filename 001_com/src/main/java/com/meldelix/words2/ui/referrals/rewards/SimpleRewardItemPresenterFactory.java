/*
 * Injectable factory that builds a new SimpleRewardItemPresenter for each data item passed to
 * create().
 */
package com.meldelix.words2.ui.referrals.rewards;

import javax.inject.Inject;

public final class SimpleRewardItemPresenterFactory {
  @Inject
  public SimpleRewardItemPresenterFactory() {}

  public final SimpleRewardItemPresenter create(SimpleRewardItemData itemData) {
    return new SimpleRewardItemPresenter(itemData);
  }
}
