/*
 * Shows one reward row with a name, a value, an optional icon and optional top and bottom
 * dividers. Each bind reads SimpleRewardItemData from the Presenter and sets every view from it.
 * When data is present, a recycled row therefore carries nothing over from its previous item.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class SimpleRewardItemViewHolder extends ViewHolder<SimpleRewardItemViewHolder.Presenter> {

    @BindView(R.id.simple_reward_item_icon)
    ImageView mItemIcon;

    @BindView(R.id.simple_reward_item_name)
    TextView mItemName;

    @BindView(R.id.simple_reward_item_value)
    TextView mItemValue;

    @BindView(R.id.simple_reward_item_top_divider)
    View mTopDivider;

    @BindView(R.id.simple_reward_item_bottom_divider)
    View mBottomDivider;

    public SimpleRewardItemViewHolder(ViewGroup root) {
        super(root, R.layout.simple_reward_item_viewholder);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        SimpleRewardItemData itemData = presenter.getItemData();

        if (itemData != null) {
            mItemName.setText(itemData.itemName());
            mItemValue.setText(itemData.itemValue());
            // -1 is the builder's default, so data built without an icon hides the view and clears
            // its background. Any other value is applied as a drawable resource to the icon's
            // background, not to its image.
            if (itemData.itemIcon() == -1) {
                mItemIcon.setVisibility(View.GONE);
                mItemIcon.setBackground(null);
            } else {
                mItemIcon.setVisibility(View.VISIBLE);
                mItemIcon.setBackgroundResource(itemData.itemIcon());
            }
            mTopDivider.setVisibility(itemData.shouldShowTopDivider() ? View.VISIBLE : View.GONE);
            mBottomDivider.setVisibility(itemData.shouldShowBottomDivider() ? View.VISIBLE : View.GONE);
        }

    }

    public interface Presenter {
        SimpleRewardItemData getItemData();
    }
}
