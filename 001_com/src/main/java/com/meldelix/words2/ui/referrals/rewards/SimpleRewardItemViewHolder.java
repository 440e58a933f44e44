/*
 * Row view for a reward item; each bind copies the presenter's data into the name, value, icon and
 * divider views bound from simple_reward_item_viewholder.
 */
package com.meldelix.words2.ui.referrals.rewards;


import com.meldelix.words2.referrals.ui.SimpleRewardItemData;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class SimpleRewardItemViewHolder extends ViewHolder<SimpleRewardItemViewHolder.Presenter>
{
    public interface Presenter
    {
        SimpleRewardItemData getItemData();
    }

    @BindView(R.id.textview_reward_item_name)
    TextView mItemName;

    @BindView(R.id.textview_reward_item_value)
    TextView mItemValue;

    @BindView(R.id.imageview_reward_item_icon)
    ImageView mItemIcon;

    @BindView(R.id.reward_item_top_divider)
    View mTopDivider;

    @BindView(R.id.reward_item_bottom_divider)
    View mBottomDivider;

    public SimpleRewardItemViewHolder(ViewGroup parent)
    {
        super(parent, R.layout.simple_reward_item_viewholder);
    }

    @Override
    public void bindPresenterData(Presenter presenter)
    {
        super.bindPresenterData(presenter);
        // If the presenter returns null, nothing below runs, so every view keeps what it showed
        // before.
        SimpleRewardItemData itemData = presenter.getItemData();

        if (itemData != null) {

            mItemName.setText(itemData.itemName());
            mItemValue.setText(itemData.itemValue());

            // An icon of -1 means no icon: the view is hidden and its background cleared, so a
            // reused holder drops any drawable left from an earlier bind.
            if (itemData.itemIcon() == -1) {
                mItemIcon.setVisibility(View.GONE);
                mItemIcon.setBackground(null);
            } else {
                mItemIcon.setVisibility(View.VISIBLE);
                // The icon is drawn as the view's background, not as its image source.
                mItemIcon.setBackgroundResource(itemData.itemIcon());
            }

            // A divider that is turned off is GONE rather than INVISIBLE, so it takes no space in
            // the row.
            mTopDivider.setVisibility(itemData.shouldShowTopDivider() ? View.VISIBLE : View.GONE);
            mBottomDivider.setVisibility(itemData.shouldShowBottomDivider() ? View.VISIBLE : View.GONE);
        }
    }
}
