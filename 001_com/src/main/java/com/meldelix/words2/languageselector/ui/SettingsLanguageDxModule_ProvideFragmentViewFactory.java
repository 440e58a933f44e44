/*
 * Exposes the module's stored FragmentView through a Factory; get checks the value for null on
 * each call and throws a NullPointerException with the message below, so a module built with a
 * null view fails on first use rather than at construction.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.wwf3.base.fragmentmvp.FragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsLanguageDxModule_ProvideFragmentViewFactory
    implements Factory<FragmentView> {
  private final SettingsLanguageDxModule module;

  public SettingsLanguageDxModule_ProvideFragmentViewFactory(SettingsLanguageDxModule module) {
    this.module = module;
  }

  @Override
  public FragmentView get() {
    return Preconditions.checkNotNull(
        module.provideFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentView> create(SettingsLanguageDxModule module) {
    return new SettingsLanguageDxModule_ProvideFragmentViewFactory(module);
  }
}
