/*
 * Presenter holding win, tie and loss counts for the bar row and exposing them through
 * WinTieLossData. All three counts are 0 until setWinTiesLosses is called, and no range checks are
 * made. It uses Void as its interactor type.
 */
package com.meldelix.words2.ui.main.myprofile.wintielossbar;


import com.meldelix.words2.myprofile.ui.WinTieLossViewHolder;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf2.free.WinTieLossData;

import javax.inject.Inject;

public class WinTieLossPresenter extends RecyclerViewPresenter<Void> implements WinTieLossData {
    private int numWins;
    private int numTies;
    private int numLosses;

    @Inject
    WinTieLossPresenter() {
        super(WinTieLossViewHolder.class);
    }

    public void setWinTiesLosses(int numWins, int numTies, int numLosses) {
        this.numWins = numWins;
        this.numTies = numTies;
        this.numLosses = numLosses;
    }

    @Override
    public int getNumWins() {
        return numWins;
    }

    @Override
    public int getNumTies() {
        return numTies;
    }

    @Override
    public int getNumLosses() {
        return numLosses;
    }
}
