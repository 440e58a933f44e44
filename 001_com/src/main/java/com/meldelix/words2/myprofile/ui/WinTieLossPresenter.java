/*
 * Holds the three counts given to setWinTiesLosses and serves them through WinTieLossCounts, which
 * WinTieLossViewHolder reads when it binds. The super call links this presenter to that holder
 * class.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class WinTieLossPresenter extends RecyclerViewPresenter<Void> implements WinTieLossViewHolder.WinTieLossCounts {

  private int winCount;
  private int tieCount;
  private int lossCount;

  @Inject
  WinTieLossPresenter() {
    super(WinTieLossViewHolder.class);
  }

  /**
   * Only stores the counts; the holder sees them the next time bindPresenterData runs.
   */
  public void setWinTiesLosses(int wins, int ties, int losses) {
    winCount = wins;
    tieCount = ties;
    lossCount = losses;
  }

  @Override
  public int getNumWins() {
    return winCount;
  }

  @Override
  public int getNumTies() {
    return tieCount;
  }

  @Override
  public int getNumLosses() {
    return lossCount;
  }

}
