/*
 * Holds the two head-to-head win counts for one recycler row and hands them to
 * HeadToHeadWinsViewHolder through its Presenter interface. The owner sets both counts before
 * binding; a count never set stays zero.
 */
package com.meldelix.words2.ui.theirprofile.headtoheadwins;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import javax.inject.Inject;

public class HeadToHeadWinsPresenter extends RecyclerViewPresenter<Void> implements HeadToHeadWinsViewHolder.Presenter {
    private int myWinsCount;
    private int theirWinsCount;

    @Inject
    public HeadToHeadWinsPresenter() {
        super(HeadToHeadWinsViewHolder.class);
    }

    public void setMyWinsCount(int count) {
        myWinsCount = count;
    }

    public void setTheirWinsCount(int count) {
        theirWinsCount = count;
    }

    @Override
    public int getMyWinsCount() {
        return myWinsCount;
    }

    @Override
    public int getTheirWinsCount() {
        return theirWinsCount;
    }
}
