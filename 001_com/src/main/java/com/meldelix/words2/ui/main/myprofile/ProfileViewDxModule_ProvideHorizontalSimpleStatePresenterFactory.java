/*
 * Dagger factory for the simple_stat_horizontal binding. get delegates to the module, which builds
 * a new HORIZONTAL SimpleStatPresenter each time, so callers never share one. A null result would
 * fail the checkNotNull with its fixed message.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory implements Factory<SimpleStatPresenter> {
  private final ProfileViewDxModule module;

  public ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory(ProfileViewDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SimpleStatPresenter get() {
    return Preconditions.checkNotNull(
        module.provideHorizontalSimpleStatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleStatPresenter> create(ProfileViewDxModule module) {
    return new ProfileViewDxModule_ProvideHorizontalSimpleStatePresenterFactory(module);
  }
}
