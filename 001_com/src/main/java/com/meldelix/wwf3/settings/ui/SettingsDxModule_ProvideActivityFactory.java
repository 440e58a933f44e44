/*
 * Exposes SettingsDxModule.provideActivity() as a Factory and calls the module on each get().
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideActivityFactory(SettingsDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity, as when the fragment view is not attached, makes get() throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(SettingsDxModule module) {
    return new SettingsDxModule_ProvideActivityFactory(module);
  }
}
