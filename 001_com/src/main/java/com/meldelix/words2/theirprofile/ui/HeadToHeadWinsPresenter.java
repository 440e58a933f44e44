package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * Holds the two head-to-head win counts for the wins row; both stay 0 until they are set.
 */
public class HeadToHeadWinsPresenter extends RecyclerViewPresenter<Void> implements HeadToHeadWinsViewHolder.Presenter
{
    private int myWinsCount;
    private int theirWinsCount;

    @Inject
    public HeadToHeadWinsPresenter()
    {
        super(HeadToHeadWinsViewHolder.class);
    }

    /**
     * Set the number of times the local player has won against the current opponent.
     * @param winsCount number of wins of the local player.
     */
    public void setMyWinsCount(final int winsCount)
    {
        myWinsCount = winsCount;
    }

    /**
     * Set the number of times the opponent has won against the local user.
     * @param winsCount number of wins of the opponent.
     */
    public void setTheirWinsCount(final int winsCount)
    {
        theirWinsCount = winsCount;
    }

    @Override
    public int getMyWinsCount()
    {
        return myWinsCount;
    }

    @Override
    public int getTheirWinsCount()
    {
        return theirWinsCount;
    }
}
