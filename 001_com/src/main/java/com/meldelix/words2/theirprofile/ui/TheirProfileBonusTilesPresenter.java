/*
 * Holds the bonus tiles data for the row. getData returns null until setData is called, and the
 * view holder skips binding in that case.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class TheirProfileBonusTilesPresenter extends RecyclerViewPresenter<Void> implements TheirProfileBonusTilesViewHolder.Presenter {
  TheirProfileBonusTilesData data;

  @Inject
  public TheirProfileBonusTilesPresenter() {
    super(TheirProfileBonusTilesViewHolder.class);
  }

  public void setData(TheirProfileBonusTilesData data) {
    this.data = data;
  }
  @Override
  public TheirProfileBonusTilesData getData() {
    return data;
  }
}
