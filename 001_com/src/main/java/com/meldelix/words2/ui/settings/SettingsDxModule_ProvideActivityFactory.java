/*
 * Dagger factory for the activity binding. Each get calls SettingsDxModule.provideActivity and
 * passes the result through Preconditions.checkNotNull, so a null activity throws
 * NullPointerException instead of being injected.
 */
package com.meldelix.words2.ui.settings;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideActivityFactory
        implements Factory<Words2UXBaseActivity> {
  private final SettingsDxModule module;

  public SettingsDxModule_ProvideActivityFactory(SettingsDxModule module) {
    // This check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(SettingsDxModule module) {
    return new SettingsDxModule_ProvideActivityFactory(module);
  }
}
