/*
 * Dagger factory that returns SettingsLanguageDxModule.provideActivity() on each get(). A null
 * result is rejected with a NullPointerException that carries the given message.
 */
package com.meldelix.words2.ui.settingslanguage;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsLanguageDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final SettingsLanguageDxModule module;

  public SettingsLanguageDxModule_ProvideActivityFactory(SettingsLanguageDxModule module) {
    // The assert is checked only when assertions are enabled.
    assert module != null;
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
