/*
 * Wraps the module's provideActivity call as a Factory; each get asks the module again, and a null
 * result, such as when the fragment's getActivity returns null, fails at once with a
 * NullPointerException carrying the message below.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsLanguageDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final SettingsLanguageDxModule module;

  public SettingsLanguageDxModule_ProvideActivityFactory(SettingsLanguageDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(SettingsLanguageDxModule module) {
    return new SettingsLanguageDxModule_ProvideActivityFactory(module);
  }
}
