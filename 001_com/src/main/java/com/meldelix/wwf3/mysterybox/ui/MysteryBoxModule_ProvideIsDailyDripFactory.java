/*
 * Exposes a MysteryBoxModule's isDailyDrip flag as a Factory, with a static proxy that reads the
 * same flag from a module the caller already holds.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideIsDailyDripFactory implements Factory<Boolean> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideIsDailyDripFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    // The field is read on every call, so the result follows the module's current value rather
    // than its value at construction.
    return module.isDailyDrip;
  }

  public static Factory<Boolean> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideIsDailyDripFactory(module);
  }

  /**
   * Proxies {@link MysteryBoxModule#isDailyDrip}.
   */
  public static boolean proxyProvideIsDailyDrip(MysteryBoxModule instance) {
    return instance.isDailyDrip;
  }
}
