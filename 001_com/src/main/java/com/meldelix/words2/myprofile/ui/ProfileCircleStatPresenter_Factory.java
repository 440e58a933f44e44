/*
 * create returns one shared factory, whose get builds a new ProfileCircleStatPresenter on every
 * call, with nothing to inject.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileCircleStatPresenter_Factory implements Factory<ProfileCircleStatPresenter> {
  private static final ProfileCircleStatPresenter_Factory instance = new ProfileCircleStatPresenter_Factory();

  @Override
  public final ProfileCircleStatPresenter get() {
    return new ProfileCircleStatPresenter();
  }

  public static Factory<ProfileCircleStatPresenter> create() {
      return instance;
  }
}
