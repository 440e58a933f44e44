/*
 * Dagger factory for InProgressTilesetsHeader, which needs no dependencies. get() and the static
 * builder both return a new header on each call.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.wwf2.free.InProgressTilesetsHeader;

import dagger.internal.Factory;

public final class TilesetsInProgressHeaderPresenter_Factory implements Factory<InProgressTilesetsHeader> {
  /**
   * The factory holds no state, so create() hands out this one shared instance.
   */
  private static final TilesetsInProgressHeaderPresenter_Factory INSTANCE = new TilesetsInProgressHeaderPresenter_Factory();

  @Override
  public InProgressTilesetsHeader get() {
    return new InProgressTilesetsHeader();
  }

  public static Factory<InProgressTilesetsHeader> create() {
    return INSTANCE;
  }

  public static InProgressTilesetsHeader newTilesetsInProgressHeaderPresenter() {
    return new InProgressTilesetsHeader();
  }
}
