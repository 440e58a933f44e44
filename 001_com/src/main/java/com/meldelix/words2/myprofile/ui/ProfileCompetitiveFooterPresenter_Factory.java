/*
 * create returns one shared factory, and its get builds a new ProfileCompetitiveFooterPresenter on
 * every call; the presenter has no dependencies to supply.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileCompetitiveFooterPresenter_Factory implements Factory<ProfileCompetitiveFooterPresenter> {
  private static final ProfileCompetitiveFooterPresenter_Factory instance = new ProfileCompetitiveFooterPresenter_Factory();

  @Override
  public final ProfileCompetitiveFooterPresenter get() {
    return new ProfileCompetitiveFooterPresenter();
  }

  public static Factory<ProfileCompetitiveFooterPresenter> create() {
      return instance;
  }
}
