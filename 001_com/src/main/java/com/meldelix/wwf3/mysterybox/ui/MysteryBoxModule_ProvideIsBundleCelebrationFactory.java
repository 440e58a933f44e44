/*
 * Exposes a MysteryBoxModule's isBundleCelebration flag as a Factory, with a static proxy that
 * reads the same field from a given module.
 */
package com.meldelix.wwf3.mysterybox.ui;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideIsBundleCelebrationFactory implements Factory<Boolean> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideIsBundleCelebrationFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public final Boolean get() {
    // The flag is read from the module on each call. get returns it as a boxed Boolean, while the
    // proxy below returns it as a primitive boolean.
    return module.isBundleCelebration;
  }

  public static Factory<Boolean> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideIsBundleCelebrationFactory(module);
  }

  /**
   * Proxies {@link MysteryBoxModule#isBundleCelebration}.
   */
  @Nullable
  public static boolean proxyProvideIsBundleCelebration(MysteryBoxModule instance) {
    return instance.isBundleCelebration;
  }
}
