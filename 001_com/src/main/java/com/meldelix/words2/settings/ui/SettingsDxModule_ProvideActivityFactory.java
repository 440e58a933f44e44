/*
 * Dagger factory that asks SettingsDxModule for the hosting activity on each get and rejects null
 * with a NullPointerException, because the provides method is not marked nullable; a fragment not
 * yet attached to an activity would fail here.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final SettingsDxModule settingsDxModule;

  public SettingsDxModule_ProvideActivityFactory(SettingsDxModule settingsDxModule) {
    this.settingsDxModule = settingsDxModule;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(settingsDxModule.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(SettingsDxModule settingsDxModule) {
    return new SettingsDxModule_ProvideActivityFactory(settingsDxModule);
  }
}
