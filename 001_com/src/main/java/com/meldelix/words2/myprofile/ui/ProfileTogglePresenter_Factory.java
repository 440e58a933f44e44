/*
 * Creates ProfileTogglePresenter for injection. One factory instance serves every request, but
 * each get() or newProfileTogglePresenter() call builds a fresh presenter with its default
 * typefaces and selectedToggle 0.
 */
package com.meldelix.words2.myprofile.ui;

import dagger.internal.Factory;

public final class ProfileTogglePresenter_Factory implements Factory<ProfileTogglePresenter> {
  private static final ProfileTogglePresenter_Factory INSTANCE = new ProfileTogglePresenter_Factory();

  @Override
  public ProfileTogglePresenter get() {
    return new ProfileTogglePresenter();
  }

  public static Factory<ProfileTogglePresenter> create() {
    return INSTANCE;
  }

  public static ProfileTogglePresenter newProfileTogglePresenter() {
    return new ProfileTogglePresenter();
  }
}
