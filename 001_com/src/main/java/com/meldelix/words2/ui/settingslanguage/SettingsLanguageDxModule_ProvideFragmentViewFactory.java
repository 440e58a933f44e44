/*
 * Dagger factory that returns the module's FragmentView. Every call gives the same instance,
 * because the module holds it in one field. A null value fails checkNotNull with a
 * NullPointerException.
 */
package com.meldelix.words2.ui.settingslanguage;

import com.meldelix.words2.presenter.FragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsLanguageDxModule_ProvideFragmentViewFactory implements Factory<FragmentView> {
  private final SettingsLanguageDxModule module;

  public SettingsLanguageDxModule_ProvideFragmentViewFactory(SettingsLanguageDxModule module) {
    assert module != null;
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
