/*
 * Row view holder for a claim-reward item: the constructor inflates the row layout, and
 * bindPresenterData copies the presenter's ClaimRewardItemData into the icon and caption views.
 */
package com.meldelix.words2.ui.dialog.claimreward;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

public class ClaimRewardItemViewHolder extends ViewHolder<ClaimRewardItemViewHolder$Presenter> {

  @BindView(R.id.claim_reward_item_icon)
  ImageView mItemIcon;

  @BindView(R.id.claim_reward_item_caption)
  TextView mItemCaption;

  public ClaimRewardItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.claim_reward_item_viewholder);
  }

  @Override
  public void bindPresenterData(ClaimRewardItemViewHolder$Presenter p) {
    super.bindPresenterData(p);

    ClaimRewardItemData mData = p.getData();
    // With null data neither view is updated, so a recycled holder keeps whatever icon and caption
    // it showed before.
    if (mData != null) {
      mItemIcon.setImageResource(mData.rewardItemIconResource());
      mItemCaption.setText(mData.rewardItemCaption());
    }
  }
}
