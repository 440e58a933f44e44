/*
 * Supplies TheirProfileBonusTilesPresenter for injection through one shared factory instance,
 * while get() builds a new presenter on every call.
 */
package com.meldelix.words2.theirprofile.ui;

import dagger.internal.Factory;

public final class TheirProfileBonusTilesPresenter_Factory implements Factory<TheirProfileBonusTilesPresenter> {
  private static final TheirProfileBonusTilesPresenter_Factory INSTANCE = new TheirProfileBonusTilesPresenter_Factory();

  @Override
  public TheirProfileBonusTilesPresenter get() {
    return new TheirProfileBonusTilesPresenter();
  }

  public static Factory<TheirProfileBonusTilesPresenter> create() {
    return INSTANCE;
  }
}
