/*
 * Presenter for one reward row in a RecyclerView: it registers ClaimRewardItemViewHolder as the
 * holder class for its row and hands its ClaimRewardItemData to that holder through getData.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import com.google.auto.factory.AutoFactory;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

@AutoFactory
public class ClaimRewardItemPresenter extends RecyclerViewPresenter<Void> implements ClaimRewardItemViewHolder$Presenter {

  /**
   * May be null; the view holder then leaves the row's views untouched.
   */
  ClaimRewardItemData mData;

  public ClaimRewardItemPresenter(ClaimRewardItemData data) {
    super(ClaimRewardItemViewHolder.class);

    mData = data;
  }

  @Override
  public ClaimRewardItemData getData() {
    return mData;
  }
}
