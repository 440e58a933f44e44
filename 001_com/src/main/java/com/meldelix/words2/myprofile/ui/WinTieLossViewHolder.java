/*
 * Inflates the win_tie_loss_view_holder layout and, when bound, copies the presenter's three
 * counts into the bar view found at layout_bar.
 */
package com.meldelix.words2.myprofile.ui;

import android.view.ViewGroup;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class WinTieLossViewHolder extends ViewHolder<WinTieLossViewHolder.WinTieLossCounts> {

  @BindView(R.id.layout_bar)
  WTLBar mWTLBar;

  public WinTieLossViewHolder(ViewGroup parent) {
    super(parent, R.layout.win_tie_loss_view_holder);
  }

  @Override
  public void bindPresenterData(WinTieLossCounts presenter) {
    // The superclass binding runs before the counts are read.
    super.bindPresenterData(presenter);
    setWinsTiesLosses(presenter.getNumWins(), presenter.getNumTies(), presenter.getNumLosses());
  }

  private void setWinsTiesLosses(int wins, int ties, int losses) {
    // The counts are set on the bar before animateBar is called.
    mWTLBar.setWTL(wins, ties, losses);
    mWTLBar.animateBar();
  }

  /**
   * Read side of the counts, implemented by WinTieLossPresenter.
   */
  interface WinTieLossCounts {
    int getNumWins();

    int getNumTies();

    int getNumLosses();
  }
}
