/*
 * Dagger-injectable factory that creates a ClaimRewardItemPresenter from one reward item.
 */
package com.meldelix.words2.referrals.ui;

import javax.inject.Inject;

public final class ClaimRewardItemPresenterFactory {

  @Inject
  public ClaimRewardItemPresenterFactory() {
  }

  public final ClaimRewardItemPresenter create(ClaimRewardItemData itemData){
    return new ClaimRewardItemPresenter(itemData);
  }
}
