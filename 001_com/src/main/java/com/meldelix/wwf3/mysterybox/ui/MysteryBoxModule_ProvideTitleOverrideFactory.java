/*
 * Supplies a MysteryBoxModule's titleOverride string, which may be null, through a Factory
 * instance or a static proxy on a given module.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideTitleOverrideFactory implements Factory<String> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideTitleOverrideFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public final String get() {
    // Null passes through unchecked, so consumers must handle a missing override. The field is
    // read afresh on every call.
    return module.titleOverride;
  }

  public static Factory<String> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideTitleOverrideFactory(module);
  }

  /**
   * Proxies {@link MysteryBoxModule#titleOverride}.
   */
  @Nullable
  public static String proxyProvideTitleOverride(MysteryBoxModule instance) {
    return instance.titleOverride;
  }
}
