/*
 * Presenter for one simple reward row. It pairs a SimpleRewardItemData with
 * SimpleRewardItemViewHolder and returns that same data whenever the holder binds. AutoFactory
 * marks it for a factory that takes the data as an argument.
 */
package com.meldelix.words2.referrals.ui;

import com.google.auto.factory.AutoFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

@AutoFactory
public class SimpleRewardItemPresenter extends RecyclerViewPresenter<Void> implements SimpleRewardItemViewHolder.Presenter {

    SimpleRewardItemData itemData;

    @Inject
    public SimpleRewardItemPresenter(SimpleRewardItemData itemData) {
        super(SimpleRewardItemViewHolder.class);

        this.itemData = itemData;
    }

    @Override
    public SimpleRewardItemData getItemData() {
        return itemData;
    }
}
