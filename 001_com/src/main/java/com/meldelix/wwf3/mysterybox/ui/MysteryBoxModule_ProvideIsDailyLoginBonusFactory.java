/*
 * Exposes a MysteryBoxModule's isDailyLoginBonus flag as a Factory, with a static proxy that reads
 * the same flag from a module the caller supplies.
 */
package com.meldelix.wwf3.mysterybox.ui;

import dagger.internal.Factory;

public final class MysteryBoxModule_ProvideIsDailyLoginBonusFactory implements Factory<Boolean> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideIsDailyLoginBonusFactory(MysteryBoxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    // The field is read on every call and boxed to Boolean. The proxy below returns the same field
    // as a primitive boolean.
    return module.isDailyLoginBonus;
  }

  public static Factory<Boolean> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideIsDailyLoginBonusFactory(module);
  }

  /**
   * Proxies {@link MysteryBoxModule#isDailyLoginBonus}.
   */
  public static boolean proxyProvideIsDailyLoginBonus(MysteryBoxModule instance) {
    return instance.isDailyLoginBonus;
  }
}
