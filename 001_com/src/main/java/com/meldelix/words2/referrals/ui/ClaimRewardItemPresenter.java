/*
 * Wraps one ClaimRewardItemData as a RecyclerView item. The view-holder class passed to the
 * superclass selects how the adapter renders it, and getData hands the stored item to that holder.
 */
package com.meldelix.words2.referrals.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

@AutoFactory
public class ClaimRewardItemPresenter extends RecyclerViewPresenter<Void> implements ClaimRewardItemViewHolder.Presenter {

  ClaimRewardItemData itemData;

  public ClaimRewardItemPresenter(ClaimRewardItemData itemData) {
    super(ClaimRewardItemViewHolder.class);
    this.itemData = itemData;
  }

  @Override
  public ClaimRewardItemData getData() {
    return itemData;
  }
}
