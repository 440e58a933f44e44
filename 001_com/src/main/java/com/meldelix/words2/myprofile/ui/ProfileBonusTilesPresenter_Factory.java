/*
 * Supplies ProfileBonusTilesPresenter instances: create returns one shared factory, and both get
 * and newProfileBonusTilesPresenter build a fresh presenter on every call, so the factory never
 * reuses one.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileBonusTilesPresenter_Factory implements Factory<ProfileBonusTilesPresenter> {
  private static final ProfileBonusTilesPresenter_Factory instance = new ProfileBonusTilesPresenter_Factory();

  @Override
  public final ProfileBonusTilesPresenter get() {
    return new ProfileBonusTilesPresenter();
  }

  public static Factory<ProfileBonusTilesPresenter> create() {
      return instance;
  }

  public static ProfileBonusTilesPresenter newProfileBonusTilesPresenter() {
    return new ProfileBonusTilesPresenter();
  }
}
