/*
 * Exposes a MysteryBoxModule's isBridged flag as a Factory, with a static proxy that reads the
 * same flag from a module the caller already holds.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideIsBridgedFactory implements Factory<Boolean> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideIsBridgedFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    // The field is read on every call rather than at construction, so a later change to
    // module.isBridged shows up in the next result.
    return module.isBridged;
  }

  public static Factory<Boolean> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideIsBridgedFactory(module);
  }

  /**
   * Proxies {@link MysteryBoxModule#isBridged}.
   */
  public static boolean proxyProvideIsBridged(MysteryBoxModule instance) {
    return instance.isBridged;
  }
}
