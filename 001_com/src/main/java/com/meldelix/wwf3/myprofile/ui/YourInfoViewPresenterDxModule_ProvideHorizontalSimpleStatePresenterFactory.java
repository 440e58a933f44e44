/*
 * Supplies a horizontal SimpleStatPresenter by calling the module on each get(). The module method
 * builds a new object per call, so every get() returns a distinct presenter. A null result would
 * throw NullPointerException with the message shown.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YourInfoViewPresenterDxModule_ProvideHorizontalSimpleStatePresenterFactory implements Factory<SimpleStatPresenter> {
  private final YourInfoViewPresenterDxModule module;

  public YourInfoViewPresenterDxModule_ProvideHorizontalSimpleStatePresenterFactory(YourInfoViewPresenterDxModule module) {
    this.module = module;
  }

  @Override
  public final SimpleStatPresenter get() {
    return Preconditions.checkNotNull(module.provideHorizontalSimpleStatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleStatPresenter> create(YourInfoViewPresenterDxModule module) {
    return new YourInfoViewPresenterDxModule_ProvideHorizontalSimpleStatePresenterFactory(module);
  }
}
