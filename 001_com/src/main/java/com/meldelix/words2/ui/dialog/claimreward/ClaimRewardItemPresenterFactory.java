/*
 * Injectable factory that wraps a ClaimRewardItemData in a new ClaimRewardItemPresenter, one per
 * create call.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import javax.inject.Inject;

public final class ClaimRewardItemPresenterFactory {
  @Inject
  public ClaimRewardItemPresenterFactory(){}
  public final ClaimRewardItemPresenter create(ClaimRewardItemData data) {
    return new ClaimRewardItemPresenter(data);
  }
}
