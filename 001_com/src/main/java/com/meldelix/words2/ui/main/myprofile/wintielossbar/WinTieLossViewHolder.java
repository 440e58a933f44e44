/*
 * Binds a win/tie/loss bar row: each bind pushes the three counts from the data into the WTLBar
 * view and then starts its animation.
 */
package com.meldelix.words2.ui.main.myprofile.wintielossbar;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.ui.main.myprofile.WTLBar;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.WinTieLossData;

public class WinTieLossViewHolder extends ViewHolder<WinTieLossData> {
    @BindView(R.id.layout_bar)
    WTLBar mWTLBar;

    public WinTieLossViewHolder(ViewGroup parent) {
        super(parent, R.layout.win_tie_loss_view_holder);
    }

    @Override
    public void bindPresenterData(final WinTieLossData data) {
        super.bindPresenterData(data);
        setWinsTiesLosses(data.getNumWins(), data.getNumTies(), data.getNumLosses());
    }

    private void setWinsTiesLosses(int wins, int ties, int losses) {
        // The counts are set first, so animateBar is always called after the bar holds this bind's
        // values.
        mWTLBar.setWTL(wins, ties, losses);
        mWTLBar.animateBar();
    }
}
