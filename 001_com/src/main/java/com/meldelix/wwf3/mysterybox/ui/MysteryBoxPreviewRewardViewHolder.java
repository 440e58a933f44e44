/*
 * Binds one preview reward row: a quantity line, an icon and a plural title, all read from the
 * Presenter when bindPresenter runs.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.PluralsRes;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;

public class MysteryBoxPreviewRewardViewHolder extends ViewHolder<MysteryBoxPreviewRewardViewHolder.Presenter> {

    /**
     * MysteryBoxPreviewRewardPresenter implements this; getNameText must return a plurals resource
     * because the title is built with getQuantityString.
     */
    interface Presenter {
        @PluralsRes
        int getNameText();
        @DrawableRes
        int getImageResource();
        int getMin();
        int getMax();
    }

    @BindView(R.id.mystery_box_preview_reward_quantity)
    TextView mQuantity;

    @BindView(R.id.mystery_box_preview_reward_image)
    ImageView mImage;

    @BindView(R.id.mystery_box_preview_reward_title)
    TextView mTitle;

    public MysteryBoxPreviewRewardViewHolder(ViewGroup parent) {
        super(parent, R.layout.mystery_box_preview_reward_viewholder);
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);
        mQuantity.setText(getQuantityText());
        mImage.setImageResource(mPresenter.getImageResource());
        // The maximum picks the plural form, so in English a 1 to 1 reward reads singular while 1
        // to 3 reads plural.
        mTitle.setText(getContext().getResources().getQuantityString(mPresenter.getNameText(), mPresenter.getMax()));
    }

    /**
     * Equal bounds give the single number, e.g. 5 and 5 give "5"; a min below max fills the range
     * format with both values, e.g. 10 and 50; a min above max returns an empty string.
     */
    public String getQuantityText() {
        int min = mPresenter.getMin();
        int max = mPresenter.getMax();
        String quantityText = "";
        if (min == max) {
            quantityText += min;
        } else if (min < max) {
            quantityText = getContext().getString(R.string.mystery_box_reward_preview_quantity_range, min, max);
        }
        return quantityText;
    }
}
