/*
 * Creates ProfileLineGraphPresenter for injection. One factory instance is shared, but get() and
 * newProfileLineGraphPresenter() each return a new presenter.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileLineGraphPresenter_Factory
    implements Factory<ProfileLineGraphPresenter> {
  private static final ProfileLineGraphPresenter_Factory INSTANCE = new ProfileLineGraphPresenter_Factory();

  @Override
  public ProfileLineGraphPresenter get() {
    return new ProfileLineGraphPresenter();
  }

  public static Factory<ProfileLineGraphPresenter> create() {
    return INSTANCE;
  }

  public static ProfileLineGraphPresenter newProfileLineGraphPresenter() {
    return new ProfileLineGraphPresenter();
  }
}
