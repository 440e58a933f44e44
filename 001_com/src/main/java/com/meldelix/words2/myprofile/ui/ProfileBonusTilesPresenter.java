/*
 * Holds four bonus-tile counts and hands them to ProfileBonusTilesViewHolder, whose class it
 * registers with the base presenter. Callers set the counts through the setters, and the holder
 * reads them through the BonusTileData getters when it binds. Any count never set reads as 0.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class ProfileBonusTilesPresenter extends RecyclerViewPresenter<Void>
    implements ProfileBonusTilesViewHolder.BonusTileData {
  /**
   * The holder scales each bar by value/100, so 100 fills the usable width.
   */
  private int doubleLetterTarget;
  private int tripleLetterTarget;
  private int doubleWordTarget;
  private int tripleWordTarget;

  @Inject
  ProfileBonusTilesPresenter() {
    super(ProfileBonusTilesViewHolder.class);
  }

  public void setDoubleLetterTarget(int doubleLetterTarget) {
    this.doubleLetterTarget = doubleLetterTarget;
  }

  public void setTripleLetterTarget(int tripleLetterTarget) {
    this.tripleLetterTarget = tripleLetterTarget;
  }

  public void setDoubleWordTarget(int doubleWordTarget) {
    this.doubleWordTarget = doubleWordTarget;
  }

  public void setTripleWordTarget(int tripleWordTarget) {
    this.tripleWordTarget = tripleWordTarget;
  }

  @Override
  public int getDoubleLetterTarget() {
    return doubleLetterTarget;
  }

  @Override
  public int getTripleLetterTarget() {
    return tripleLetterTarget;
  }

  @Override
  public int getDoubleWordTarget() {
    return doubleWordTarget;
  }

  @Override
  public int getTripleWordTarget() {
    return tripleWordTarget;
  }


}
