/*
 * Shows one claimable reward as an icon and caption in a list row. The constructor inflates the
 * row layout, and each bind takes a ClaimRewardItemData from the Presenter and copies its icon
 * resource and caption into the two bound views.
 */
package com.meldelix.words2.referrals.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class ClaimRewardItemViewHolder extends ViewHolder<ClaimRewardItemViewHolder.Presenter> {

    @BindView(2131427677)
    TextView mItemCaption;

    @BindView(2131427678)
    ImageView mItemIcon;

    public ClaimRewardItemViewHolder(ViewGroup root) {
        super(root, R.layout.claim_reward_item_viewholder);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        ClaimRewardItemData rewardItemData = presenter.getData();

        // When the data is null, neither view is touched here, so both keep whatever they last
        // showed.
        if (rewardItemData != null) {
            mItemIcon.setImageResource(rewardItemData.rewardItemIconResource());
            mItemCaption.setText(rewardItemData.rewardItemCaption());
        }

    }

    public interface Presenter {
        ClaimRewardItemData getData();
    }
}
