/*
 * Presenter for one reward row that keeps the row's data and hands it to
 * SimpleRewardItemViewHolder through that holder's Presenter interface.
 */
package com.meldelix.words2.ui.referrals.rewards;


import com.meldelix.words2.referrals.ui.SimpleRewardItemData;
import com.google.auto.factory.AutoFactory;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

@AutoFactory
public class SimpleRewardItemPresenter extends RecyclerViewPresenter<Void> implements SimpleRewardItemViewHolder.Presenter
{
    /**
     * Set once in the constructor and read by the view holder on each bind through getItemData().
     */
    SimpleRewardItemData itemData;

    @Inject
    public SimpleRewardItemPresenter(SimpleRewardItemData itemData)
    {
        super(SimpleRewardItemViewHolder.class);
        this.itemData = itemData;
    }

    @Override
    public SimpleRewardItemData getItemData()
    {
        return itemData;
    }
}
